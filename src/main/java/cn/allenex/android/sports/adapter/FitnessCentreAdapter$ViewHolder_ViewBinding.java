/*
 * Looks up the five views of a fitness-centre list row by id and stores them in
 * FitnessCentreAdapter.ViewHolder's fields. unbind sets them all back to null and detaches the
 * target.
 */
package cn.allenex.android.sports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class FitnessCentreAdapter$ViewHolder_ViewBinding<T extends FitnessCentreAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FitnessCentreAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row layout or the view there has a different
    // type. The quoted field name appears in that error.
    target.vTxtName = Utils.findRequiredViewAsType(source, R.id.item_fitness_centre_txt_name, "field 'vTxtName'", TextView.class);
    target.vLayoutInfo = Utils.findRequiredViewAsType(source, R.id.item_fitness_centre_layout_info, "field 'vLayoutInfo'", RelativeLayout.class);
    target.vTxtDesc = Utils.findRequiredViewAsType(source, R.id.item_fitness_centre_txt_desc, "field 'vTxtDesc'", TextView.class);
    target.vParentContainer = Utils.findRequiredViewAsType(source, R.id.item_list_fitness_centre_container, "field 'vParentContainer'", LinearLayout.class);
    target.vItemCentreBg = Utils.findRequiredViewAsType(source, R.id.item_fitness_centre_iv_bg, "field 'vItemCentreBg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTxtName = null;
    target.vLayoutInfo = null;
    target.vTxtDesc = null;
    target.vParentContainer = null;
    target.vItemCentreBg = null;

    this.target = null;
  }
}
