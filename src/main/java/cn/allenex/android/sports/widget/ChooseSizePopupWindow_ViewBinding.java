/*
 * Connects ChooseSizePopupWindow's eight annotated view fields to the inflated popup layout. The
 * constructor, reached through ButterKnife.bind, looks up each id in source and assigns the cast
 * view to the target's package-visible field. It fails when a required view is missing or has
 * another type. unbind nulls those fields and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package cn.allenex.android.sports.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.CustomNumSelector;

public class ChooseSizePopupWindow_ViewBinding<T extends ChooseSizePopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseSizePopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when its view is missing or
    // mistyped.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.imageView_icon_popupwindow, "field 'iv_icon'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.textView_price_popupwindow, "field 'tv_price'", TextView.class);
    target.tv_choosehint = Utils.findRequiredViewAsType(source, R.id.textView_hint_popupwindow, "field 'tv_choosehint'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.imageView_close_popupwindow, "field 'iv_close'", ImageView.class);
    target.customNumSelector = Utils.findRequiredViewAsType(source, R.id.customnumselector_popupwindow, "field 'customNumSelector'", CustomNumSelector.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.textView_stock_popupwindow, "field 'tv_stock'", TextView.class);
    target.ll_btncontainer = Utils.findRequiredViewAsType(source, R.id.ll_buttoncontainer_popupwindow, "field 'll_btncontainer'", LinearLayout.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.linearlayout_choose_container_popupwindow, "field 'll_container'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_icon = null;
    target.tv_price = null;
    target.tv_choosehint = null;
    target.iv_close = null;
    target.customNumSelector = null;
    target.tv_stock = null;
    target.ll_btncontainer = null;
    target.ll_container = null;

    this.target = null;
  }
}
