/*
 * Connects an order-detail screen to its layout. The constructor looks up each required view under
 * the given source view and stores it into the matching field of the target activity. It also
 * routes clicks on the title bar's left icon to the target's OnClickView. unbind reverses this: it
 * nulls every field set, detaches the icon's listener and drops the target, so the activity stops
 * holding view references. The constructor runs first, on the UI thread, and unbind may run only
 * once, because a second call finds target null and throws.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

/**
 * The bound type may be OrderDetailActivity or any subclass, since only fields and the OnClickView
 * method declared for that type are touched.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it attached, since no other bound view gets
   * a listener here.
   */
  private View titleBarLeftIconView;

  /**
   * Every lookup is required: if an id is missing under source, or the view is not of the
   * requested class, the helper throws and uses the quoted description, such as "field
   * 'scrollview'", to name the failing binding, so a layout that drops or retypes any of these
   * views fails at construction.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollView_orderdetail, "field 'scrollview'", ScrollView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.textview_empty_orderdetail, "field 'tv_empty'", TextView.class);
    target.rl_failed_refresh = Utils.findRequiredViewAsType(source, R.id.layout_load_refresh, "field 'rl_failed_refresh'", RelativeLayout.class);
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.textView_ordernum_orderdetail, "field 'tv_ordernum'", TextView.class);
    target.tv_ordertime = Utils.findRequiredViewAsType(source, R.id.textView_ordertime_orderdetail, "field 'tv_ordertime'", TextView.class);
    target.tv_orderpaymethod = Utils.findRequiredViewAsType(source, R.id.textView_orderpaymethod_orderdetail, "field 'tv_orderpaymethod'", TextView.class);
    target.tv_orderstatus = Utils.findRequiredViewAsType(source, R.id.textView_orderstatus_orderdetail, "field 'tv_orderstatus'", TextView.class);
    target.tv_orderamount = Utils.findRequiredViewAsType(source, R.id.textView_orderamount_orderdetail, "field 'tv_orderamount'", TextView.class);
    target.tv_ordercoupon = Utils.findRequiredViewAsType(source, R.id.textView_ordercoupon_orderdetail, "field 'tv_ordercoupon'", TextView.class);
    target.tv_orderpay = Utils.findRequiredViewAsType(source, R.id.textView_orderpay_orderdetail, "field 'tv_orderpay'", TextView.class);
    target.tv_productname = Utils.findRequiredViewAsType(source, R.id.textView_productname_orderdetail, "field 'tv_productname'", TextView.class);
    target.tv_productquantity = Utils.findRequiredViewAsType(source, R.id.textView_productquantity_orderdetail, "field 'tv_productquantity'", TextView.class);
    target.tv_usenum = Utils.findRequiredViewAsType(source, R.id.textView_num_orderdetail, "field 'tv_usenum'", TextView.class);
    target.tv_productvalidity = Utils.findRequiredViewAsType(source, R.id.textView_productvalidity_orderdetail, "field 'tv_productvalidity'", TextView.class);
    target.ll_appointmentinfo = Utils.findRequiredViewAsType(source, R.id.ll_apointmentinfo_orderdetail, "field 'll_appointmentinfo'", LinearLayout.class);
    target.ll_makeappointment = Utils.findRequiredViewAsType(source, R.id.linearlayout_makeappointment_orderdetail, "field 'll_makeappointment'", LinearLayout.class);
    target.btn_makeappointment = Utils.findRequiredViewAsType(source, R.id.button_makeappointment_now_orderdetail, "field 'btn_makeappointment'", Button.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.relativeLayout_discount_orderdetail, "field 'rlDiscount'", RelativeLayout.class);
    // Field name and layout id differ here; binding goes by id, so R.id.textView20 must stay on
    // the view meant for tvDiscountName.
    target.tvDiscountName = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'tvDiscountName'", TextView.class);
    target.tvDiscountValue = Utils.findRequiredViewAsType(source, R.id.textView_discount_orderdetail, "field 'tvDiscountValue'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.imageview_proimg_orderdetail, "field 'iv_img'", ImageView.class);
    target.btn_payagin = Utils.findRequiredViewAsType(source, R.id.button_payagin_orderdetail, "field 'btn_payagin'", Button.class);
    target.tv_thelast = Utils.findRequiredViewAsType(source, R.id.textview_thelast_orderdetail, "field 'tv_thelast'", TextView.class);
    target.rl_productname = Utils.findRequiredViewAsType(source, R.id.rl_ordername_orderdetail, "field 'rl_productname'", RelativeLayout.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.textViwe_moreoperate_orderdetail, "field 'tv_more'", TextView.class);
    target.rl_extension = Utils.findRequiredViewAsType(source, R.id.rl_extension_orderdetail, "field 'rl_extension'", RelativeLayout.class);
    target.rl_invoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice_orderdetail, "field 'rl_invoice'", RelativeLayout.class);
    target.rl_refund = Utils.findRequiredViewAsType(source, R.id.rl_refund_orderdetail, "field 'rl_refund'", RelativeLayout.class);
    target.rl_havenorecord = Utils.findRequiredViewAsType(source, R.id.relativeLayout_havenorecord_orderdetail, "field 'rl_havenorecord'", RelativeLayout.class);
    target.tv_extension = Utils.findRequiredViewAsType(source, R.id.textView_valid_orderdetail, "field 'tv_extension'", TextView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.textView_invoice_orderdetail, "field 'tv_invoice'", TextView.class);
    target.tv_refundt = Utils.findRequiredViewAsType(source, R.id.textView_refund_orderdetail, "field 'tv_refundt'", TextView.class);
    // tv_refundt and tv_refund bind ids that differ only by one versus two underscores,
    // textView_refund_orderdetail and textView_refund__orderdetail, so editing either id can swap
    // the two fields.
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.textView_refund__orderdetail, "field 'tv_refund'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottomcontainer_orderdetail, "field 'rl_bottom'", RelativeLayout.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.button_givefriend_now_orderdetail, "field 'btn_send'", Button.class);
    // Bound without a type check, so viewline is a plain View and accepts whatever widget sits at
    // R.id.view_line.
    target.viewline = Utils.findRequiredView(source, R.id.view_line, "field 'viewline'");
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.orderdetail_info_rl,"field 'rlInfo'", RelativeLayout.class);
    target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.orderdetail_otherinfo_ll,"field 'llOtherInfo'", LinearLayout.class);
    // The description names the method rather than a field, so a missing icon is reported as a
    // failure to bind OnClickView.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    titleBarLeftIconView = view;
    // The debouncing listener drops further clicks until its re-enable step, posted to the main
    // thread, has run, so a rapid double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, so the call still reaches
        // the activity after unbind clears this.target; removing the listener in unbind is what
        // stops it.
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here; a binding added above needs a matching
    // line here or the activity keeps that view after unbinding.
    target.scrollview = null;
    target.tv_empty = null;
    target.rl_failed_refresh = null;
    target.tv_ordernum = null;
    target.tv_ordertime = null;
    target.tv_orderpaymethod = null;
    target.tv_orderstatus = null;
    target.tv_orderamount = null;
    target.tv_ordercoupon = null;
    target.tv_orderpay = null;
    target.tv_productname = null;
    target.tv_productquantity = null;
    target.tv_usenum = null;
    target.tv_productvalidity = null;
    target.ll_appointmentinfo = null;
    target.ll_makeappointment = null;
    target.btn_makeappointment = null;
    target.rlDiscount = null;
    target.tvDiscountName = null;
    target.tvDiscountValue = null;
    target.iv_img = null;
    target.btn_payagin = null;
    target.tv_thelast = null;
    target.rl_productname = null;
    target.tv_more = null;
    target.rl_extension = null;
    target.rl_invoice = null;
    target.rl_refund = null;
    target.rl_havenorecord = null;
    target.tv_extension = null;
    target.tv_invoice = null;
    target.tv_refundt = null;
    target.tv_refund = null;
    target.rl_bottom = null;
    target.btn_send = null;
    target.viewline = null;
    target.rlInfo = null;
    target.llOtherInfo = null;

    // Detaching the listener breaks the path from the icon back to the activity through the
    // anonymous listener.
    titleBarLeftIconView.setOnClickListener(null);
    titleBarLeftIconView = null;

    // Cleared last, so a repeated unbind hits the IllegalStateException check.
    this.target = null;
  }
}
