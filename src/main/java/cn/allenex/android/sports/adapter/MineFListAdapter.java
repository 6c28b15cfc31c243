/*
 * Builds a list of rows from KeyValueBean entries, each showing its title, using a parallel list
 * of icon resource ids. Each getView inflates a new row and binds it through MineViewHolder. Rows
 * whose bean is checked get the icon at the same position, the new_basecolor_white_textcolor
 * background and visible flag and more images. Other rows get background_gray with both images
 * hidden, and every row's tag is its bean.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.KeyValueBean;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.List;

public class MineFListAdapter extends BaseAdapter {

    private Context context;
    private List<KeyValueBean> strArray;
    /**
     * Indexed by the same position as strArray, so it needs an entry at every position whose bean
     * is checked.
     */
    private List<Integer> iconArray;

    public MineFListAdapter(Context context, List<KeyValueBean> str, List<Integer> icon) {
        super();
        this.context = context;
        strArray = str;
        iconArray = icon;
    }

    /**
     * Only strArray sets the row count; iconArray's size is never checked.
     */
    public int getCount() {
        return strArray.size();
    }

    public Object getItem(int position) {
        return strArray.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View item = View.inflate(context, R.layout.item_list_minefragment, null);
        MineViewHolder holder = new MineViewHolder(item);
        // Every row is fixed at 50 dp tall and full width.
        AbsListView.LayoutParams ll = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(context, 50));
        holder.rlItem.setLayoutParams(ll);
        KeyValueBean keyValueBean = strArray.get(position);
        holder.tvTag.setText(keyValueBean.getTitle());
        if (keyValueBean.isCheck()) {
            // iconArray is read only for checked items, but the list must still reach this
            // position.
            holder.ivFlag.setImageResource(iconArray.get(position));
            holder.rlItem.setBackgroundColor(context.getResources()
                    .getColor(R.color.new_basecolor_white_textcolor));
            holder.ivFlag.setVisibility(View.VISIBLE);
            holder.ivMore.setVisibility(View.VISIBLE);
        } else {
            // Both branches set background and visibility, so every row state is set explicitly.
            holder.rlItem.setBackgroundColor(context.getResources()
                    .getColor(R.color.background_gray));
            holder.ivFlag.setVisibility(View.GONE);
            holder.ivMore.setVisibility(View.GONE);
        }
        // The bean is stored as the tag, so a click handler can read it back from the row view.
        item.setTag(strArray.get(position));
        return item;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MineViewHolder {

        @BindView(R.id.mine_listview_item_rl)
        RelativeLayout rlItem;
        @BindView(R.id.minefragment_item_iv_flag)
        ImageView ivFlag;
        @BindView(R.id.minefragment_item_tv_title)
        TextView tvTag;
        @BindView(R.id.minefragment_item_iv_more)
        ImageView ivMore;

        public MineViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
