/*
 * Connects ChoiceItemAdapter.ViewHolder to the six views of one inflated row. The constructor
 * looks up each id in the source view and stores the view, typed, in the matching holder field,
 * and unbind later clears those fields. The constructor is meant for the UI thread, and unbind may
 * run only once per instance.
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

public class ChoiceItemAdapter$ViewHolder_ViewBinding<T extends ChoiceItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChoiceItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view is of another class, so the row layout must contain all six views.
    target.vItemChildImage = Utils.findRequiredViewAsType(source, R.id.choice_item_child_image, "field 'vItemChildImage'", ImageView.class);
    target.vItemChildName = Utils.findRequiredViewAsType(source, R.id.choice_item_child_name, "field 'vItemChildName'", TextView.class);
    target.vItemChildDesc = Utils.findRequiredViewAsType(source, R.id.choice_item_child_desc, "field 'vItemChildDesc'", TextView.class);
    target.vItemChildPrice = Utils.findRequiredViewAsType(source, R.id.choice_item_child_price, "field 'vItemChildPrice'", TextView.class);
    target.vItemChildOriginalPrice = Utils.findRequiredViewAsType(source, R.id.choice_item_child_original_price, "field 'vItemChildOriginalPrice'", TextView.class);
    target.vItemChildLayoutPrice = Utils.findRequiredViewAsType(source, R.id.choice_item_child_layout_price, "field 'vItemChildLayoutPrice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vItemChildImage = null;
    target.vItemChildName = null;
    target.vItemChildDesc = null;
    target.vItemChildPrice = null;
    target.vItemChildOriginalPrice = null;
    target.vItemChildLayoutPrice = null;

    this.target = null;
  }
}
