/*
 * Connects EditUserMobileActivity's OnClickView to the title bar's left icon and right title
 * through Butter Knife's DebouncingOnClickListener. Each view is kept so unbind can detach its
 * listener. unbind clears the listeners and the target, and calling it a second time throws
 * IllegalStateException.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class EditUserMobileActivity_ViewBinding<T extends EditUserMobileActivity> implements Unbinder {
    protected T target;

    private View view2131558410;

    private View view2131558417;

    @UiThread
    public EditUserMobileActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id; the string names the bound method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
        view2131558410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, because OnClickView switches on its id to tell the
                // two title bar views apart.
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_title_bar_right_title, "method 'OnClickView'");
        view2131558417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        view2131558410.setOnClickListener(null);
        view2131558410 = null;
        view2131558417.setOnClickListener(null);
        view2131558417 = null;

        this.target = null;
    }
}
