/*
 * Binds the give-to-friend screen's name, mobile, hint, submit and session-count views into the
 * target activity, and routes title-bar icon clicks to OnClickView. unbind nulls those fields,
 * detaches the icon listener and clears the target, and it throws if called a second time.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class OrderGiveFriendActivity_ViewBinding<T extends OrderGiveFriendActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener set in the constructor.
   */
  private View titleBarLeftIconView;

  @UiThread
  public OrderGiveFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edittext_name_givefriendorder, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edittext_mobile_givefriendorder, "field 'edtMobile'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.textView_hint_givefriendorder, "field 'tvHint'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit_givefriendorder, "field 'btnSubmit'", Button.class);
    // Required like the others, so the layout must contain this view even when initView later
    // hides it; otherwise construction throws.
    target.mEdtGiveFriendTimes = Utils.findRequiredViewAsType(source, R.id.mEdtGiveFriendTimes, "field 'mEdtGiveFriendTimes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    titleBarLeftIconView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtName = null;
    target.edtMobile = null;
    target.tvHint = null;
    target.btnSubmit = null;
    target.mEdtGiveFriendTimes = null;

    titleBarLeftIconView.setOnClickListener(null);
    titleBarLeftIconView = null;

    this.target = null;
  }
}
