/*
 * Connects EditUserInfoActivity's annotated fields and clicks to the inflated layout. The
 * constructor finds each required view, checks its type and stores it in the activity's field.
 * Three of them, the mobile row, the title bar back icon and the commit button, also get a
 * debouncing click listener that forwards to onViewClicked. unbind undoes this by nulling those
 * fields, clearing the three listeners and dropping the target, so it can succeed only once.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

/**
 * The two header views are not set here; the activity looks them up itself in initView.
 */
public class EditUserInfoActivity_ViewBinding<T extends EditUserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These three hold the clickable views only so that unbind can remove the listeners set in the
   * constructor.
   */
  private View view2131558410;

  private View view2131558760;

  private View view2131558750;

  @UiThread
  public EditUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, given its listener and saved to its own
    // field before the next lookup overwrites it.
    View view;
    target.vTxtName = Utils.findRequiredViewAsType(source, R.id.edit_user_info_txt_name, "field 'vTxtName'", EditText.class);
    target.vTxtCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_user_info_txt_company_name, "field 'vTxtCompanyName'", EditText.class);
    target.vTxtPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_info_txt_phone, "field 'vTxtPhone'", TextView.class);
    target.vTxtEmail = Utils.findRequiredViewAsType(source, R.id.edit_user_info_txt_email, "field 'vTxtEmail'", EditText.class);
    target.vTxtJobNumber = Utils.findRequiredViewAsType(source, R.id.edit_user_info_txt_job_number, "field 'vTxtJobNumber'", EditText.class);
    target.vLayoutContainer = Utils.findRequiredViewAsType(source, R.id.edit_user_info_layout_container, "field 'vLayoutContainer'", LinearLayout.class);
    // The mobile row is both a field and a click target, so it is found once, then cast, and its
    // label names both uses.
    view = Utils.findRequiredView(source, R.id.edit_layout_mobile, "field 'vLayoutMobile' and method 'onViewClicked'");
    target.vLayoutMobile = Utils.castView(view, R.id.edit_layout_mobile, "field 'vLayoutMobile'", RelativeLayout.class);
    view2131558750 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // debounced, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRadioGroup = Utils.findRequiredViewAsType(source, R.id.edit_user_info_radioGroup, "field 'vRadioGroup'", RadioGroup.class);
    target.vRadioButtonMan = Utils.findRequiredViewAsType(source, R.id.edit_user_info_radio_man, "field 'vRadioButtonMan'", RadioButton.class);
    target.vRadioButtonWoman = Utils.findRequiredViewAsType(source, R.id.edit_user_info_radio_woman, "field 'vRadioButtonWoman'", RadioButton.class);
    target.ivEditName = Utils.findRequiredViewAsType(source, R.id.edit_user_info_iv_name, "field 'ivEditName'", ImageView.class);
    target.ivEditCompany = Utils.findRequiredViewAsType(source, R.id.edit_user_info_iv_company, "field 'ivEditCompany'", ImageView.class);
    target.ivEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_info_iv_phone, "field 'ivEditPhone'", ImageView.class);
    target.ivEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_user_info_iv_email, "field 'ivEditEmail'", ImageView.class);
    target.ivEditNum = Utils.findRequiredViewAsType(source, R.id.edit_user_info_iv_num, "field 'ivEditNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
    view2131558410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_info_btn_commit, "method 'onViewClicked'");
    view2131558760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call fails fast, since the first call clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTxtName = null;
    target.vTxtCompanyName = null;
    target.vTxtPhone = null;
    target.vTxtEmail = null;
    target.vTxtJobNumber = null;
    target.vLayoutContainer = null;
    target.vLayoutMobile = null;
    target.vRadioGroup = null;
    target.vRadioButtonMan = null;
    target.vRadioButtonWoman = null;
    target.ivEditName = null;
    target.ivEditCompany = null;
    target.ivEditPhone = null;
    target.ivEditEmail = null;
    target.ivEditNum = null;

    // Listeners are removed through the saved views, because the back icon and commit button have
    // no activity field to reach them by.
    view2131558750.setOnClickListener(null);
    view2131558750 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;
    view2131558760.setOnClickListener(null);
    view2131558760 = null;

    this.target = null;
  }
}
