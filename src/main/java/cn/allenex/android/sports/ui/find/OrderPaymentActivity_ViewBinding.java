/*
 * Wires an OrderPaymentActivity's layout into its fields when constructed and undoes that in
 * unbind. The constructor looks up each required view in source and writes it into the target. It
 * then attaches debounced click listeners to the pay button and the title bar's left title. Both
 * listeners forward to the same target.onClick, which must tell the two apart by the view it
 * receives.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

/**
 * Binds the order-payment screen's views to its fields and routes the pay button and the title
 * bar's left title to onClick. unbind reverses both and may run only once per instance.
 */
public class OrderPaymentActivity_ViewBinding<T extends OrderPaymentActivity> implements Unbinder {
  /**
   * A non-null target marks the binding as live; unbind sets it to null, which is what makes a
   * second unbind fail.
   */
  protected T target;

  private View view2131558902;

  private View view2131558412;

  @UiThread
  public OrderPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_count, "field 'tv_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_price, "field 'tv_price'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_status, "field 'tv_status'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.order_payment_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonAlipay = Utils.findRequiredViewAsType(source, R.id.order_payment_rb_alipay, "field 'radioButtonAlipay'", RadioButton.class);
    target.radioButtonWechat = Utils.findRequiredViewAsType(source, R.id.order_payment_rb_wechat, "field 'radioButtonWechat'", RadioButton.class);
    // The view is found once and then cast, because the same object feeds both the btn_pay field
    // and the listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.order_payment_btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.order_payment_btn_pay, "field 'btn_pay'", Button.class);
    view2131558902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left title has no field on the target; view2131558412 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_title, "method 'onClick'");
    view2131558412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check runs before anything is cleared, so a repeated call throws without leaving fields
    // half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTitleBar = null;
    target.tv_subject = null;
    target.tv_count = null;
    target.tv_price = null;
    target.tv_status = null;
    target.radioGroup = null;
    target.radioButtonAlipay = null;
    target.radioButtonWechat = null;
    target.btn_pay = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped; otherwise the views would keep the activity reachable.
    view2131558902.setOnClickListener(null);
    view2131558902 = null;
    view2131558412.setOnClickListener(null);
    view2131558412 = null;

    this.target = null;
  }
}
