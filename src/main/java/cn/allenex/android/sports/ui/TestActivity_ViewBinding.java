/*
 * Binds clicks on the title bar's left icon in TestActivity to its OnClickView method through a
 * debounced listener, and keeps the view so unbind can remove the listener and drop the target;
 * unbinding twice throws.
 */
package cn.allenex.android.sports.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  private View view2131558410;

  @UiThread
  public TestActivity_ViewBinding(final T target, View source) {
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
