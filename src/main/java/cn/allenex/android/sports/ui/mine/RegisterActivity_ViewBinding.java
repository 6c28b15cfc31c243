/*
 * Butter Knife binding for RegisterActivity: it stores the input views in the activity's fields.
 * The code label, the submit button and the title-bar back icon all send their clicks to
 * onViewClicked. unbind clears the fields and the three listeners, and calling it a second time
 * throws.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The three stored views are kept only so that unbind can remove their listeners.
   */
  private View view2131559119;

  private View view2131559124;

  private View view2131558410;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click wiring; the quoted text names both in
    // the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.register_txt_verify_code, "field 'vTvVerifyCode' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.vTvVerifyCode = Utils.castView(view, R.id.register_txt_verify_code, "field 'vTvVerifyCode'", TextView.class);
    view2131559119 = view;
    // Debouncing drops quick repeated taps, so a double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.register_edt_verify_code, "field 'vEdtVerifyCode'", EditText.class);
    target.vEdtMobileNumber = Utils.findRequiredViewAsType(source, R.id.register_edit_mobile_number, "field 'vEdtMobileNumber'", EditText.class);
    target.vEdtTrueName = Utils.findRequiredViewAsType(source, R.id.register_edt_true_name, "field 'vEdtTrueName'", EditText.class);
    target.vEdtJobInfo = Utils.findRequiredViewAsType(source, R.id.register_edt_job_info, "field 'vEdtJobInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_submit, "field 'vBtnSubmit' and method 'onViewClicked'");
    target.vBtnSubmit = Utils.castView(view, R.id.register_btn_submit, "field 'vBtnSubmit'", Button.class);
    view2131559124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is not stored in any field; it is only wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
    view2131558410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTvVerifyCode = null;
    target.vEdtVerifyCode = null;
    target.vEdtMobileNumber = null;
    target.vEdtTrueName = null;
    target.vEdtJobInfo = null;
    target.vBtnSubmit = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    view2131559119.setOnClickListener(null);
    view2131559119 = null;
    view2131559124.setOnClickListener(null);
    view2131559124 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
