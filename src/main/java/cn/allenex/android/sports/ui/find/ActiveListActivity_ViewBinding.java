/*
 * Fills the list activity's two pull-to-refresh views, empty text and title bar from a source
 * view. It sends clicks on the title bar's left icon and right title to the target's OnClickView
 * through debounced listeners, which covers both cases that method switches on. The constructor
 * must finish before the activity reads these fields. unbind nulls the fields, removes both
 * listeners and clears the target, so calling it twice throws IllegalStateException.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.pulltorefresh.PullToRefreshListView;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ActiveListActivity_ViewBinding<T extends ActiveListActivity> implements Unbinder {
  protected T target;

  private View view2131558410;

  private View view2131558417;

  @UiThread
  public ActiveListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_zumbaactivies, "field 'recyclerView'", PullToRefreshListView.class);
    target.recyclerView_before = Utils.findRequiredViewAsType(source, R.id.recyclerview_before_zumbaactivies, "field 'recyclerView_before'", PullToRefreshListView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.activies_empty_tv, "field 'textEmpty'", TextView.class);
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    // The title bar buttons get listeners but no fields, so their views are kept here for unbind.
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

    target.recyclerView = null;
    target.recyclerView_before = null;
    target.textEmpty = null;
    target.vTitleBar = null;

    // Detaching the listeners lets go of the target that each anonymous listener holds.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;
    view2131558417.setOnClickListener(null);
    view2131558417 = null;

    this.target = null;
  }
}
