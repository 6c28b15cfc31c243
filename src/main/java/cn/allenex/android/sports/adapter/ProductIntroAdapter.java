/*
 * Fills name/value rows through BaseListViewAdapter, which supplies row reuse and calls convert
 * once per row with the entry at that position.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.product.InfoChildEntity;

import java.util.List;

/**
 * 商品详情“介绍”页的列表，每行一条“名称：内容”。
 * 与确认订单页的说明列表（MyPlaceOrderAdapter）同样的名称/内容两列行布局。
 */
public class ProductIntroAdapter extends BaseListViewAdapter<InfoChildEntity> {

    public ProductIntroAdapter(Context context, List<InfoChildEntity> list) {
        // Every row uses item_list_place_order.
        super(context, list, R.layout.item_list_place_order);
    }

    @Override
    public void convert(CommonViewHolder holder, InfoChildEntity bean) {
        // The question and answer views hold the entry's name and value.
        TextView name = holder.getView(R.id.question);
        TextView value = holder.getView(R.id.answer);
        name.setText(bean.getName());
        value.setText(bean.getValue());
    }
}
