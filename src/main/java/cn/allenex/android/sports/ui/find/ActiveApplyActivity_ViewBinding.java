/*
 * ButterKnife binding for ActiveApplyActivity. The constructor looks up each annotated view in
 * source by id, assigns it to the target's field, and routes title-bar back clicks to OnClickView.
 * unbind reverses this by nulling the fields and the stored click view, so it may run only once.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class ActiveApplyActivity_ViewBinding<T extends ActiveApplyActivity> implements Unbinder {
  protected T target;

  private View viewCustomTitleBarLeftIcon;

  @UiThread
  public ActiveApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // quoted string names the field in that error.
    target.ll_infocontainer = Utils.findRequiredViewAsType(source, R.id.ll_infocontainer_applytozumba, "field 'll_infocontainer'", LinearLayout.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.imageView_add_applytozumba, "field 'iv_add'", ImageView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.imageView_sub_applytozumba, "field 'iv_sub'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.textView_num_applytozumba, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.textView_price_applytozumba, "field 'tv_price'", TextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.textView_totalprice_applytozumba, "field 'tv_totalprice'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.button_commit_applytozumba, "field 'btn_commit'", Button.class);
    viewCustomTitleBarLeftIcon = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    // DebouncingOnClickListener drops clicks that arrive right after another, so a fast double tap
    // calls OnClickView once.
    viewCustomTitleBarLeftIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_infocontainer = null;
    target.iv_add = null;
    target.iv_sub = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_totalprice = null;
    target.btn_commit = null;

    // Clearing the listener means the view no longer holds a reference to the activity.
    viewCustomTitleBarLeftIcon.setOnClickListener(null);
    viewCustomTitleBarLeftIcon = null;

    this.target = null;
  }
}
