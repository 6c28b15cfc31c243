/*
 * Fills OrderDelayActivity's order id, day count, reason editor, commit button and hint fields
 * from the layout by id. Clicks on the title-bar left icon are sent to OnClickView, which closes
 * the screen. unbind undoes the binding once and throws if called again.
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

public class OrderDelayActivity_ViewBinding<T extends OrderDelayActivity> implements Unbinder {
  protected T target;

  /**
   * Remembered only so that unbind can take the click listener off the title-bar left icon.
   */
  private View view2131558410;

  @UiThread
  public OrderDelayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.textView_orderid_delay, "field 'tv_orderid'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.textView_day_delay, "field 'tv_day'", TextView.class);
    target.edt_reason = Utils.findRequiredViewAsType(source, R.id.editText_reason_delay, "field 'edt_reason'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.button_commit_delay, "field 'btn_commit'", Button.class);
    // tv_hint is bound to the textview_rule_refund id, so the delay layout must contain a TextView
    // with that id.
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.textview_rule_refund, "field 'tv_hint'", TextView.class);
    view2131558410 = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    // The debouncing listener ignores rapid repeat taps before handing the view to OnClickView.
    view2131558410.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is nulled at the end of unbind, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_orderid = null;
    target.tv_day = null;
    target.edt_reason = null;
    target.btn_commit = null;
    target.tv_hint = null;

    // The anonymous listener captured target, so removing it keeps the icon from holding the
    // activity after unbind.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
