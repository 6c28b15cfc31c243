/*
 * Connects InputMobileActivity to its layout: the constructor looks up the retrieve button and the
 * CustomEditTextAddClearX container and stores them in the activity's fields, and it routes taps
 * on custom_title_bar_left_icon to OnClickView through a debouncing listener. unbind reverses this
 * and can succeed once per binding.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;

public class InputMobileActivity_ViewBinding<T extends InputMobileActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the title-bar icon.
     */
    private View view2131558410;

    @UiThread
    public InputMobileActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mBtnRetrievePass = Utils.findRequiredViewAsType(source, R.id.btn_retrieve_pass, "field 'mBtnRetrievePass'", Button.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.customedittext_retrieve_pass, "field 'rl_container'", CustomEditTextAddClearX.class);

        view2131558410 = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
        view2131558410.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClickView(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mBtnRetrievePass = null;
        target.rl_container = null;

        view2131558410.setOnClickListener(null);
        view2131558410 = null;

        this.target = null;
    }
}
