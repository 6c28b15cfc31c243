/*
 * Binds the four views of a mine-list row (row layout, flag image, title text and more image) into
 * a MineFListAdapter.MineViewHolder by resource id, and sets them back to null in unbind. unbind
 * works once: a second call throws because target is already null.
 */
package cn.allenex.android.sports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class MineFListAdapter$MineViewHolder_ViewBinding<T extends MineFListAdapter.MineViewHolder> implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  protected T target;

  @UiThread
  public MineFListAdapter$MineViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.mine_listview_item_rl, "field 'rlItem'", RelativeLayout.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.minefragment_item_iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.minefragment_item_tv_title, "field 'tvTag'", TextView.class);
    // Each required lookup throws when the id is missing from source or the view is not of the
    // given type.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.minefragment_item_iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind instead of silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlItem = null;
    target.ivFlag = null;
    target.tvTag = null;
    target.ivMore = null;

    // A null target marks the binding as released.
    this.target = null;
  }
}
