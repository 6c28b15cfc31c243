/*
 * Forwards debounced clicks on HealthWriteSafeFormActivity's title-bar left icon to its
 * OnClickView. No views are stored in the activity, so unbind only removes that listener and drops
 * the target, and it throws if run twice.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class HealthWriteSafeFormActivity_ViewBinding<T extends HealthWriteSafeFormActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener from the same view.
   */
  private View view2131558410;

  @UiThread
  public HealthWriteSafeFormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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


    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
