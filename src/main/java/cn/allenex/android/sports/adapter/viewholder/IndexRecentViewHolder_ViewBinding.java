/*
 * Assigns the nine view fields of an IndexRecentViewHolder from a row view and clears them on
 * unbind; the holder sets its own context field, and this class leaves it untouched. Lookups run
 * in the order written and throw IllegalStateException naming the first field whose id is missing
 * or of the wrong class. Unbind can run only once: after nulling the fields it drops the holder
 * reference, so a second call throws.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class IndexRecentViewHolder_ViewBinding<T extends IndexRecentViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IndexRecentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rlRecent = Utils.findRequiredViewAsType(source, R.id.index_recentitem_rl, "field 'rlRecent'", RelativeLayout.class);
        // Plain View lookup, so the divider only has to be present.
        target.viewLine = Utils.findRequiredView(source, R.id.index_recentitem_viewline, "field 'viewLine'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.index_recentitem_tv_time, "field 'tvTime'", TextView.class);
        // The field is named rlStatulsBg; it is bound to the id index_recentitem_rl_status, and
        // that view must be a RelativeLayout.
        target.rlStatulsBg = Utils.findRequiredViewAsType(source, R.id.index_recentitem_rl_status, "field 'rlStatulsBg'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.index_recentitem_tv_status, "field 'tvStatus'", TextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.index_recentitem_tv_project, "field 'tvProject'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.index_recentitem_tv_type, "field 'tvType'", TextView.class);
        target.tvStadium = Utils.findRequiredViewAsType(source, R.id.index_recentitem_tv_stadium, "field 'tvStadium'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.index_recentitem_tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlRecent = null;
        target.viewLine = null;
        target.tvTime = null;
        target.rlStatulsBg = null;
        target.tvStatus = null;
        target.tvProject = null;
        target.tvType = null;
        target.tvStadium = null;
        target.tvDate = null;
        this.target = null;
    }
}
