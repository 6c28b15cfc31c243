/*
 * Binds StadiumInfoFragment's two view fields to views looked up by id in the given root, and
 * fails through findRequiredViewAsType when a view is missing or has the wrong type. unbind nulls
 * those fields and the stored target.
 */
package cn.allenex.android.sports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class StadiumInfoFragment_ViewBinding<T extends StadiumInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StadiumInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mProductDetailsInfo = Utils.findRequiredViewAsType(source, R.id.product_details_info, "field 'mProductDetailsInfo'", LinearLayout.class);
    target.mProductDetailsTvPrompt = Utils.findRequiredViewAsType(source, R.id.product_details_tv_prompt, "field 'mProductDetailsTvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductDetailsInfo = null;
    target.mProductDetailsTvPrompt = null;

    this.target = null;
  }
}
