/*
 * Fills the three fields of an IndexActiveViewHolder from a row view and clears them on unbind.
 * Each lookup checks both presence and class, and throws IllegalStateException naming the field if
 * either fails. Unbind can run only once and throws on a repeat, because it nulls target last.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class IndexActiveViewHolder_ViewBinding<T extends IndexActiveViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IndexActiveViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The container is cast to LinearLayout, so a layout that declares index_clubitem_rl as
        // another class fails here, before the image and title are set.
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.index_clubitem_rl, "field 'rlItem'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.index_clubitem_ivbg, "field 'ivImg'", ImageView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.index_clubitem_tv_project, "field 'tvProject'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlItem = null;
        target.ivImg = null;
        target.tvProject = null;
        this.target = null;
    }
}
