/*
 * Binds the SMS login screen's five views into SmsLoginActivity's fields by id and wires only the
 * title bar's left icon to OnClickView. The get-code view and the login button get their listeners
 * in the activity's initEvent instead. unbind clears the fields and that one listener, and it can
 * run only once.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;

public class SmsLoginActivity_ViewBinding<T extends SmsLoginActivity> implements Unbinder {
    protected T target;

    private View view2131558410;

    @UiThread
    public SmsLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view is of another type, so the layout
        // must contain all five views.
        target.vTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.textView_getcode_login, "field 'vTvGetVerifyCode'", TextView.class);
        target.vEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_login_username, "field 'vEdtPhoneNumber'", CustomEditTextAddClearX.class);
        target.vEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'vEdtPassword'", CustomEditTextAddClearX.class);
        target.vBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_login_submit, "field 'vBtnSubmit'", Button.class);
        target.vTvCall = Utils.findRequiredViewAsType(source, R.id.textView_call_msglogin, "field 'vTvCall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
        view2131558410 = view;
        // The debounced listener drops a second tap on the back icon that arrives before the first
        // is handled, so finish is not called twice.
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
        // Throws on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vTvGetVerifyCode = null;
        target.vEdtPhoneNumber = null;
        target.vEdtPassword = null;
        target.vBtnSubmit = null;
        target.vTvCall = null;

        view2131558410.setOnClickListener(null);
        view2131558410 = null;

        this.target = null;
    }
}
