/*
 * Injects ExceptionsActivity's title bar and its two text views by id, checking each view's type.
 * Clicks on the title bar's left icon go to onViewClicked through Butter Knife's debouncing
 * listener. unbind sets the injected fields to null and detaches the listener, so the activity
 * must not use those fields afterwards. A second unbind throws IllegalStateException.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ExceptionsActivity_ViewBinding<T extends ExceptionsActivity> implements Unbinder {
    protected T target;

    private View view2131558410;

    @UiThread
    public ExceptionsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing or the view
        // is not of the requested class.
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
        target.vTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'vTvCurrentVersion'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.exception_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
        view2131558410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no arguments, so the clicked view is dropped here, unlike
                // the OnClickView bindings.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // These fields are cleared together with the listener so the activity no longer holds its
        // views after unbinding.
        target.titleBarLayout = null;
        target.vTvCurrentVersion = null;
        target.tvContent = null;

        view2131558410.setOnClickListener(null);
        view2131558410 = null;

        this.target = null;
    }
}
