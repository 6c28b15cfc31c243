/*
 * Wires the two title-bar views of OrderInvoiceActivity to its OnClickView. The constructor looks
 * up both views in source, keeps them, and sends their clicks through debouncing listeners. unbind
 * removes both listeners and drops every reference it holds; a second call throws
 * IllegalStateException, because target is already null.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class OrderInvoiceActivity_ViewBinding<T extends OrderInvoiceActivity> implements Unbinder {
  protected T target;

  private View view2131558410;

  private View view2131558417;

  @UiThread
  public OrderInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, with the given text naming the method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    view2131558410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_title_bar_right_title, "method 'OnClickView'");
    view2131558417 = view;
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

    // Clearing the listeners stops later clicks from reaching a target that has been released.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;
    view2131558417.setOnClickListener(null);
    view2131558417 = null;

    this.target = null;
  }
}
