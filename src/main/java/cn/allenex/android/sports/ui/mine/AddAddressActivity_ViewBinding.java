/*
 * Binds AddAddressActivity's widgets and title-bar click handlers from a root view, and releases
 * them again. The constructor looks up each required view by id and assigns it to the matching
 * field. It also routes the title bar's left icon and right title to OnClickView through
 * debouncing click listeners. unbind reverses all of this once: it nulls the fields, removes both
 * listeners and drops the target, so a second call throws.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  private View viewLeftIcon;

  private View viewRightTitle;

  /**
   * findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout must
   * contain every one of these views; the quoted text names the field in that error.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editText_consingee = Utils.findRequiredViewAsType(source, R.id.editText_consingee_addaddress, "field 'editText_consingee'", EditText.class);
    target.editText_mobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile_addaddress, "field 'editText_mobile'", EditText.class);
    target.editText_district = Utils.findRequiredViewAsType(source, R.id.editText_district_addaddress, "field 'editText_district'", EditText.class);
    target.editText_detail = Utils.findRequiredViewAsType(source, R.id.editText_detailaddress_addaddress, "field 'editText_detail'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox_addaddress, "field 'checkBox'", CheckBox.class);
    target.iv_district = Utils.findRequiredViewAsType(source, R.id.imageView_district_addaddress, "field 'iv_district'", ImageView.class);
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    viewLeftIcon = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap on the
    // right title does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_title_bar_right_title, "method 'OnClickView'");
    viewRightTitle = view;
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
    // A null target marks bindings that were already released, so a repeated unbind fails at once
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText_consingee = null;
    target.editText_mobile = null;
    target.editText_district = null;
    target.editText_detail = null;
    target.checkBox = null;
    target.iv_district = null;
    target.vTitleBar = null;

    // Removing the listeners drops their references to the target.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;

    this.target = null;
  }
}
