/*
 * Wires MyOrderActivity to its layout. The constructor looks up the order list and the no-order
 * image by id, stores them in the activity's fields, and routes clicks on the title-bar left icon
 * to OnClickView. unbind reverses each step and can succeed only once.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.MyNoScrollListView;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the title-bar left icon.
   */
  private View view2131558410;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLvMyAllOrder = Utils.findRequiredViewAsType(source, R.id.orderlist_mine_order, "field 'mLvMyAllOrder'", MyNoScrollListView.class);
    target.mIvNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'mIvNoOrder'", ImageView.class);
    view2131558410 = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    view2131558410.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already cleared, so it fails here instead of touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvMyAllOrder = null;
    target.mIvNoOrder = null;

    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}
