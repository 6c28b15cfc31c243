/*
 * Connects ClubActiveDetailActivity's view fields to a layout. The constructor looks up each view
 * in source by id and stores it in the matching field of target, and unbind clears those fields
 * again. findRequiredViewAsType throws when a view is missing or of the wrong class, using the
 * quoted field description in its message, so every id here must exist in the layout. The fields
 * stay null until this constructor runs, so initView, setData and initEvent depend on it having
 * run first.
 */
package cn.allenex.android.sports.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.ShapeDiamond;
import cn.allenex.android.sports.views.autopager.AdViewPagerLayout;
import cn.allenex.android.sports.widget.TitleBarLayout;

/**
 * T lets a subclass of the activity reuse this binding. target is the only state, and null means
 * the bindings are already cleared.
 */
public class ClubActiveDetailActivity_ViewBinding<T extends ClubActiveDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClubActiveDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.activedetail_content, "field 'svContent'", ScrollView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.llbottom, "field 'llBottomBtn'", LinearLayout.class);
    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_autoscrollviewpager, "field 'autoScrollViewPager'", AdViewPagerLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_project, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_classtime, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_classstatus, "field 'tvStatus'", TextView.class);
    target.tvNumberTips = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_number_tips, "field 'tvNumberTips'", TextView.class);
    target.tvCurNubmer = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_number, "field 'tvCurNubmer'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_number_total, "field 'tvTotalNumber'", TextView.class);
    target.diamond = Utils.findRequiredViewAsType(source, R.id.view_diamond, "field 'diamond'", ShapeDiamond.class);
    target.tvClassInfoTips = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_classinfo_tips, "field 'tvClassInfoTips'", TextView.class);
    target.tvClassInfo = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_classinfo, "field 'tvClassInfo'", TextView.class);
    // The two underline views are plain Views, so findRequiredView is used with no type check.
    target.underLineClassInfo = Utils.findRequiredView(source, R.id.view_underline_classinfo, "field 'underLineClassInfo'");
    target.tvStadiumInfoTips = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_stadiuminfo_tips, "field 'tvStadiumInfoTips'", TextView.class);
    target.tvStadiumName = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_stadium_name, "field 'tvStadiumName'", TextView.class);
    target.underlineStadium = Utils.findRequiredView(source, R.id.view_underline_stadium, "field 'underlineStadium'");
    target.tvStadiumAddress = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_stadiumaddress, "field 'tvStadiumAddress'", TextView.class);
    target.tvStadiumOpen = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_opentime, "field 'tvStadiumOpen'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_booking, "field 'tvBook'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_ll_call, "field 'llCall'", LinearLayout.class);
    // tvCall is bound like every other field, even though the activity declares it after setData.
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.clubactive_detail_tv_call, "field 'tvCall'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is set back to null so the activity no longer holds the views. After this,
    // setData and onClick would meet null fields, while onResume and onStop check the pager for
    // null.
    target.titleBarLayout = null;
    target.svContent = null;
    target.llBottomBtn = null;
    target.autoScrollViewPager = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvNumberTips = null;
    target.tvCurNubmer = null;
    target.tvTotalNumber = null;
    target.diamond = null;
    target.tvClassInfoTips = null;
    target.tvClassInfo = null;
    target.underLineClassInfo = null;
    target.tvStadiumInfoTips = null;
    target.tvStadiumName = null;
    target.underlineStadium = null;
    target.tvStadiumAddress = null;
    target.tvStadiumOpen = null;
    target.tvBook = null;
    target.llCall = null;
    target.tvCall = null;

    this.target = null;
  }
}
