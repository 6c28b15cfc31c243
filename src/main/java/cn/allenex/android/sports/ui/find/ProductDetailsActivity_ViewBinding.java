/*
 * Connects ProductDetailsActivity's bound view fields to the views under a given root, and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails with
 * the quoted field name if a view is missing or has another type, and stores the result in the
 * matching field. unbind nulls the same ten fields and then the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  /**
   * The bound activity; it stays set until unbind, and null means the bindings were already
   * cleared.
   */
  protected T target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every id must exist under source with the stated type; the lookup order does not matter.
    target.mProductDetailsSvContainer = Utils.findRequiredViewAsType(source, R.id.product_details_sv_container, "field 'mProductDetailsSvContainer'", ScrollView.class);
    target.mProductDetailsPhoneContainer = Utils.findRequiredViewAsType(source, R.id.product_details_layout_call_phone_container, "field 'mProductDetailsPhoneContainer'", RelativeLayout.class);
    target.mProductDetailsLayoutAttentionContainer = Utils.findRequiredViewAsType(source, R.id.product_details_layout_attention_container, "field 'mProductDetailsLayoutAttentionContainer'", RelativeLayout.class);
    target.mProductDetailsBtnSell = Utils.findRequiredViewAsType(source, R.id.product_details_btn_sell, "field 'mProductDetailsBtnSell'", Button.class);
    target.mProductDetailsLayoutBottomContainer = Utils.findRequiredViewAsType(source, R.id.product_details_layout_bottom_container, "field 'mProductDetailsLayoutBottomContainer'", LinearLayout.class);
    target.mProductDetailsIvNavBack = Utils.findRequiredViewAsType(source, R.id.custom_title_bar_left_icon, "field 'mProductDetailsIvNavBack'", ImageButton.class);
    target.mProductDetailsLayoutHeaderContainer = Utils.findRequiredViewAsType(source, R.id.product_details_layout_header_container, "field 'mProductDetailsLayoutHeaderContainer'", LinearLayout.class);
    target.mProductDetailsLayoutHeaderLineContainer = Utils.findRequiredViewAsType(source, R.id.product_details_layout_header_line_container, "field 'mProductDetailsLayoutHeaderLineContainer'", LinearLayout.class);
    target.mProductDetailsIvShare = Utils.findRequiredViewAsType(source, R.id.custom_title_bar_right_icon, "field 'mProductDetailsIvShare'", ImageButton.class);
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductDetailsSvContainer = null;
    target.mProductDetailsPhoneContainer = null;
    target.mProductDetailsLayoutAttentionContainer = null;
    target.mProductDetailsBtnSell = null;
    target.mProductDetailsLayoutBottomContainer = null;
    target.mProductDetailsIvNavBack = null;
    target.mProductDetailsLayoutHeaderContainer = null;
    target.mProductDetailsLayoutHeaderLineContainer = null;
    target.mProductDetailsIvShare = null;
    target.vTitleBar = null;

    // Clearing the target makes any later unbind call fail the guard above.
    this.target = null;
  }
}
