/*
 * Connects OrderInvoiceNoticeActivity to its layout. The constructor finds the required views in
 * source and writes the button and three text views into the activity's fields. It also sends
 * clicks on that button and on the title-bar back icon through debouncing listeners to
 * OnClickView. unbind clears those four fields, removes both listeners and drops its references.
 * Calling unbind a second time throws IllegalStateException.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class OrderInvoiceNoticeActivity_ViewBinding<T extends OrderInvoiceNoticeActivity> implements Unbinder {
  protected T target;

  private View view2131559058;

  private View view2131558410;

  @UiThread
  public OrderInvoiceNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The button is both a field and a click source, so a single lookup serves both, and the text
    // names both uses for the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.button_knew_invoicenotice, "field 'btn_knew' and method 'OnClickView'");
    // castView checks that the view really is a Button before it is stored in the field.
    target.btn_knew = Utils.castView(view, R.id.button_knew_invoicenotice, "field 'btn_knew'", Button.class);
    view2131559058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Each lookup throws when the id is missing or the view has another type, so a layout that
    // does not match fails at binding time.
    target.tv_paragraph0 = Utils.findRequiredViewAsType(source, R.id.tv_title_invoicenotice, "field 'tv_paragraph0'", TextView.class);
    target.tv_paragraph1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_invoicenotice, "field 'tv_paragraph1'", TextView.class);
    target.tv_paragraph2 = Utils.findRequiredViewAsType(source, R.id.tv_content_invoicenotice, "field 'tv_paragraph2'", HtmlTextView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.btn_knew = null;
    target.tv_paragraph0 = null;
    target.tv_paragraph1 = null;
    target.tv_paragraph2 = null;

    view2131559058.setOnClickListener(null);
    view2131559058 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    // A null target marks the binding as cleared, which makes the check at the top of unbind throw
    // on the next call.
    this.target = null;
  }
}
