/*
 * Connects ChoiceRecommendAdapter.ViewHolder to the five views of one search-result row. The
 * constructor resolves each id in the source view into the matching typed field, and unbind nulls
 * the fields and then the target. unbind works once per instance; a second call throws
 * IllegalStateException.
 */
package cn.allenex.android.sports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class ChoiceRecommendAdapter$ViewHolder_ViewBinding<T extends ChoiceRecommendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChoiceRecommendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is absent from source or its view has a different class, the lookup fails with a
    // message naming the field.
    target.vIvStadiumImage = Utils.findRequiredViewAsType(source, R.id.iv_stadium_new_image, "field 'vIvStadiumImage'", ImageView.class);
    target.vTxtDistance = Utils.findRequiredViewAsType(source, R.id.tv_new_distance, "field 'vTxtDistance'", TextView.class);
    target.vTxtStadiumTitle = Utils.findRequiredViewAsType(source, R.id.iv_stadium_new_title, "field 'vTxtStadiumTitle'", TextView.class);
    target.vTxtStadiumAddress = Utils.findRequiredViewAsType(source, R.id.iv_stadium_new_address, "field 'vTxtStadiumAddress'", TextView.class);
    target.vFrameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_new, "field 'vFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vIvStadiumImage = null;
    target.vTxtDistance = null;
    target.vTxtStadiumTitle = null;
    target.vTxtStadiumAddress = null;
    target.vFrameLayout = null;

    this.target = null;
  }
}
