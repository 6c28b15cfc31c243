/*
 * Fills GuideFragment's image and container fields from its inflated view, and nulls both fields
 * on unbind.
 */
package cn.allenex.android.sports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuideFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class.
    target.mWelcomeAppStartImage = Utils.findRequiredViewAsType(source, R.id.welcome_iv_app_start_image, "field 'mWelcomeAppStartImage'", ImageView.class);
    target.mWelcomeAppStartLayoutContainer = Utils.findRequiredViewAsType(source, R.id.welcome_app_start_layout_container, "field 'mWelcomeAppStartLayoutContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWelcomeAppStartImage = null;
    target.mWelcomeAppStartLayoutContainer = null;

    this.target = null;
  }
}
