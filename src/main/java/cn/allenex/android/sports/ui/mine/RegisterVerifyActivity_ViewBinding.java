/*
 * Connects RegisterVerifyActivity's annotated fields and click handler to views found under a
 * given root view. The constructor looks up each required view by id and casts it into the
 * matching target field. It attaches a DebouncingOnClickListener to the submit button, both clear
 * icons and the title bar back icon, each forwarding to onViewClicked. The clickable views are
 * kept in fields so unbind can detach their listeners, null every target field and drop the
 * target; a second unbind throws IllegalStateException.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class RegisterVerifyActivity_ViewBinding<T extends RegisterVerifyActivity> implements Unbinder {
  /**
   * Set to null by unbind, which its guard relies on.
   */
  protected T target;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View view2131559129;

  /**
   * Holds the card-number clear icon for unbind.
   */
  private View view2131559128;

  /**
   * Holds the phone clear icon for unbind.
   */
  private View view2131558909;

  /**
   * Holds the title bar back icon, which gets a listener but has no field in the activity.
   */
  private View view2131558410;

  @UiThread
  public RegisterVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // string names the field in that error.
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'mEdtCardNo'", EditText.class);
    // A view with both a field and a click method is fetched untyped, then cast, so the same
    // object receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_next_step_submit, "field 'mBtnNextStepSubmit' and method 'onViewClicked'");
    target.mBtnNextStepSubmit = Utils.castView(view, R.id.btn_next_step_submit, "field 'mBtnNextStepSubmit'", Button.class);
    view2131559129 = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_no_clear, "field 'mIvClearCardNo' and method 'onViewClicked'");
    target.mIvClearCardNo = Utils.castView(view, R.id.iv_card_no_clear, "field 'mIvClearCardNo'", ImageView.class);
    view2131559128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvClearPhone' and method 'onViewClicked'");
    target.mIvClearPhone = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvClearPhone'", ImageView.class);
    view2131558909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutCardNoContainer = Utils.findRequiredViewAsType(source, R.id.layout_card_no_container, "field 'mLayoutCardNoContainer'", RelativeLayout.class);
    target.mLayoutPhoneContainer = Utils.findRequiredViewAsType(source, R.id.layout_phone_container, "field 'mLayoutPhoneContainer'", RelativeLayout.class);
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTitleBar = null;
    target.mEdtPhone = null;
    target.mEdtCardNo = null;
    target.mBtnNextStepSubmit = null;
    target.mIvClearCardNo = null;
    target.mIvClearPhone = null;
    target.mLayoutCardNoContainer = null;
    target.mLayoutPhoneContainer = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131559129.setOnClickListener(null);
    view2131559129 = null;
    view2131559128.setOnClickListener(null);
    view2131559128 = null;
    view2131558909.setOnClickListener(null);
    view2131558909 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
