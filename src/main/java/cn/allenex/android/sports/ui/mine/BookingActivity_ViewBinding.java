/*
 * Copies views out of a given view hierarchy into BookingActivity's fields and hooks the title
 * bar's left icon to the activity's OnClickView, then undoes both in unbind. The constructor does
 * every lookup in one pass, so the source must already hold each listed id. unbind may run only
 * once, after which the instance is spent.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.table.CustomScheduleLayout;

/**
 * T lets the same binder fill the fields of any BookingActivity subclass; since it assigns them
 * directly, those fields cannot be private.
 */
public class BookingActivity_ViewBinding<T extends BookingActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null at the end of unbind, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set on the title-bar left icon.
   */
  private View view2131558410;

  /**
   * Each findRequiredViewAsType call looks up the id under source and throws
   * IllegalStateException, naming the quoted description, if the view is absent or not of the
   * given class, so one missing view aborts the whole bind.
   */
  @UiThread
  public BookingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBookingTvTitle = Utils.findRequiredViewAsType(source, R.id.booking_tv_title, "field 'mBookingTvTitle'", TextView.class);
    target.mBookingBtnSure = Utils.findRequiredViewAsType(source, R.id.booking_sure, "field 'mBookingBtnSure'", Button.class);
    target.mBookingTvStadiumName = Utils.findRequiredViewAsType(source, R.id.booking_tv_stadium_name, "field 'mBookingTvStadiumName'", TextView.class);
    target.mBookingTvOrderCode = Utils.findRequiredViewAsType(source, R.id.booking_tv_order_code, "field 'mBookingTvOrderCode'", TextView.class);
    target.mBookingSvContainer = Utils.findRequiredViewAsType(source, R.id.booking_sv_container, "field 'mBookingSvContainer'", ScrollView.class);
    target.mBookingStadiumNameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.booking_stadium_name_layout_container, "field 'mBookingStadiumNameLayoutContainer'", RelativeLayout.class);
    target.mBookingBtnChangeStadium = Utils.findRequiredViewAsType(source, R.id.booking_btn_change_stadium, "field 'mBookingBtnChangeStadium'", Button.class);
    target.mBookingGiveFriendsLayoutContainer = Utils.findRequiredViewAsType(source, R.id.booking_give_friends_layout_container, "field 'mBookingGiveFriendsLayoutContainer'", LinearLayout.class);
    target.mBookingMySelfLayoutContainer = Utils.findRequiredViewAsType(source, R.id.booking_my_self_layout_container, "field 'mBookingMySelfLayoutContainer'", RelativeLayout.class);
    target.mBookingMyFriendsLayoutContainer = Utils.findRequiredViewAsType(source, R.id.booking_my_friends_layout_container, "field 'mBookingMyFriendsLayoutContainer'", RelativeLayout.class);
    target.mBookingFriendsInfoLayoutContainer = Utils.findRequiredViewAsType(source, R.id.booking_friends_info_layout_container, "field 'mBookingFriendsInfoLayoutContainer'", LinearLayout.class);
    target.mBookingEdtFriendsName = Utils.findRequiredViewAsType(source, R.id.booking_friends_edt_name, "field 'mBookingEdtFriendsName'", EditText.class);
    target.mBookingEdtFriendsPhone = Utils.findRequiredViewAsType(source, R.id.booking_friends_edt_phone, "field 'mBookingEdtFriendsPhone'", EditText.class);
    target.mBookingFriendsOrderDesc = Utils.findRequiredViewAsType(source, R.id.booking_friends_order_desc, "field 'mBookingFriendsOrderDesc'", TextView.class);
    target.mBookingCoachListLayoutContainer = Utils.findRequiredViewAsType(source, R.id.booking_coach_list_layout_container, "field 'mBookingCoachListLayoutContainer'", LinearLayout.class);
    target.mBookingSvChildLayoutContainer = Utils.findRequiredViewAsType(source, R.id.booking_scrollView_child_layout_container, "field 'mBookingSvChildLayoutContainer'", LinearLayout.class);
    target.mLayoutBookingCoachListContainer = Utils.findRequiredViewAsType(source, R.id.layout_booking_coach_list_container, "field 'mLayoutBookingCoachListContainer'", LinearLayout.class);
    // The field name and the id name differ here; the id decides which view lands in
    // mLayoutCoachDetailsInfoContainer, so check the layout before renaming either side.
    target.mLayoutCoachDetailsInfoContainer = Utils.findRequiredViewAsType(source, R.id.booking_layout_no_trainer_container, "field 'mLayoutCoachDetailsInfoContainer'", LinearLayout.class);
    target.mBookingIvGymsImage = Utils.findRequiredViewAsType(source, R.id.booking_iv_gyms_image, "field 'mBookingIvGymsImage'", ImageView.class);
    // The view declared in the layout for this id must be a CustomScheduleLayout, or the type
    // check above fails.
    target.mLayoutBookingScheduleContainerNoTrainer = Utils.findRequiredViewAsType(source, R.id.booking_no_trainer_schedule_layout_container, "field 'mLayoutBookingScheduleContainerNoTrainer'", CustomScheduleLayout.class);
    target.mTvSpecialPrompt = Utils.findRequiredViewAsType(source, R.id.booking_tv_no_trainer_special_prompt, "field 'mTvSpecialPrompt'", TextView.class);
    target.mIvCallPhone = Utils.findRequiredViewAsType(source, R.id.booking_no_trainer_iv_call_phone, "field 'mIvCallPhone'", ImageView.class);
    target.mTvInTheFieldCoachTitle = Utils.findRequiredViewAsType(source, R.id.booking_tv_in_the_field_coach_title, "field 'mTvInTheFieldCoachTitle'", TextView.class);
    // Looked up without a type because only its click is needed, not a field on the activity.
    view2131558410 = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a rapid double tap reaches OnClickView once.
    view2131558410.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, so the listener keeps the activity
        // reachable until unbind clears it.
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently passing, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer holds views after unbind; any later use of
    // these fields meets null.
    target.mBookingTvTitle = null;
    target.mBookingBtnSure = null;
    target.mBookingTvStadiumName = null;
    target.mBookingTvOrderCode = null;
    target.mBookingSvContainer = null;
    target.mBookingStadiumNameLayoutContainer = null;
    target.mBookingBtnChangeStadium = null;
    target.mBookingGiveFriendsLayoutContainer = null;
    target.mBookingMySelfLayoutContainer = null;
    target.mBookingMyFriendsLayoutContainer = null;
    target.mBookingFriendsInfoLayoutContainer = null;
    target.mBookingEdtFriendsName = null;
    target.mBookingEdtFriendsPhone = null;
    target.mBookingFriendsOrderDesc = null;
    target.mBookingCoachListLayoutContainer = null;
    target.mBookingSvChildLayoutContainer = null;
    target.mLayoutBookingCoachListContainer = null;
    target.mLayoutCoachDetailsInfoContainer = null;
    target.mBookingIvGymsImage = null;
    target.mLayoutBookingScheduleContainerNoTrainer = null;
    target.mTvSpecialPrompt = null;
    target.mIvCallPhone = null;
    target.mTvInTheFieldCoachTitle = null;

    // Removing the listener releases the anonymous class and, with it, the captured activity;
    // dropping only the field would leave the view still holding it.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    // Cleared last so the guard above fires on any later call.
    this.target = null;
  }
}
