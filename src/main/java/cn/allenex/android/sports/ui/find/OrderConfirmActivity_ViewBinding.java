/*
 * Connects an OrderConfirmActivity to the views inside a given root view. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also attaches a click
 * listener to six of those views, and every listener forwards the click to the activity's single
 * onViewClicked method. Those six clickable views are kept in private fields here so that unbind
 * can detach their listeners later. unbind reverses the constructor by nulling every activity
 * field, clearing the listeners and dropping the target, after which a second unbind call fails.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.MyNoScrollListView;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;
import cn.allenex.android.sports.widget.TitleBarLayout;

/**
 * The type parameter lets a subclass of OrderConfirmActivity reuse this binding, and the protected
 * target lets a subclass binding reach it.
 */
public class OrderConfirmActivity_ViewBinding<T extends OrderConfirmActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which is how unbind detects that
   * the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this button's listener; the other view fields below serve the
   * same purpose for their own clickable views.
   */
  private View view2131558733;

  private View view2131558725;

  private View view2131558722;

  private View view2131558728;

  private View view2131558717;

  private View view2131558410;

  /**
   * Each lookup uses findRequiredView or findRequiredViewAsType, so construction fails with an
   * exception if any id is missing from source or its view has another type. The quoted field
   * description appears in that exception's message, and no field is treated as optional.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which is found untyped, cast for its field,
    // stored, then wired in that order, so one instance serves both the field and the listener.
    View view;
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.confirm_order_btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131558733 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // finished being handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same method with the clicked view, so onViewClicked has to
        // tell the views apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mConfirmOrderLayoutVerifyCodeContainer = Utils.findRequiredViewAsType(source, R.id.confirm_order_layout_verify_code_container, "field 'mConfirmOrderLayoutVerifyCodeContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_btn_sell_number, "field 'mConfirmOrderBtnSellNumber' and method 'onViewClicked'");
    target.mConfirmOrderBtnSellNumber = Utils.castView(view, R.id.confirm_order_btn_sell_number, "field 'mConfirmOrderBtnSellNumber'", Button.class);
    view2131558725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConfirmOrderSvContainer = Utils.findRequiredViewAsType(source, R.id.confirm_order_sv_container, "field 'mConfirmOrderSvContainer'", ScrollView.class);
    target.mConfirmOrderTvTitle = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_title, "field 'mConfirmOrderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_btn_get_verify_code, "field 'mConfirmOrderBtnGetVerifyCode' and method 'onViewClicked'");
    target.mConfirmOrderBtnGetVerifyCode = Utils.castView(view, R.id.confirm_order_btn_get_verify_code, "field 'mConfirmOrderBtnGetVerifyCode'", Button.class);
    view2131558722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConfirmOrderChronometerTime = Utils.findRequiredViewAsType(source, R.id.confirm_order_chronometer_time, "field 'mConfirmOrderChronometerTime'", Chronometer.class);
    target.mConfirmOrderLayoutChronometerContainer = Utils.findRequiredViewAsType(source, R.id.confirm_order_layout_chronometer_container, "field 'mConfirmOrderLayoutChronometerContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_layout_coupon_ticket, "field 'mConfirmOrderLayoutCouponTicket' and method 'onViewClicked'");
    target.mConfirmOrderLayoutCouponTicket = Utils.castView(view, R.id.confirm_order_layout_coupon_ticket, "field 'mConfirmOrderLayoutCouponTicket'", RelativeLayout.class);
    view2131558728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConfirmOrderLayoutTopHeaderContainer = Utils.findRequiredViewAsType(source, R.id.confirm_order_layout_top_header_container, "field 'mConfirmOrderLayoutTopHeaderContainer'", LinearLayout.class);
    target.mConfirmOrderIvGymImage = Utils.findRequiredViewAsType(source, R.id.confirm_order_iv_gym_image, "field 'mConfirmOrderIvGymImage'", ImageView.class);
    target.mConfirmOrderListInfoContainer = Utils.findRequiredViewAsType(source, R.id.confirm_order_list_info_container, "field 'mConfirmOrderListInfoContainer'", MyNoScrollListView.class);
    target.mConfirmOrderTvCoupon = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_coupon, "field 'mConfirmOrderTvCoupon'", TextView.class);
    target.mConfirmOrderLayoutInputBaseInfo = Utils.findRequiredViewAsType(source, R.id.confirm_order_layout_input_base_info, "field 'mConfirmOrderLayoutInputBaseInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_btn_pop_menu, "field 'mConfirmOrderBtnPopMenu' and method 'onViewClicked'");
    target.mConfirmOrderBtnPopMenu = Utils.castView(view, R.id.confirm_order_btn_pop_menu, "field 'mConfirmOrderBtnPopMenu'", Button.class);
    view2131558717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConfirmOrderEdtRealNameAddClear = Utils.findRequiredViewAsType(source, R.id.confirm_order_edt_real_name, "field 'mConfirmOrderEdtRealNameAddClear'", CustomEditTextAddClearX.class);
    target.mConfirmOrderEdtVerifyCodeAddClear = Utils.findRequiredViewAsType(source, R.id.confirm_order_edt_verify_code, "field 'mConfirmOrderEdtVerifyCodeAddClear'", CustomEditTextAddClearX.class);
    target.mConfirmOrderEdtMobileAddClear = Utils.findRequiredViewAsType(source, R.id.confirm_order_edt_mobile, "field 'mConfirmOrderEdtMobileAddClear'", CustomEditTextAddClearX.class);
    target.mConfirmOrderEdtRecommendMobile = Utils.findRequiredViewAsType(source, R.id.confirm_order_edt_recommend_mobile, "field 'mConfirmOrderEdtRecommendMobile'", CustomEditTextAddClearX.class);
    target.mConfirmOrderLayoutRecommendContainer = Utils.findRequiredViewAsType(source, R.id.confirm_order_layout_recommend_container, "field 'mConfirmOrderLayoutRecommendContainer'", LinearLayout.class);
    // The title bar's left icon is bound for clicks only and has no activity field, so the
    // activity reaches it only through onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
    view2131558410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this implementation, or the
   * fields and listeners here stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // On a repeated call target is already null, so the second unbind throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these makes the activity drop its references to the view tree; activity code that
    // reads them after unbind sees null.
    target.vTitleBar = null;
    target.mBtnSubmit = null;
    target.mConfirmOrderLayoutVerifyCodeContainer = null;
    target.mConfirmOrderBtnSellNumber = null;
    target.mConfirmOrderSvContainer = null;
    target.mConfirmOrderTvTitle = null;
    target.mConfirmOrderBtnGetVerifyCode = null;
    target.mConfirmOrderChronometerTime = null;
    target.mConfirmOrderLayoutChronometerContainer = null;
    target.mConfirmOrderLayoutCouponTicket = null;
    target.mConfirmOrderLayoutTopHeaderContainer = null;
    target.mConfirmOrderIvGymImage = null;
    target.mConfirmOrderListInfoContainer = null;
    target.mConfirmOrderTvCoupon = null;
    target.mConfirmOrderLayoutInputBaseInfo = null;
    target.mConfirmOrderBtnPopMenu = null;
    target.mConfirmOrderEdtRealNameAddClear = null;
    target.mConfirmOrderEdtVerifyCodeAddClear = null;
    target.mConfirmOrderEdtMobileAddClear = null;
    target.mConfirmOrderEdtRecommendMobile = null;
    target.mConfirmOrderLayoutRecommendContainer = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable through the view; clearing it first and then the field breaks that link.
    view2131558733.setOnClickListener(null);
    view2131558733 = null;
    view2131558725.setOnClickListener(null);
    view2131558725 = null;
    view2131558722.setOnClickListener(null);
    view2131558722 = null;
    view2131558728.setOnClickListener(null);
    view2131558728 = null;
    view2131558717.setOnClickListener(null);
    view2131558717 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    // Cleared last, so the null check at the top only trips once every field and listener has been
    // released.
    this.target = null;
  }
}
