/*
 * Binds a list of ZumbaGoodsBean entries to store tiles in a RecyclerView, one tile per list
 * entry. onCreateViewHolder picks a layout by view type. getItemViewType defers to RecyclerView's
 * default of 0, which equals TYPE_CONTENT, so each holder is a StoreItemViewHolder. Each holder
 * receives the click listener at construction, so setOnItemClickListener must be called before
 * holders are created. onBindViewHolder then sizes the tile image to a fixed aspect and fills the
 * name, SKU, unit and price from the bean at the same position.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.viewholder.EmptyCartHeaderViewHolder;
import cn.allenex.android.sports.adapter.viewholder.StoreItemViewHolder;
import cn.allenex.android.sports.bean.goods.ZumbaGoodsBean;
import cn.allenex.android.sports.interfaces.GoodsItemClickInterface;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class GoodsListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ZumbaGoodsBean> list;
    private Context context;
    private int TYPE_CONTENT = 0;
    private int TYPE_HEADER = 1;
    private GoodsItemClickInterface listener;
    private int mHeaderCount = 1;

    public GoodsListRecyclerAdapter(Context context, List<ZumbaGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(GoodsItemClickInterface listener) {
        this.listener = listener;
    }

    /**
     * RecyclerView's default type is 0, the same value as TYPE_CONTENT, so the store-item branch
     * of onCreateViewHolder is the one taken.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public boolean isHeaderView(int position) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_empty_header_shoppingcart, parent, false);
            holder = new EmptyCartHeaderViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview_item_zumbastore, parent, false);
            holder = new StoreItemViewHolder(inflate, listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only store tiles read from the list, and they index it directly by position because no
        // header offset is subtracted.
        if (!(holder instanceof EmptyCartHeaderViewHolder)) {

            final ZumbaGoodsBean bean = list.get(position);
            StoreItemViewHolder icvh = (StoreItemViewHolder) holder;

            icvh.tv_name.setText(bean.getEn_name() + bean.getZh_name());

            // Each tile takes half the first screen-size value less a 10-pixel gutter, and its
            // height is 1.35 times that width; with a value of 1080, width is (1080-10)/2 = 535
            // and height is (int)(535*1.35) = 722.
            int[] screenSize = Utility.initScreenSize(context);
            int width = (screenSize[0] - 10) / 2;
            int height = (int) (width * 1.35);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            icvh.iv_background.setLayoutParams(layoutParams);
            ImageGlideUtil.getInstance().load(icvh.iv_background, bean.getImage());
            icvh.tv_englishname.setText(bean.getEn_name());
            icvh.tv_name.setText(bean.getZh_name());
            icvh.tv_color.setText(bean.getSku());
            icvh.tv_unit.setText(bean.getUnit());
            icvh.tv_currentprice.setText(bean.getItem_price());

        }
    }

    /**
     * Counts only list entries; no extra row is added for a header.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
}
