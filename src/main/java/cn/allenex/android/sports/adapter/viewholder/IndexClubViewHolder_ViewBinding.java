/*
 * Writes an IndexClubViewHolder's five fields from a tile view and clears them again on unbind.
 * The container, image and title are type-checked; the background and foreground views are only
 * checked for presence, since their fields are plain View. Any missing id throws
 * IllegalStateException naming the field, and unbind throws if repeated because the target is
 * nulled last.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class IndexClubViewHolder_ViewBinding<T extends IndexClubViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IndexClubViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A failed lookup here stops the constructor before any other field is set; later failures
        // leave the earlier fields assigned.
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.index_clubitem_rl, "field 'rlItem'", FrameLayout.class);
        target.ivBackground = Utils.findRequiredView(source, R.id.index_clubitem_background, "field 'ivBackground'");
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.index_clubitem_ivbg, "field 'ivImg'", ImageView.class);
        target.ivForeground = Utils.findRequiredView(source, R.id.index_clubitem_foreground, "field 'ivForeground'");
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.index_clubitem_tv_project, "field 'tvProject'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlItem = null;
        target.ivBackground = null;
        target.ivImg = null;
        target.ivForeground = null;
        target.tvProject = null;
        this.target = null;
    }
}
