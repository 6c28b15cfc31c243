/*
 * Fills BookingCancelActivity's view fields from a source hierarchy and routes clicks on the
 * submit button and the title-bar left icon to onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.MyNoScrollGridView;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class BookingCancelActivity_ViewBinding<T extends BookingCancelActivity> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind uses this to reject a second call.
   */
  protected T target;

  /**
   * The submit button, kept so unbind can detach its listener.
   */
  private View view2131558591;

  /**
   * The title-bar left icon, kept for the same reason.
   */
  private View view2131558410;

  @UiThread
  public BookingCancelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted description if the view is absent
    // or of another class, aborting the bind; the activity's @BindView field types must match
    // these classes.
    target.mBookingCancelGridContainer = Utils.findRequiredViewAsType(source, R.id.booking_cancel_grid_container, "field 'mBookingCancelGridContainer'", MyNoScrollGridView.class);
    target.mBookingCancelEdtOtherReason = Utils.findRequiredViewAsType(source, R.id.booking_cancel_edt_other_reason, "field 'mBookingCancelEdtOtherReason'", EditText.class);
    target.mBookingCancelLayoutContainer = Utils.findRequiredViewAsType(source, R.id.booking_cancel_layout_container, "field 'mBookingCancelLayoutContainer'", LinearLayout.class);
    target.mBookingCancelParentContainer = Utils.findRequiredViewAsType(source, R.id.booking_cancel_parent_container, "field 'mBookingCancelParentContainer'", RelativeLayout.class);
    target.mBookingCancelSvContainer = Utils.findRequiredViewAsType(source, R.id.booking_cancel_sv_container, "field 'mBookingCancelSvContainer'", ScrollView.class);
    target.mBookingCancelTvChooseReason = Utils.findRequiredViewAsType(source, R.id.booking_cancel_tv_choose_reason, "field 'mBookingCancelTvChooseReason'", TextView.class);
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    // Both listeners call the same onViewClicked, which tells them apart by view id; the captured
    // parameter keeps the activity reachable until unbind.
    view2131558591 = Utils.findRequiredView(source, R.id.booking_cancel_btn_submit, "method 'onViewClicked'");
    view2131558591.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131558410 = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
    view2131558410.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Leaves each bound field null, so any activity code that reads them after unbind meets null.
    target.mBookingCancelGridContainer = null;
    target.mBookingCancelEdtOtherReason = null;
    target.mBookingCancelLayoutContainer = null;
    target.mBookingCancelParentContainer = null;
    target.mBookingCancelSvContainer = null;
    target.mBookingCancelTvChooseReason = null;
    target.vTitleBar = null;

    // Listeners are removed before the references are dropped, releasing the captured activity.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
