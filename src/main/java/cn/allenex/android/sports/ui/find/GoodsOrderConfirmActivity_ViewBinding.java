/*
 * Binds GoodsOrderConfirmActivity's eight view fields to their views in the inflated layout.
 * findRequiredViewAsType throws if an id is missing or points to a view of the wrong type. Clicks
 * on the title bar's left icon go to OnClickView through a debouncing listener. unbind nulls those
 * fields, removes the icon's listener and clears the target; calling it a second time throws
 * IllegalStateException.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class GoodsOrderConfirmActivity_ViewBinding<T extends GoodsOrderConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set here; it is the one view this class
   * holds for itself.
   */
  private View customTitleBarLeftIconView;

  @UiThread
  public GoodsOrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_addaddress = Utils.findRequiredViewAsType(source, R.id.textview_addaddress_orderconfirm, "field 'tv_addaddress'", TextView.class);
    target.rl_consingee = Utils.findRequiredViewAsType(source, R.id.rl_addresscontent_orderconfirm, "field 'rl_consingee'", RelativeLayout.class);
    target.tv_consingee = Utils.findRequiredViewAsType(source, R.id.textView_consingee_orderconfirm, "field 'tv_consingee'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.textView_contact_orderconfirm, "field 'tv_contact'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_address_orderconfirm, "field 'tv_address'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_orderconfirm, "field 'recyclerView'", RecyclerView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.button_commit_orderconfirm, "field 'btn_commit'", Button.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.textView_price_orderconfirm, "field 'tv_totalprice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    customTitleBarLeftIconView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread
    // re-enables them after the current click, so a quick double tap calls OnClickView once.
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
    // The target is nulled at the end, so a null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_addaddress = null;
    target.rl_consingee = null;
    target.tv_consingee = null;
    target.tv_contact = null;
    target.tv_address = null;
    target.recyclerView = null;
    target.btn_commit = null;
    target.tv_totalprice = null;

    customTitleBarLeftIconView.setOnClickListener(null);
    customTitleBarLeftIconView = null;

    this.target = null;
  }
}
