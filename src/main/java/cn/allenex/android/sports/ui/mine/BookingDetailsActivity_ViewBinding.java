/*
 * Connects BookingDetailsActivity to its views. The constructor finds each required view by id in
 * the source view, casts it to the field's type and stores it on the target activity. Three views
 * (the cancel button, the coach container and the title-bar left icon) also get debouncing click
 * listeners that forward to the target's OnClickView. Those three views are kept in fields so that
 * unbind can remove their listeners. unbind then clears every field, and calling it a second time
 * throws.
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

public class BookingDetailsActivity_ViewBinding<T extends BookingDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind uses it to detect a second
   * call.
   */
  protected T target;

  /**
   * The view that received a click listener is kept here only so that unbind can remove the
   * listener.
   */
  private View view2131558648;

  private View view2131558649;

  private View view2131558410;

  @UiThread
  public BookingDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view. The description string
    // names the field and the method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.booking_details_btn_booking_cancel, "field 'mBtnBookingDetailsCancel' and method 'OnClickView'");
    target.mBtnBookingDetailsCancel = Utils.castView(view, R.id.booking_details_btn_booking_cancel, "field 'mBtnBookingDetailsCancel'", Button.class);
    view2131558648 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap on cancel reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and fails with the field name if
    // the view is absent or has the wrong type.
    target.mBookingDetailsTvStadium = Utils.findRequiredViewAsType(source, R.id.booking_details_tv_stadium, "field 'mBookingDetailsTvStadium'", TextView.class);
    target.mBookingDetailsTvBeginTime = Utils.findRequiredViewAsType(source, R.id.booking_details_tv_begin_time, "field 'mBookingDetailsTvBeginTime'", TextView.class);
    target.mBookingDetailsIvProductImage = Utils.findRequiredViewAsType(source, R.id.booking_details_iv_product_image, "field 'mBookingDetailsIvProductImage'", ImageView.class);
    target.mBookingDetailsTvStadiumName = Utils.findRequiredViewAsType(source, R.id.booking_details_tv_stadium_name, "field 'mBookingDetailsTvStadiumName'", TextView.class);
    target.mBookingDetailsTvStadiumAddress = Utils.findRequiredViewAsType(source, R.id.booking_details_tv_stadium_address, "field 'mBookingDetailsTvStadiumAddress'", TextView.class);
    target.mBookingDetailsLayoutAddressContainer = Utils.findRequiredViewAsType(source, R.id.booking_details_layout_address_container, "field 'mBookingDetailsLayoutAddressContainer'", LinearLayout.class);
    target.mBookingDetailsLayoutNameContainer = Utils.findRequiredViewAsType(source, R.id.booking_details_layout_name_container, "field 'mBookingDetailsLayoutNameContainer'", LinearLayout.class);
    target.mBookingDetailsLayoutVerifyCode = Utils.findRequiredViewAsType(source, R.id.booking_details_layout_verify_code, "field 'mBookingDetailsLayoutVerifyCode'", LinearLayout.class);
    // The coach container is bound both as a field and as a click target, so it takes the same
    // two-step lookup as the cancel button.
    view = Utils.findRequiredView(source, R.id.booking_details_coach_layout_container, "field 'mBookingDetailsCoachLayoutContainer' and method 'OnClickView'");
    target.mBookingDetailsCoachLayoutContainer = Utils.castView(view, R.id.booking_details_coach_layout_container, "field 'mBookingDetailsCoachLayoutContainer'", RelativeLayout.class);
    view2131558649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    target.mBookingDetailsTvCoachName = Utils.findRequiredViewAsType(source, R.id.booking_details_tv_coach_name, "field 'mBookingDetailsTvCoachName'", TextView.class);
    target.mBookingDetailsIvCoachHeadPic = Utils.findRequiredViewAsType(source, R.id.booking_details_iv_coach_head_pic, "field 'mBookingDetailsIvCoachHeadPic'", ImageView.class);
    target.mBookingDetailsIvCoachIndicator = Utils.findRequiredViewAsType(source, R.id.booking_details_iv_coach_indicator, "field 'mBookingDetailsIvCoachIndicator'", ImageView.class);
    target.mSvBookingDetailsContainer = Utils.findRequiredViewAsType(source, R.id.booking_details_sv_container, "field 'mSvBookingDetailsContainer'", ScrollView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_prompt_booking_success, "field 'tvTips'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_booking_success2, "field 'tvTips1'", TextView.class);
    // The title-bar icon has no field on the activity, only the click handler, so the view is kept
    // just for unbinding.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    view2131558410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a successful unbind the target is null, so a second unbind fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding view references after unbind.
    target.mBtnBookingDetailsCancel = null;
    target.mBookingDetailsTvStadium = null;
    target.mBookingDetailsTvBeginTime = null;
    target.mBookingDetailsIvProductImage = null;
    target.mBookingDetailsTvStadiumName = null;
    target.mBookingDetailsTvStadiumAddress = null;
    target.mBookingDetailsLayoutAddressContainer = null;
    target.mBookingDetailsLayoutNameContainer = null;
    target.mBookingDetailsLayoutVerifyCode = null;
    target.mBookingDetailsCoachLayoutContainer = null;
    target.mBookingDetailsTvCoachName = null;
    target.mBookingDetailsIvCoachHeadPic = null;
    target.mBookingDetailsIvCoachIndicator = null;
    target.mSvBookingDetailsContainer = null;
    target.tvTips = null;
    target.tvTips1 = null;

    // The listeners are anonymous classes that capture the target. Removing them breaks the link
    // from the views back to the activity.
    view2131558648.setOnClickListener(null);
    view2131558648 = null;
    view2131558649.setOnClickListener(null);
    view2131558649 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
