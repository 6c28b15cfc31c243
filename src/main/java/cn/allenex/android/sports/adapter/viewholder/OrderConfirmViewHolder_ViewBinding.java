/*
 * Binds the views of one order-confirm row: the constructor finds each required child of source by
 * id and assigns it to the matching field of target, and unbind nulls those fields and drops
 * target. The binding must be built before the fields are read and unbound at most once; a second
 * unbind throws.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class OrderConfirmViewHolder_ViewBinding<T extends OrderConfirmViewHolder> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public OrderConfirmViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.imageView_icon_orderconfirm, "field 'iv_icon'", ImageView.class);
        target.tv_item = Utils.findRequiredViewAsType(source, R.id.textView_item_shoppingcart, "field 'tv_item'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_name_orderconfirm, "field 'tv_name'", TextView.class);
        target.tv_color = Utils.findRequiredViewAsType(source, R.id.textView_color_orderconfirm, "field 'tv_color'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.textView_size_orderconfirm, "field 'tv_size'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.textview_num_orderconfirm, "field 'tv_num'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.textView_price_orderconfirm, "field 'tv_price'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is a precondition failure, not a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the row's views be released even if target lives on.
        target.iv_icon = null;
        target.tv_item = null;
        target.tv_name = null;
        target.tv_color = null;
        target.tv_size = null;
        target.tv_num = null;
        target.tv_price = null;

        // Marks the binding as cleared for the check above.
        this.target = null;
    }
}
