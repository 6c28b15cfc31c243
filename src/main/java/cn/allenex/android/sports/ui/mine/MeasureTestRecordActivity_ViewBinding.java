/*
 * Connects the title-bar left icon to MeasureTestRecordActivity.OnClickView through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. The constructor finds the view with
 * findRequiredView and keeps it so that unbind can detach the listener. unbind then clears the
 * target and throws if it is called a second time.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class MeasureTestRecordActivity_ViewBinding<T extends MeasureTestRecordActivity> implements Unbinder {
  protected T target;

  private View view2131558410;

  @UiThread
  public MeasureTestRecordActivity_ViewBinding(final T target, View source) {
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
