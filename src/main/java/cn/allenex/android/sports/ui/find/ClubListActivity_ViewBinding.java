/*
 * Binds ClubListActivity's title bar and list view from the inflated layout and sends clicks on
 * the title bar's left icon to onViewClicked(). The icon view is kept in a field so that unbind()
 * can remove its listener. unbind() may run only once and clears both fields, the listener and the
 * target.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ClubListActivity_ViewBinding<T extends ClubListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon only so that unbind() can detach the listener set below.
   */
  private View view2131558410;

  @UiThread
  public ClubListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    target.vListContainer = Utils.findRequiredViewAsType(source, R.id.active_list_container, "field 'vListContainer'", ListView.class);
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
    view2131558410 = view;
    // The library's debouncing listener drops rapid repeat clicks before it forwards one to
    // onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTitleBar = null;
    target.vListContainer = null;

    // Removing the listener drops the icon's reference to the activity, which the anonymous
    // listener holds.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
