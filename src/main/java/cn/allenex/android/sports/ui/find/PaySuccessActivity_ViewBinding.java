/*
 * Binds the views of a pay-success screen onto fields of a PaySuccessActivity and wires one click
 * handler, then clears it all on unbind. The constructor looks up twelve required views in the
 * source view by id, casts each to its widget type and stores it on the target. It then attaches a
 * debounced listener to the title bar's left icon that forwards clicks to target.OnClickView.
 * unbind may run only once after construction; it nulls every bound field, detaches the listener
 * and drops the target.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the target's fields; set to null once unbind finishes, which marks
   * the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the clicked view so unbind can remove its listener later.
   */
  private View view2131558410;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or it is not the given type; the quoted string names
    // the field in that error.
    target.mPaySuccessBtnNowBooking = Utils.findRequiredViewAsType(source, R.id.pay_success_btn_now_booking, "field 'mPaySuccessBtnNowBooking'", Button.class);
    target.mPaySuccessTvWarmPrompt = Utils.findRequiredViewAsType(source, R.id.pay_success_tv_warm_prompt, "field 'mPaySuccessTvWarmPrompt'", TextView.class);
    target.mPaySuccessBtnMyOrder = Utils.findRequiredViewAsType(source, R.id.pay_success_btn_my_order, "field 'mPaySuccessBtnMyOrder'", Button.class);
    target.mPaySuccessBtnCallService = Utils.findRequiredViewAsType(source, R.id.pay_success_btn_call_service, "field 'mPaySuccessBtnCallService'", Button.class);
    target.mPaySuccessIvShareCoupon = Utils.findRequiredViewAsType(source, R.id.pay_success_iv_share_coupon, "field 'mPaySuccessIvShareCoupon'", ImageView.class);
    target.mPaySuccessBtnSafeForm = Utils.findRequiredViewAsType(source, R.id.pay_success_btn_safe_form, "field 'mPaySuccessBtnSafeForm'", Button.class);
    target.mPaySuccessLayoutSafeForm = Utils.findRequiredViewAsType(source, R.id.pay_success_safe_layout_container, "field 'mPaySuccessLayoutSafeForm'", LinearLayout.class);
    target.mPaySuccessLayoutBookingContainer = Utils.findRequiredViewAsType(source, R.id.pay_success_layout_booking_container, "field 'mPaySuccessLayoutBookingContainer'", LinearLayout.class);
    target.mPaySuccessBookingButtonLayout = Utils.findRequiredViewAsType(source, R.id.pay_success_booking_button_layout, "field 'mPaySuccessBookingButtonLayout'", LinearLayout.class);
    target.mPaySuccessBtnBookingOk = Utils.findRequiredViewAsType(source, R.id.pay_success_btn_booking_ok, "field 'mPaySuccessBtnBookingOk'", Button.class);
    target.mPaySuccessBtnBookingCancel = Utils.findRequiredViewAsType(source, R.id.pay_success_btn_booking_cancel, "field 'mPaySuccessBtnBookingCancel'", Button.class);
    target.mPaySuccessTvBookingTitle = Utils.findRequiredViewAsType(source, R.id.pay_success_tv_booking_title, "field 'mPaySuccessTvBookingTitle'", TextView.class);
    // No type check here because only a listener is attached; the view is not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    view2131558410 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPaySuccessBtnNowBooking = null;
    target.mPaySuccessTvWarmPrompt = null;
    target.mPaySuccessBtnMyOrder = null;
    target.mPaySuccessBtnCallService = null;
    target.mPaySuccessIvShareCoupon = null;
    target.mPaySuccessBtnSafeForm = null;
    target.mPaySuccessLayoutSafeForm = null;
    target.mPaySuccessLayoutBookingContainer = null;
    target.mPaySuccessBookingButtonLayout = null;
    target.mPaySuccessBtnBookingOk = null;
    target.mPaySuccessBtnBookingCancel = null;
    target.mPaySuccessTvBookingTitle = null;

    // Removing the listener lets go of the anonymous class, which keeps its own reference to
    // target.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    // Done last so every field above is cleared before the check at the top treats the bindings as
    // gone.
    this.target = null;
  }
}
