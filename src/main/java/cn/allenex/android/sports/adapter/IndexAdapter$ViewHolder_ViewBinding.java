/*
 * Looks up each of the twelve views of an index list row by resource id and stores them in the
 * matching fields of an IndexAdapter.ViewHolder, then sets them back to null in unbind. The
 * constructor fills the fields, and unbind can succeed only once: a second call finds target
 * already null and throws.
 */
package cn.allenex.android.sports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class IndexAdapter$ViewHolder_ViewBinding<T extends IndexAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null also marks the binding
   * as released.
   */
  protected T target;

  @UiThread
  public IndexAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source, the inflated row, for the id and casts the view to the given
    // class; the quoted string names the field in the error thrown when the view is absent or of
    // the wrong type.
    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_iv, "field 'vIvImg'", ImageView.class);
    target.vTxtProjectName = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_tv_type, "field 'vTxtProjectName'", TextView.class);
    target.vTxtProjectTitle = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_tv_title, "field 'vTxtProjectTitle'", TextView.class);
    target.vTxtProjectSubtitle = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_tv_intro, "field 'vTxtProjectSubtitle'", TextView.class);
    target.vRlInfo = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_ivinfo, "field 'vRlInfo'", RelativeLayout.class);
    target.vTvDay = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_tv_day, "field 'vTvDay'", TextView.class);
    target.vTvMonth = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_tv_month, "field 'vTvMonth'", TextView.class);
    target.vTvMonthEn = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_tv_month_en, "field 'vTvMonthEn'", TextView.class);
    target.vTvTime = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_tv_duration, "field 'vTvTime'", TextView.class);
    target.flStatus = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_framelayout_status, "field 'flStatus'", FrameLayout.class);
    target.vIvStatus = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_iv_statusbg, "field 'vIvStatus'", ImageView.class);
    target.vTvStatus = Utils.findRequiredViewAsType(source, R.id.item_list_indexf_tv_status, "field 'vTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference leaves the holder pointing at none of the row's views.
    target.vIvImg = null;
    target.vTxtProjectName = null;
    target.vTxtProjectTitle = null;
    target.vTxtProjectSubtitle = null;
    target.vRlInfo = null;
    target.vTvDay = null;
    target.vTvMonth = null;
    target.vTvMonthEn = null;
    target.vTvTime = null;
    target.flStatus = null;
    target.vIvStatus = null;
    target.vTvStatus = null;

    // Clearing target makes any later unbind call hit the check above.
    this.target = null;
  }
}
