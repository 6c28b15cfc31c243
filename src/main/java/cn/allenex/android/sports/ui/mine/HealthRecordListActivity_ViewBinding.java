/*
 * Wires HealthRecordListActivity's annotated views and click handler to the inflated layout. The
 * constructor looks up the required views, assigns them to the target's fields, and hooks the
 * title bar's left icon to OnClickView. unbind clears the fields and the listener and can run only
 * once.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;
import cn.allenex.android.sports.widget.XListView;

public class HealthRecordListActivity_ViewBinding<T extends HealthRecordListActivity> implements Unbinder {
  protected T target;

  private View titleBarLeftIconView;

  @UiThread
  public HealthRecordListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the view is missing or of another type.
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    target.mLvRecordList = Utils.findRequiredViewAsType(source, R.id.mLvRecordList, "field 'mLvRecordList'", XListView.class);
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    titleBarLeftIconView = view;
    // The debouncing listener passes the click on to the activity's OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTitleBar = null;
    target.mLvRecordList = null;

    titleBarLeftIconView.setOnClickListener(null);
    titleBarLeftIconView = null;

    this.target = null;
  }
}
