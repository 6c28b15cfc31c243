/*
 * Connects the home layout's three tab radio buttons to HomeActivity. Each button is looked up as
 * a required view, cast and stored in the activity's field, then given a debounced click listener
 * that forwards to onViewClicked. The views are also held here so unbind can detach their
 * listeners, clear the activity fields and drop the target; a second unbind throws because the
 * target is already null.
 */
package cn.allenex.android.sports.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View view2131558813;

  private View view2131558814;

  private View view2131558815;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent from source; the quoted text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.home_rdo_health, "field 'vRdoHealth' and method 'onViewClicked'");
    target.vRdoHealth = Utils.castView(view, R.id.home_rdo_health, "field 'vRdoHealth'", RadioButton.class);
    view2131558813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rdo_find, "field 'vRdoFind' and method 'onViewClicked'");
    target.vRdoFind = Utils.castView(view, R.id.home_rdo_find, "field 'vRdoFind'", RadioButton.class);
    view2131558814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rdo_mine, "field 'vRdoMine' and method 'onViewClicked'");
    target.vRdoMine = Utils.castView(view, R.id.home_rdo_mine, "field 'vRdoMine'", RadioButton.class);
    view2131558815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of failing on the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vRdoHealth = null;
    target.vRdoFind = null;
    target.vRdoMine = null;

    view2131558813.setOnClickListener(null);
    view2131558813 = null;
    view2131558814.setOnClickListener(null);
    view2131558814 = null;
    view2131558815.setOnClickListener(null);
    view2131558815 = null;

    this.target = null;
  }
}
