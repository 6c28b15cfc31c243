/*
 * Binds HealthQuestionActivity's title bar to its vTitleBar field and forwards debounced clicks on
 * the title bar's left icon to OnClickView. unbind nulls the field, removes the listener and drops
 * the target, and throws if called again.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class HealthQuestionActivity_ViewBinding<T extends HealthQuestionActivity> implements Unbinder {
  protected T target;

  private View view2131558410;

  @UiThread
  public HealthQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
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

    target.vTitleBar = null;

    // The listener captures target, so removing it stops the icon view from keeping the activity
    // reachable.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
