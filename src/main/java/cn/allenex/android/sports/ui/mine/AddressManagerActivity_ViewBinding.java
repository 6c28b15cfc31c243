/*
 * Binds AddressManagerActivity's list and add button by id and routes the title bar's left icon to
 * OnClickView through a debouncing listener. unbind clears both fields and the listener, then
 * drops the target so that a second call throws.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class AddressManagerActivity_ViewBinding<T extends AddressManagerActivity> implements Unbinder {
  protected T target;

  private View viewLeftIcon;

  @UiThread
  public AddressManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the view or it has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_addressmanager, "field 'recyclerView'", RecyclerView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.button_add_addressmanager, "field 'btn_add'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    viewLeftIcon = view;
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
    target.btn_add = null;

    // Removing the listener drops its reference to the activity.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;

    this.target = null;
  }
}
