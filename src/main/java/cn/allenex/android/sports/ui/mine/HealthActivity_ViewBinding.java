/*
 * Connects a HealthActivity to its views. The constructor looks up each required view in source
 * and casts it into the matching activity field. For the eight clickable views it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps those views in its own
 * fields. unbind clears every activity field, detaches those listeners and drops the target; a
 * second call throws IllegalStateException.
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

public class HealthActivity_ViewBinding<T extends HealthActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener. The title bar
   * icon and the base-info container have no activity field and are reachable only from here.
   */
  private View view2131558787;

  private View view2131558789;

  private View view2131558794;

  private View view2131558795;

  private View view2131558796;

  private View view2131558802;

  private View view2131558410;

  private View view2131558788;

  @UiThread
  public HealthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and used twice: cast into the activity field and kept here for its listener.
    view = Utils.findRequiredView(source, R.id.health_iv_headpic, "field 'mIvHeadPic' and method 'onViewClicked'");
    target.mIvHeadPic = Utils.castView(view, R.id.health_iv_headpic, "field 'mIvHeadPic'", ImageView.class);
    view2131558787 = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards the rest to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one step, with no listener and no local copy.
    target.mTxtNickname = Utils.findRequiredViewAsType(source, R.id.health_txt_nickname, "field 'mTxtNickname'", TextView.class);
    target.mTxtGoal = Utils.findRequiredViewAsType(source, R.id.health_txt_goal, "field 'mTxtGoal'", TextView.class);
    target.mTxtBmi = Utils.findRequiredViewAsType(source, R.id.health_txt_bmi, "field 'mTxtBmi'", TextView.class);
    target.mTxtBmiType = Utils.findRequiredViewAsType(source, R.id.health_txt_bmi_type, "field 'mTxtBmiType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.health_iv_bmi_more, "field 'mIvBmiMore' and method 'onViewClicked'");
    target.mIvBmiMore = Utils.castView(view, R.id.health_iv_bmi_more, "field 'mIvBmiMore'", ImageView.class);
    view2131558789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_btn_personal, "field 'mBtnPersonal' and method 'onViewClicked'");
    target.mBtnPersonal = Utils.castView(view, R.id.health_btn_personal, "field 'mBtnPersonal'", Button.class);
    view2131558794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_btn_physical_measure, "field 'mBtnPhysicalMeasure' and method 'onViewClicked'");
    target.mBtnPhysicalMeasure = Utils.castView(view, R.id.health_btn_physical_measure, "field 'mBtnPhysicalMeasure'", Button.class);
    view2131558795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_btn_body_measure, "field 'mBtnBodyMeasure' and method 'onViewClicked'");
    target.mBtnBodyMeasure = Utils.castView(view, R.id.health_btn_body_measure, "field 'mBtnBodyMeasure'", Button.class);
    view2131558796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_txt_record_more, "field 'mTxtRecordMore' and method 'onViewClicked'");
    target.mTxtRecordMore = Utils.castView(view, R.id.health_txt_record_more, "field 'mTxtRecordMore'", TextView.class);
    view2131558802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtRecord = Utils.findRequiredViewAsType(source, R.id.health_txt_record, "field 'mTxtRecord'", TextView.class);
    target.mLayoutRecord = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'mLayoutRecord'", LinearLayout.class);
    target.mLayoutRecommendProduct = Utils.findRequiredViewAsType(source, R.id.health_layout_recommend_product, "field 'mLayoutRecommendProduct'", LinearLayout.class);
    target.mLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.health_coupon_layout, "field 'mLayoutCoupon'", LinearLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.health_scroll_layout, "field 'mScrollLayout'", ScrollView.class);
    target.mRecordContainer = Utils.findRequiredViewAsType(source, R.id.health_layout_record_container, "field 'mRecordContainer'", RelativeLayout.class);
    target.mRecommendContainer = Utils.findRequiredViewAsType(source, R.id.health_layout_recommend_container, "field 'mRecommendContainer'", LinearLayout.class);
    target.mInflaterCouponTicketLayout = Utils.findRequiredViewAsType(source, R.id.layout_coupon_ticket_inflater, "field 'mInflaterCouponTicketLayout'", LinearLayout.class);
    // Click-only view: the description names just the method because no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
    view2131558410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The base-info container shares the onViewClicked branch of the BMI arrow.
    view = Utils.findRequiredView(source, R.id.health_base_info_layout_container, "method 'onViewClicked'");
    view2131558788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every activity field so the activity no longer holds its views; using them after
    // unbind would hit null.
    target.mIvHeadPic = null;
    target.mTxtNickname = null;
    target.mTxtGoal = null;
    target.mTxtBmi = null;
    target.mTxtBmiType = null;
    target.mIvBmiMore = null;
    target.mBtnPersonal = null;
    target.mBtnPhysicalMeasure = null;
    target.mBtnBodyMeasure = null;
    target.mTxtRecordMore = null;
    target.mTxtRecord = null;
    target.mLayoutRecord = null;
    target.mLayoutRecommendProduct = null;
    target.mLayoutCoupon = null;
    target.mScrollLayout = null;
    target.mRecordContainer = null;
    target.mRecommendContainer = null;
    target.mInflaterCouponTicketLayout = null;

    // Each listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131558787.setOnClickListener(null);
    view2131558787 = null;
    view2131558789.setOnClickListener(null);
    view2131558789 = null;
    view2131558794.setOnClickListener(null);
    view2131558794 = null;
    view2131558795.setOnClickListener(null);
    view2131558795 = null;
    view2131558796.setOnClickListener(null);
    view2131558796 = null;
    view2131558802.setOnClickListener(null);
    view2131558802 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;
    view2131558788.setOnClickListener(null);
    view2131558788 = null;

    // Clearing the target marks the binding as released and makes any later unbind call throw.
    this.target = null;
  }
}
