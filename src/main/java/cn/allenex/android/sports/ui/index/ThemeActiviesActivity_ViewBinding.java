/*
 * Binds ThemeActiviesActivity's list view and title bar from source into the target's fields, with
 * no listeners. unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.allenex.android.sports.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ThemeActiviesActivity_ViewBinding<T extends ThemeActiviesActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ThemeActiviesActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or holds a view of another class, so these
        // fields are never left null after construction.
        target.listView = Utils.findRequiredViewAsType(source, R.id.themeactivies_list_container, "field 'listView'", ListView.class);
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.titleBarLayout = null;

        this.target = null;
    }
}
