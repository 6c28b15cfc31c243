/*
 * Binds SetNewPasswordActivity's submit button and two CustomEditTextAddClearX fields from a root
 * view, and routes clicks on the title bar back icon to OnClickView through a debouncing listener.
 * Only the back icon gets a listener here. Its kept reference lets unbind detach that listener
 * before nulling the fields and the target, and a second unbind throws IllegalStateException.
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

public class SetNewPasswordActivity_ViewBinding<T extends SetNewPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View view2131558410;

  @UiThread
  public SetNewPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The submit button is bound as a field only; the activity attaches its click handling through
    // setListener.
    target.mBtnSettingNewPasswordSubmit = Utils.findRequiredViewAsType(source, R.id.btn_setting_new_password_submit, "field 'mBtnSettingNewPasswordSubmit'", Button.class);
    target.newpass = Utils.findRequiredViewAsType(source, R.id.customedittext_newpass_upsetpass, "field 'newpass'", CustomEditTextAddClearX.class);
    target.confirmpass = Utils.findRequiredViewAsType(source, R.id.customedittext_confirmpass_upsetpass, "field 'confirmpass'", CustomEditTextAddClearX.class);
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    view2131558410 = view;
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

    target.mBtnSettingNewPasswordSubmit = null;
    target.newpass = null;
    target.confirmpass = null;

    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
