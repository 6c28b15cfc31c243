/*
 * Connects LoginActivity to its layout and click handling. The constructor finds each required
 * view, casts the ones kept as fields to their widget types and stores them on the activity. It
 * also gives six views a debouncing listener that forwards every tap to onViewClicked, which then
 * switches on the view id. unbind clears the activity's fields, then the listeners and finally the
 * target, so a second call throws.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * These six fields keep the clickable views so unbind can remove their listeners; the two
     * title-bar icons are held only here, since the activity has no field for them.
     */
    private View view2131558914;
    private View view2131558913;
    private View view2131558909;
    private View view2131558912;
    private View view2131558410;
    private View view2131558417;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
        // Finding the view once and then casting it lets the same instance serve both the
        // vBtnCodeLogin field and the click listener; the same pattern repeats for the code text
        // and both clear icons.
        view2131558914 = Utils.findRequiredView(source, R.id.btn_security_code_login_submit, "field 'vBtnCodeLogin' and method 'onViewClicked'");
        target.vBtnCodeLogin = Utils.castView(view2131558914, R.id.btn_security_code_login_submit, "field 'vBtnCodeLogin'", Button.class);
        view2131558914.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2131558913 = Utils.findRequiredView(source, R.id.security_txt_code, "field 'vTxtSecurityCode' and method 'onViewClicked'");
        target.vTxtSecurityCode = Utils.castView(view2131558913, R.id.security_txt_code, "field 'vTxtSecurityCode'", TextView.class);
        view2131558913.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The two edit fields take no clicks here, so they are found and cast in one step and no
        // reference is kept for unbind.
        target.mEdtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'mEdtLoginPhone'", EditText.class);
        target.mEdtLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_login_code, "field 'mEdtLoginCode'", EditText.class);
        view2131558909 = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'vIvPhoneClear' and method 'onViewClicked'");
        target.vIvPhoneClear = Utils.castView(view2131558909, R.id.iv_phone_clear, "field 'vIvPhoneClear'", ImageView.class);
        view2131558909.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2131558912 = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'vIvCodeClear' and method 'onViewClicked'");
        target.vIvCodeClear = Utils.castView(view2131558912, R.id.iv_code_clear, "field 'vIvCodeClear'", ImageView.class);
        view2131558912.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The title-bar icons are only click targets, so they are found without a cast;
        // onViewClicked tells them apart by id.
        view2131558410 = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
        view2131558410.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2131558417 = Utils.findRequiredView(source, R.id.custom_title_bar_right_title, "method 'onViewClicked'");
        view2131558417.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the null check and the field clearing share one read of target.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the activity's view fields drops its references to the layout once bindings
        // end.
        target.vTitleBar = null;
        target.vBtnCodeLogin = null;
        target.vTxtSecurityCode = null;
        target.mEdtLoginPhone = null;
        target.mEdtLoginCode = null;
        target.vIvPhoneClear = null;
        target.vIvCodeClear = null;

        // Each listener is set to null before the stored view is dropped, so later taps no longer
        // reach onViewClicked on this target.
        view2131558914.setOnClickListener(null);
        view2131558914 = null;
        view2131558913.setOnClickListener(null);
        view2131558913 = null;
        view2131558909.setOnClickListener(null);
        view2131558909 = null;
        view2131558912.setOnClickListener(null);
        view2131558912 = null;
        view2131558410.setOnClickListener(null);
        view2131558410 = null;
        view2131558417.setOnClickListener(null);
        view2131558417 = null;

        // Clearing target last is what makes a repeated unbind hit the IllegalStateException
        // above.
        this.target = null;
    }
}
