/*
 * Connects a GymsDetailsActivity to its inflated layout. The constructor finds each required view
 * by id and assigns it to a field of the target. It also attaches click handlers to three
 * title-bar views, and all of them forward to the target's OnClickView, which tells them apart by
 * the clicked view. Two of those views, the right and right-ext icons, are also stored as
 * ImageButton fields, so each is looked up once as a plain View and then cast. unbind clears every
 * field, detaches the three listeners and drops the target; calling it twice throws.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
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
import cn.allenex.android.sports.views.autopager.AdViewPagerLayout;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class GymsDetailsActivity_ViewBinding<T extends GymsDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as already unbound.
   */
  protected T target;

  /**
   * This and the next two fields keep the views that received click listeners so unbind can detach
   * them. Only the constructor and unbind use them.
   */
  private View view2131558413;

  private View view2131558415;

  private View view2131558410;

  @UiThread
  public GymsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGymsDetailsTvTitleCity = Utils.findRequiredViewAsType(source, R.id.gyms_details_tv_title_city, "field 'mGymsDetailsTvTitleCity'", TextView.class);
    target.mGymsDetailsTvDistrict = Utils.findRequiredViewAsType(source, R.id.gyms_details_tv_title_district, "field 'mGymsDetailsTvDistrict'", TextView.class);
    // One findRequiredView call serves both the field and the click binding, so the description
    // names both for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_right_ext_icon, "field 'mGymsDetailsIvAttention' and method 'OnClickView'");
    // castView throws if the found view is not an ImageButton, instead of leaving a wrong-typed
    // field.
    target.mGymsDetailsIvAttention = Utils.castView(view, R.id.custom_title_bar_right_ext_icon, "field 'mGymsDetailsIvAttention'", ImageButton.class);
    view2131558413 = view;
    // Debouncing drops a click that arrives while a previous one is still being handled, so
    // repeated quick taps on the icon call OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.mGymsHeaderLayoutAutoScrollPhoto = Utils.findRequiredViewAsType(source, R.id.gyms_header_layout_auto_scroll_photo, "field 'mGymsHeaderLayoutAutoScrollPhoto'", AdViewPagerLayout.class);
    target.mGymsDetailsTvStadiumName = Utils.findRequiredViewAsType(source, R.id.gyms_details_tv_stadium_name, "field 'mGymsDetailsTvStadiumName'", TextView.class);
    target.mGymsDetailsTvStadiumAddress = Utils.findRequiredViewAsType(source, R.id.gyms_details_tv_stadium_address, "field 'mGymsDetailsTvStadiumAddress'", TextView.class);
    target.mGymsDetailsTvNotes = Utils.findRequiredViewAsType(source, R.id.gyms_details_tv_notes, "field 'mGymsDetailsTvNotes'", TextView.class);
    target.mGymsDetailsLayoutNotes = Utils.findRequiredViewAsType(source, R.id.gyms_details_layout_notes, "field 'mGymsDetailsLayoutNotes'", LinearLayout.class);
    target.mGymsDetailsRecommendList = Utils.findRequiredViewAsType(source, R.id.gyms_details_list_recommend_container, "field 'mGymsDetailsRecommendList'", MyNoScrollListView.class);
    target.mGymsDetailsLayoutStadiumInfo = Utils.findRequiredViewAsType(source, R.id.gyms_details_layout_stadium_info, "field 'mGymsDetailsLayoutStadiumInfo'", LinearLayout.class);
    target.mGymsDetailsTvPrompt = Utils.findRequiredViewAsType(source, R.id.gyms_details_tv_prompt, "field 'mGymsDetailsTvPrompt'", TextView.class);
    target.mGymsDetailsLayoutDeviceInfo = Utils.findRequiredViewAsType(source, R.id.gyms_details_layout_device_info, "field 'mGymsDetailsLayoutDeviceInfo'", LinearLayout.class);
    target.mGymsDetailsSvContainer = Utils.findRequiredViewAsType(source, R.id.gyms_details_sv_container, "field 'mGymsDetailsSvContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.custom_title_bar_right_icon, "field 'mGymsDetailsIvShare' and method 'OnClickView'");
    target.mGymsDetailsIvShare = Utils.castView(view, R.id.custom_title_bar_right_icon, "field 'mGymsDetailsIvShare'", ImageButton.class);
    view2131558415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.mGymsDetailsCoachLayoutListContainer = Utils.findRequiredViewAsType(source, R.id.gyms_details_coach_layout_list_container, "field 'mGymsDetailsCoachLayoutListContainer'", LinearLayout.class);
    target.mGymsDetailsTvResidentCoachTitle = Utils.findRequiredViewAsType(source, R.id.gyms_details_resident_coach_title, "field 'mGymsDetailsTvResidentCoachTitle'", TextView.class);
    target.mGymsDetailsResidentCoachLayoutContainer = Utils.findRequiredViewAsType(source, R.id.gyms_details_resident_coach_layout_container, "field 'mGymsDetailsResidentCoachLayoutContainer'", RelativeLayout.class);
    target.mGymsDetailsIvNavigation = Utils.findRequiredViewAsType(source, R.id.gyms_details_iv_navigation, "field 'mGymsDetailsIvNavigation'", ImageView.class);
    target.mGymsDetailsLayoutRecommendContainer = Utils.findRequiredViewAsType(source, R.id.gyms_details_layout_recommend_container, "field 'mGymsDetailsLayoutRecommendContainer'", LinearLayout.class);
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    target.vTxtDeviceInfo = Utils.findRequiredViewAsType(source, R.id.gyms_details_txt_device_info, "field 'vTxtDeviceInfo'", TextView.class);
    // The left icon has no field on the target; it is bound only for its click, so it is fetched
    // as a plain View.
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
    // Fails on a second call before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGymsDetailsTvTitleCity = null;
    target.mGymsDetailsTvDistrict = null;
    target.mGymsDetailsIvAttention = null;
    target.mGymsHeaderLayoutAutoScrollPhoto = null;
    target.mGymsDetailsTvStadiumName = null;
    target.mGymsDetailsTvStadiumAddress = null;
    target.mGymsDetailsTvNotes = null;
    target.mGymsDetailsLayoutNotes = null;
    target.mGymsDetailsRecommendList = null;
    target.mGymsDetailsLayoutStadiumInfo = null;
    target.mGymsDetailsTvPrompt = null;
    target.mGymsDetailsLayoutDeviceInfo = null;
    target.mGymsDetailsSvContainer = null;
    target.mGymsDetailsIvShare = null;
    target.mGymsDetailsCoachLayoutListContainer = null;
    target.mGymsDetailsTvResidentCoachTitle = null;
    target.mGymsDetailsResidentCoachLayoutContainer = null;
    target.mGymsDetailsIvNavigation = null;
    target.mGymsDetailsLayoutRecommendContainer = null;
    target.vTitleBar = null;
    target.vTxtDeviceInfo = null;

    // These are the same three views that got listeners in the constructor. Each anonymous
    // listener captures target, so leaving one attached would keep the activity reachable from its
    // view.
    view2131558413.setOnClickListener(null);
    view2131558413 = null;
    view2131558415.setOnClickListener(null);
    view2131558415 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    // Clearing target last makes any later unbind call stop at the guard above.
    this.target = null;
  }
}
