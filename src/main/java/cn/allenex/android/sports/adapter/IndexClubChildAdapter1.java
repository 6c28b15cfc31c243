/*
 * Backs an ExpandableListView in which each ActiviesOfWeekBean is a group header showing its time
 * and title, and the entries of its getList() are child rows showing ActiveBean activities. Group
 * headers are recycled through the view tag, while every child row is inflated anew. Group and
 * child ids are plain indices and hasStableIds returns false. Child rows get their texts first and
 * are then styled by IndexChildViewUtils.ActiveItemStatus.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.viewholder.IndexClubChildViewHolder;
import cn.allenex.android.sports.adapter.viewholder.IndexRecentViewHolder;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.beans.ActiviesOfWeekBean;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.index.IndexChildViewUtils;

import java.util.List;

public class IndexClubChildAdapter1 extends BaseExpandableListAdapter {

    private Context context;
    private List<ActiviesOfWeekBean> weekActiveList;

    public IndexClubChildAdapter1(Context context, List<ActiviesOfWeekBean> weekActiveList) {
        this.context = context;
        this.weekActiveList = weekActiveList;
    }

    @Override
    public int getGroupCount() {
        return weekActiveList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Reads the group's inner list on each call, so getList() must not return null for any
        // group.
        return weekActiveList.get(i).getList().size();
    }

    @Override
    public Object getGroup(int i) {
        return weekActiveList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return weekActiveList.get(i).getList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are unique only within a group: the first child of every group gets 0.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        IndexClubChildViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_list_clubactivies_child_index, null);
            holder = new IndexClubChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (IndexClubChildViewHolder) view.getTag();
        }
        // The separator is hidden only above the first group; both branches are needed because
        // header views are recycled.
        if (i != 0) {
            holder.vSeperator.setVisibility(View.VISIBLE);
        } else {
            holder.vSeperator.setVisibility(View.GONE);
        }
        // The thin typeface is applied again on every call, whether the view is new or recycled.
        holder.tvTime.setTypeface(Utility.getThinTypeFace(context));
        ActiviesOfWeekBean activiesOfWeekBean = weekActiveList.get(i);
        holder.tvTime.setText(activiesOfWeekBean.getTime());
        holder.tvTitle.setText(activiesOfWeekBean.getTitle());
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        // A fresh row for every child; the tag set next is never read back in this class.
        View item = View.inflate(context, R.layout.view_index_recent_item, null);
        IndexRecentViewHolder holder = new IndexRecentViewHolder(item);
        item.setTag(holder);
        LinearLayout.LayoutParams ll;
        // The last child of a group is 105 dp tall with 20 dp of bottom padding, and the others
        // are 110 dp; in a group of 4, child 3 is the shorter one.
        if (i1 == weekActiveList.get(i).getList().size() - 1) {
            ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 105));
            item.setPadding(item.getPaddingLeft(), item.getPaddingTop(), item.getPaddingRight(), DensityUtil.dp2px(context, 20));
        } else {
            ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 110));
        }
        item.setLayoutParams(ll);
        holder.tvTime.setTypeface(Utility.getThinTypeFace(context));
        holder.tvDate.setTypeface(Utility.getThinTypeFace(context));
        // The cast requires getList() to hold ActiveBean elements; any other type throws
        // ClassCastException.
        ActiveBean bean = (ActiveBean) weekActiveList.get(i).getList().get(i1);
        holder.tvDate.setText(bean.getTime());
        holder.tvTime.setText(bean.getHour());
        holder.tvProject.setText(bean.getTitle());
        holder.tvStadium.setText(bean.getAddress());
        holder.tvStatus.setText(bean.getStatus_raw());
        IndexChildViewUtils.ActiveItemStatus(holder, bean.getStatus());
        return item;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child row can be selected, so child click listeners receive taps.
        return true;
    }
}
