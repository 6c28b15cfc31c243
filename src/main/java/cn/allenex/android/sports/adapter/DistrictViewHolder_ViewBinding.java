package cn.allenex.android.sports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

/**
 * Fills DistrictViewHolder's two annotated fields by looking up views by id in the row view, and
 * clears them again on unbind.
 */
public class DistrictViewHolder_ViewBinding<T extends DistrictViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DistrictViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_name_item_district, "field 'tv_name'", TextView.class);
        target.iv_go = Utils.findRequiredViewAsType(source, R.id.imageView_go_item_district, "field 'iv_go'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_name = null;
        target.iv_go = null;

        this.target = null;
    }
}
