/*
 * Lists a club's recent ActiveBean activities with the view_index_recent_item layout and
 * IndexRecentViewHolder. Each getView inflates a fresh row and ignores the recycled view. It then
 * sets the row height, fills date, hour, title, address and raw status, and passes the holder and
 * status code to IndexChildViewUtils.ActiveItemStatus.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.viewholder.IndexRecentViewHolder;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.views.index.IndexChildViewUtils;

import java.util.List;

public class IndexClubAdapter extends BaseAdapter {

    private Context context;
    private List<ActiveBean> list;

    public IndexClubAdapter(Context context, List<ActiveBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row on every call, so nothing from an earlier item can carry over, at the cost of
        // one inflation per shown row.
        View item = View.inflate(context, R.layout.view_index_recent_item, null);
        IndexRecentViewHolder holder = new IndexRecentViewHolder(item);
        LinearLayout.LayoutParams ll;
        // The last row is 90 dp tall and the others 110 dp; with three items, index 2 gets 90 dp.
        if (i == list.size() - 1) {
            ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 90));
        } else {
            ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 110));
        }
        holder.rlRecent.setLayoutParams(ll);
        ActiveBean activeBean = list.get(i);
        holder.tvDate.setText(activeBean.getTime());
        holder.tvTime.setText(activeBean.getHour());
        holder.tvProject.setText(activeBean.getTitle());
        holder.tvStadium.setText(activeBean.getAddress());
        holder.tvStatus.setText(activeBean.getStatus_raw());
        // Runs after the texts are set; what it changes on the holder depends on the status code.
        IndexChildViewUtils.ActiveItemStatus(holder, activeBean.getStatus());
        return item;
    }
}
