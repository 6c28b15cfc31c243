/*
 * Fills an AddressManagerViewHolder's six view fields by looking up each id in the row view and
 * casting it to the field's type, then clears them again on unbind. One instance serves one
 * holder: after unbind it holds no target and refuses a second unbind.
 */
package cn.allenex.android.sports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class AddressManagerViewHolder_ViewBinding<T extends AddressManagerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressManagerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_name_item_addressmanager, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile_item_addressmanager, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_address_item_addressmanager, "field 'tv_address'", TextView.class);
    target.checkBox_default = Utils.findRequiredViewAsType(source, R.id.checkBox_default_item_addressmanager, "field 'checkBox_default'", CheckBox.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.linearlayout_edit_item_addressmanager, "field 'll_edit'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.linearlayout_delete_item_addressmanager, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.checkBox_default = null;
    target.ll_edit = null;
    target.ll_delete = null;

    // Dropping the target lets the holder be collected without this binding keeping it alive.
    this.target = null;
  }
}
