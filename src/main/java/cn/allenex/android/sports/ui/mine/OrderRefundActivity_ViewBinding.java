/*
 * Butter Knife binding for OrderRefundActivity: it looks up each view by id and stores it in the
 * activity's fields. It routes clicks on the title-bar back icon to OnClickView. unbind clears all
 * of this, and calling it a second time throws.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class OrderRefundActivity_ViewBinding<T extends OrderRefundActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  protected T target;

  /**
   * Keeps the back icon so that unbind can remove its click listener.
   */
  private View view2131558410;

  @UiThread
  public OrderRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_orderrefund, "field 'rl'", RelativeLayout.class);
    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.textView_orderid_refund, "field 'tv_orderid'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.textView_reason_refund, "field 'tv_reason'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.textview_rule_refund, "field 'tv_rule'", TextView.class);
    target.iv_choosereason = Utils.findRequiredViewAsType(source, R.id.imageView_reason_refund, "field 'iv_choosereason'", ImageView.class);
    target.edt_explain = Utils.findRequiredViewAsType(source, R.id.editText_explain_refund, "field 'edt_explain'", EditText.class);
    target.rl_explain = Utils.findRequiredViewAsType(source, R.id.rl_explain_refund, "field 'rl_explain'", RelativeLayout.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.button_commit_refund, "field 'btn_commit'", Button.class);
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    view2131558410 = view;
    // The debouncing listener ignores quick repeated taps, so finish is not fired over and over.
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
    // A second unbind fails here instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.tv_orderid = null;
    target.tv_reason = null;
    target.tv_rule = null;
    target.iv_choosereason = null;
    target.edt_explain = null;
    target.rl_explain = null;
    target.btn_commit = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
