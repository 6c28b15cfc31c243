/*
 * Sends clicks on FeedBackActivity's title bar left icon to OnClickView through Butter Knife's
 * debouncing listener, keeping the view so unbind can detach it. unbind also clears the target and
 * throws IllegalStateException if run twice.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
    protected T target;

    private View view2131558410;

    @UiThread
    public FeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
        view2131558410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, because OnClickView switches on its id.
                target.OnClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so the view field below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        view2131558410.setOnClickListener(null);
        view2131558410 = null;

        this.target = null;
    }
}
