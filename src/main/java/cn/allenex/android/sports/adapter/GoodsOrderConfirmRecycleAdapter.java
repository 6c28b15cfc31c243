/*
 * Lays out an order confirmation list as header rows, then one row per OrderConfirmBean, then
 * footer rows, with their counts held in mHeaderCount (0) and mBottomCount (1). getItemViewType,
 * getItemCount, isHeaderView and isBottomView all derive from those two counts plus
 * getContentItemCount, so changing a count shifts every position consistently. onCreateViewHolder
 * inflates the layout for the chosen type. onBindViewHolder fills content rows from the bean at
 * position minus the header count and fills the footer with the express text. setUnit and
 * setExpress take effect only for rows bound after they are called.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.viewholder.OrderConfirmFooterHolder;
import cn.allenex.android.sports.adapter.viewholder.OrderConfirmHeaderHolder;
import cn.allenex.android.sports.adapter.viewholder.OrderConfirmViewHolder;
import cn.allenex.android.sports.bean.goods.OrderConfirmBean;
import cn.allenex.android.sports.interfaces.GoodsItemClickInterface;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class GoodsOrderConfirmRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    private List<OrderConfirmBean> datas;
    private Context context;
    private int mHeaderCount = 0;//头部View个数
    private int mBottomCount = 1;//底部View个数
    /**
     * Both strings default to empty, so rows bound before the setters run show the bare price and
     * a blank footer.
     */
    private String express = "";
    private String unit = "";

    public void setExpress(String express) {
        this.express = express;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    GoodsItemClickInterface listener;

    public boolean isHeaderView(int position) {
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    public boolean isBottomView(int position) {
        // With no header and three beans, positions 3 and above count as footer positions.
        return mBottomCount != 0 && position >= (mHeaderCount + getContentItemCount());
    }

    public GoodsOrderConfirmRecycleAdapter(Context context, List<OrderConfirmBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(GoodsItemClickInterface listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs first, so a position that meets both tests is treated as a header;
        // with 0 header, 3 content and 1 footer rows, positions 0–2 are content and 3 is the
        // footer.
        int dataItemCount = getContentItemCount();
        if (mHeaderCount != 0 && position < mHeaderCount) {
            //头部View
            return ITEM_TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            //底部View
            return ITEM_TYPE_BOTTOM;
        } else {
            //内容View
            return ITEM_TYPE_CONTENT;
        }

    }

    public int getContentItemCount() {
        return datas.size();
    }

    @Override
    public int getItemCount() {
        // The footer count is always added, so an empty data list still yields one row, the
        // footer.
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type outside the three constants, which getItemViewType does not
        // return.
        RecyclerView.ViewHolder holder = null;
        View v;
        if (viewType == ITEM_TYPE_HEADER) {
            v = LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview_header_orderconfirm_zumbastore, parent, false);
            holder = new OrderConfirmHeaderHolder(v);
        } else if (viewType == ITEM_TYPE_CONTENT) {
            v = LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview_orderconfirm_zumbastore, parent, false);
            holder = new OrderConfirmViewHolder(v, listener);
        } else if (viewType == ITEM_TYPE_BOTTOM) {
            v = LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview_footer_orderconfirm_zumbastore, parent, false);
            holder = new OrderConfirmFooterHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderConfirmViewHolder) {
            // Subtracting mHeaderCount maps an adapter position back to a list index; with no
            // header rows the index is the position itself.
            final OrderConfirmBean bean = datas.get(position - mHeaderCount);//在这里进行了转换
            ((OrderConfirmViewHolder)holder).tv_name.setText(bean.getName());
            ((OrderConfirmViewHolder)holder).tv_color.setText(bean.getSku());
            ((OrderConfirmViewHolder)holder).tv_size.setVisibility(View.INVISIBLE);
            ((OrderConfirmViewHolder)holder).tv_price.setText(unit + bean.getPrice());
            ((OrderConfirmViewHolder)holder).tv_num.setText("x " + bean.getNum());
            ((OrderConfirmViewHolder)holder).tv_item.setVisibility(View.INVISIBLE);
            ImageGlideUtil.getInstance().load(((OrderConfirmViewHolder)holder).iv_icon, bean.getImage(), R.mipmap.lemon_medium_default);

        } else if (holder instanceof OrderConfirmFooterHolder) {
            ((OrderConfirmFooterHolder)holder).tv_expressfee.setText(express);
        }
    }
}
