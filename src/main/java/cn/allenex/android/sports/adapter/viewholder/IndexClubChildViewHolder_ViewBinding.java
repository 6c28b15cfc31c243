/*
 * Assigns an IndexClubChildViewHolder's four fields from a row view and nulls them on unbind. Each
 * required lookup throws IllegalStateException naming the field when the id is absent; three of
 * them also check the widget class. Unbind drops the holder reference after clearing the fields,
 * so calling it twice throws.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class IndexClubChildViewHolder_ViewBinding<T extends IndexClubChildViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IndexClubChildViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView skips the type check, which matches the field's plain View type.
        target.vSeperator = Utils.findRequiredView(source, R.id.item_clubactivieschild_seperator, "field 'vSeperator'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_clubactivieschild_tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_clubactivieschild_tv_time, "field 'tvTime'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.item_clubactivieschild_ll_container, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vSeperator = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.llContent = null;

        this.target = null;
    }
}
