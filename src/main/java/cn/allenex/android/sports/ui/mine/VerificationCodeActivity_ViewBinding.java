/*
 * Connects VerificationCodeActivity's layout to its fields and routes clicks on the title bar's
 * left icon to target.OnClickView. The constructor fills four view fields from source. unbind
 * clears them, detaches the icon's listener and nulls target; after that, any later unbind throws.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;

public class VerificationCodeActivity_ViewBinding<T extends VerificationCodeActivity> implements Unbinder {
    protected T target;

    private View view2131558410;

    @UiThread
    public VerificationCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The resend text and the confirm button are bound as fields only; no click handling for
        // them is set up here.
        target.mTvForgetpassAgainSend = Utils.findRequiredViewAsType(source, R.id.tv_forgetpass_again_send, "field 'mTvForgetpassAgainSend'", TextView.class);
        target.mForgetpassMobileConfirm = Utils.findRequiredViewAsType(source, R.id.forgetpass_mobile_confirm, "field 'mForgetpassMobileConfirm'", Button.class);
        target.customedit_code = Utils.findRequiredViewAsType(source, R.id.customedit_code_messagecode, "field 'customedit_code'", CustomEditTextAddClearX.class);
        target.mEdtForgetpassSendtoMobile = Utils.findRequiredViewAsType(source, R.id.edt_forgetpass_sendto_mobile, "field 'mEdtForgetpassSendtoMobile'", EditText.class);
        // The title bar's left icon has no field; it is kept so unbind can detach its listener.
        view2131558410 = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
        // The listener captures target, so the icon view keeps the activity reachable until unbind
        // removes the listener.
        view2131558410.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Checking before clearing means a double unbind fails at once and leaves nothing
        // half-cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvForgetpassAgainSend = null;
        target.mForgetpassMobileConfirm = null;
        target.customedit_code = null;
        target.mEdtForgetpassSendtoMobile = null;

        view2131558410.setOnClickListener(null);
        view2131558410 = null;

        this.target = null;
    }
}
