/*
 * Binds the intro fragment's title, list, note text and note layout fields to views with matching
 * ids, and clears them on unbind. findRequiredViewAsType throws with the field name if a view is
 * missing or has another type.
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
import cn.allenex.android.sports.views.MyNoScrollListView;

public class IntroInfoFragment_ViewBinding<T extends IntroInfoFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards, which makes a repeated unbind fail.
   */
  protected T target;

  @UiThread
  public IntroInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The list must be a MyNoScrollListView, or the lookup throws instead of returning a wrongly
    // typed view.
    target.mProductIntroListContainer = Utils.findRequiredViewAsType(source, R.id.product_intro_list_container, "field 'mProductIntroListContainer'", MyNoScrollListView.class);
    target.mProductIntroTvTitle = Utils.findRequiredViewAsType(source, R.id.product_details_tv_intro_title, "field 'mProductIntroTvTitle'", TextView.class);
    target.mProductIntroTvPrompt = Utils.findRequiredViewAsType(source, R.id.product_intro_tv_prompt, "field 'mProductIntroTvPrompt'", TextView.class);
    target.mProductIntroLayoutPrompt = Utils.findRequiredViewAsType(source, R.id.product_intro_layout_prompt, "field 'mProductIntroLayoutPrompt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached only when unbind runs a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductIntroListContainer = null;
    target.mProductIntroTvTitle = null;
    target.mProductIntroTvPrompt = null;
    target.mProductIntroLayoutPrompt = null;

    // Dropping the target ends this binding's hold on the fragment after its view fields are
    // cleared.
    this.target = null;
  }
}
