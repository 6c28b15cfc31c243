/*
 * Connects a GoodsPayActivity to its inflated layout. The constructor looks up thirteen required
 * views by id, stores each in a field of the target, and sets a click handler on the title bar's
 * left icon that forwards to the target's OnClickView. unbind reverses this: it nulls those
 * fields, detaches the handler and drops the target, so the activity's views are no longer held.
 * Construction must come first, and a second unbind throws.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class GoodsPayActivity_ViewBinding<T extends GoodsPayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as a sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Holds the left title-bar icon so unbind can remove its click listener without looking the view
   * up again.
   */
  private View view2131558410;

  @UiThread
  public GoodsPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, and uses the quoted description to name the field. A mismatched layout
    // therefore fails here rather than later.
    target.ll_orderpay = Utils.findRequiredViewAsType(source, R.id.ll_orderpay, "field 'll_orderpay'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.textView_num_zumbaorderpay, "field 'tv_num'", TextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.textView_totalprice_zumbaorderpay, "field 'tv_totalprice'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_method_pay, "field 'radioGroup'", RadioGroup.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.imageView_alipay_zumbastore, "field 'ivAliPay'", ImageView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.textView_alipay_zumbastore, "field 'tvAliPay'", TextView.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton_paymethod1_zumbaorderpay, "field 'radioButton1'", RadioButton.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.imageView_wx_zumbarstore, "field 'ivWxPay'", ImageView.class);
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.textView_wx_zumbastore, "field 'tvWxPay'", TextView.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton_paymethod2_zumbaorderpay, "field 'radioButton2'", RadioButton.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.button_pay_zumbaorderpay, "field 'btn_pay'", Button.class);
    target.tv_myzumba = Utils.findRequiredViewAsType(source, R.id.textView_myzumba_zumbaorderpay, "field 'tv_myzumba'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile_zumbaorderpay, "field 'tv_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    view2131558410 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches OnClickView once.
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

    target.ll_orderpay = null;
    target.tv_num = null;
    target.tv_totalprice = null;
    target.radioGroup = null;
    target.ivAliPay = null;
    target.tvAliPay = null;
    target.radioButton1 = null;
    target.ivWxPay = null;
    target.tvWxPay = null;
    target.radioButton2 = null;
    target.btn_pay = null;
    target.tv_myzumba = null;
    target.tv_mobile = null;

    // The anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from this view.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
