/*
 * Feeds ZumbaGoodsBean products to an AdapterView, one card per product. Each card has a square
 * image, names, optional SKU text, a price and a struck-through list price. Rows are reused
 * through a StoreItemViewHolder kept in the view tag, and that holder is also handed the click
 * listener.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.viewholder.StoreItemViewHolder;
import cn.allenex.android.sports.bean.goods.ZumbaGoodsBean;
import cn.allenex.android.sports.interfaces.GoodsItemClickInterface;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

/**
 * 商品列表适配器
 */

public class GoodsListAdapter extends BaseAdapter {
    private Context context;
    private GoodsItemClickInterface listener;
    private List<ZumbaGoodsBean> list;
    //头部类型
    private int TYPE_CONTENT = 0;
    private int TYPE_HEADER = 1;
    private int mHeaderCount = 1;

    public GoodsListAdapter(Context context, List<ZumbaGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The listener only reaches holders created after this call, since getView passes it in at
     * inflation. Recycled rows keep the listener they were built with.
     */
    public void setOnItemClickListener(GoodsItemClickInterface listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
       return list.size();
    }

    @Override
    public Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The item id is simply the list position.
        return index;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        StoreItemViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview_item_zumbastore, viewGroup, false);
            viewHolder = new StoreItemViewHolder(view, listener);
            view.setTag(viewHolder);
        } else {
            viewHolder = (StoreItemViewHolder) view.getTag();
        }
        ZumbaGoodsBean goodsBean = list.get(i);
        viewHolder.tv_name.setText(goodsBean.getEn_name()+goodsBean.getZh_name());
        // For example, 1080px gives (1080-10)/2 = 535, and the image is a 535px square.
        int width = (Utility.initScreenSize(context)[0] - 2 * 5) / 2;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        viewHolder.iv_background.setLayoutParams(lp);
        ImageGlideUtil.getInstance().load(viewHolder.iv_background,goodsBean.getImage(), R.mipmap.lemon_small_default);
        viewHolder.tv_englishname.setText(goodsBean.getEn_name());
        viewHolder.tv_name.setText(goodsBean.getZh_name());
        // SKU text is shown only when non-empty; otherwise its view is GONE and takes no space.
        if (Utility.isNotNullOrEmpty(goodsBean.getSku())) {
            viewHolder.tv_color.setText(goodsBean.getSku());
            viewHolder.tv_color.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_color.setVisibility(View.GONE);
        }
        viewHolder.tv_unit.setText(goodsBean.getUnit());
        // The current price is shown as given, without the unit prefix; the unit goes in its own
        // view.
        viewHolder.tv_currentprice.setText(goodsBean.getItem_price());
        // The list price is prefixed with the unit and drawn with strike-through plus
        // anti-aliasing. setFlags replaces the paint's other flags. With no list price the text is
        // cleared.
        if (Utility.isNotNullOrEmpty(goodsBean.getShow_price())) {
            viewHolder.tv_showPrice.setText(goodsBean.getUnit() + goodsBean.getShow_price());
            viewHolder.tv_showPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
        } else {
            viewHolder.tv_showPrice.setText("");
        }
        return view;
    }

}
