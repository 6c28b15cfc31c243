/*
 * Connects a SearchOnMapActivity to its views: the constructor fills the target's two TextView
 * fields and attaches a debouncing listener that forwards clicks to OnClickView, and unbind undoes
 * both steps in reverse. The constructor must run before unbind. unbind works only once, because
 * the second call finds target null and throws.
 */
package cn.allenex.android.sports.amapnavi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

/**
 * Binds the gym-position screen's two texts and routes the title bar's left title to OnClickView.
 */
public class SearchOnMapActivity_ViewBinding<T extends SearchOnMapActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View view2131558412;

  @UiThread
  public SearchOnMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.vTvName = Utils.findRequiredViewAsType(source, R.id.search_on_map_tv_name, "field 'vTvName'", TextView.class);
    target.vTvPosition = Utils.findRequiredViewAsType(source, R.id.search_on_map_tv_position, "field 'vTvPosition'", TextView.class);
    // The description string names the method in ButterKnife's error if the view id is absent from
    // the layout.
    view2131558412 = Utils.findRequiredView(source, R.id.custom_title_bar_left_title, "method 'OnClickView'");
    view2131558412.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local first lets the null check double as the guard against a
    // second unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTvName = null;
    target.vTvPosition = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    view2131558412.setOnClickListener(null);
    view2131558412 = null;

    this.target = null;
  }
}
