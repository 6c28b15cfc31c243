/*
 * Connects the activity's title bar left icon to OnClickView through a debouncing click listener
 * at bind time, and detaches that listener when unbound.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class BookingConfirmActivity_ViewBinding<T extends BookingConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the listener it set.
   */
  private View customTitleBarLeftIconView;

  @UiThread
  public BookingConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    customTitleBarLeftIconView = view;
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
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    customTitleBarLeftIconView.setOnClickListener(null);
    customTitleBarLeftIconView = null;

    this.target = null;
  }
}
