/*
 * Fills an OrderConfirmFooterHolder's fee text and message field from the footer view, and nulls
 * them on unbind. Each lookup throws IllegalStateException naming the field if the id is missing
 * or the view is not the expected class. Unbind clears target last, so a second call throws.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class OrderConfirmFooterHolder_ViewBinding<T extends OrderConfirmFooterHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OrderConfirmFooterHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_expressfee = Utils.findRequiredViewAsType(source, R.id.textView_expressfee_orderconfirm, "field 'tv_expressfee'", TextView.class);
        target.edt_msg = Utils.findRequiredViewAsType(source, R.id.editText_buyermsg_orderconfirm, "field 'edt_msg'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_expressfee = null;
        target.edt_msg = null;

        this.target = null;
    }
}
