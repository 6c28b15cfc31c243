/*
 * Backs a list of ActiveBean items. Each row shows the item's name and a background image loaded
 * through ImageGlideUtil, with a height of half the first value from Utility.initScreenSize. Rows
 * are recycled through the ActiveViewHolder kept as the view's tag.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.viewholder.ActiveViewHolder;
import cn.allenex.android.sports.bean.goods.ActiveBean;
import cn.allenex.android.sports.interfaces.GoodsItemClickInterface;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

/**
 * ActiveAdapter
 */
public class ActiveAdapter extends BaseAdapter {

    private Context context;
    private List<ActiveBean> list;
    /**
     * Handed to a holder only when its row is first inflated, so it must be set before rows are
     * created to reach them.
     */
    private GoodsItemClickInterface itemClickInterface;

    public ActiveAdapter(Context context, List<ActiveBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(GoodsItemClickInterface listener) {
        this.itemClickInterface = listener;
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
        // The position doubles as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActiveViewHolder mViewHolder;
        // Inflates a row and attaches a holder only for new rows; recycled rows reuse the holder
        // kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview_zumbaactive, parent, false);
            mViewHolder = new ActiveViewHolder(convertView, itemClickInterface);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ActiveViewHolder) convertView.getTag();
        }
        // Example: if the first value from initScreenSize is 1080, the background is 540 pixels
        // tall at full width; it is recomputed on every bind.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utility.initScreenSize(context)[0] / 2);
        mViewHolder.iv_background.setLayoutParams(params);
        mViewHolder.tv_title.setText(list.get(position).getName());
        // The image load is requested on every bind, including recycled rows, so a reused row
        // shows the new item's picture.
        ImageGlideUtil.getInstance().load(mViewHolder.iv_background, list.get(position).getImage(), R.mipmap.lemon_big_default);
        return convertView;
    }

}
