/*
 * Wires GoodsListActivity's views to the inflated layout. The constructor looks up the
 * pull-to-refresh grid and stores it in the activity's field. It also sends clicks on the title
 * bar's left icon to OnClickView through a debouncing listener. unbind undoes both and clears the
 * target, so it may run only once; a second call throws IllegalStateException.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.pulltorefresh.PullToRefreshGridView;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  protected T target;

  private View customTitleBarLeftIconView;

  @UiThread
  public GoodsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshGridView = Utils.findRequiredViewAsType(source, R.id.goodslist_refreshgridview, "field 'refreshGridView'", PullToRefreshGridView.class);
    View view;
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
    // The target is nulled at the end of unbind, so a null target here is the already-unbound
    // flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refreshGridView = null;

    customTitleBarLeftIconView.setOnClickListener(null);
    customTitleBarLeftIconView = null;

    this.target = null;
  }
}
