/*
 * Fills a ListView with venue recommendations, three rows by default, each showing the venue
 * title, a struck-through original price and a shown price. The price column widths come from the
 * constructor and are applied once, when a row is first inflated, so all rows share the same
 * widths. Rows are recycled through a ViewHolder stored as the view's tag. addItemNum changes how
 * many rows appear when the list holds more than three entries.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.gyms.ProductEntity;

import java.util.List;

public class GymsRecommendAdapter extends BaseAdapter {

    private int itemCount = 3;
    private List<ProductEntity> list;
    private LayoutInflater inflater;
    /**
     * Pixel widths for the two price columns; a max_price of 0 also hides the original-price
     * column.
     */
    private int max_coupon;
    private int max_price;

    public GymsRecommendAdapter(Context context, List<ProductEntity> data, int max_coupon, int max_price) {
        this.list = data;
        this.max_coupon = max_coupon;
        this.max_price = max_price;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() { // 设置个数
        // With five entries the count is itemCount (3 unless changed); with two entries it is 2,
        // so the cap applies only to lists longer than three.
        return list.size() > 3 ? itemCount : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_gyms_recommend_list_item, null);
            // 线上价格
            viewHolder.tv_old_price = (TextView) convertView.findViewById(R.id.tv_old_price);
            // 线下价格
            viewHolder.tv_coupon_price = (TextView) convertView.findViewById(R.id.tv_coupon_price);
            // 场地名
            viewHolder.tvCircleName = (TextView) convertView.findViewById(R.id.tv_circie_name);

            // Widths are set only on first inflation, because recycled rows keep them.
            viewHolder.tv_old_price.setWidth(max_price);
            viewHolder.tv_old_price.setGravity(Gravity.LEFT);

            viewHolder.tv_coupon_price.setWidth(max_coupon);
            viewHolder.tv_coupon_price.setGravity(Gravity.LEFT);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvCircleName.setText(list.get(position).getTitle());

        if (!TextUtils.isEmpty(list.get(position).getPrice_hide_str())) {
            String priceHide = list.get(position).getPrice_hide_str();
            // 原价加删除线
            SpannableString priceOld = new SpannableString(priceHide);
            // The span covers the whole string, from index 0 to its length.
            priceOld.setSpan(new StrikethroughSpan(), 0, priceHide.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_old_price.setText(priceOld);
        } else {
            // Empty values clear the text so a recycled row does not show the previous entry's
            // price.
            viewHolder.tv_old_price.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getPrice_show_str())) {
            String priceShow = list.get(position).getPrice_show_str();
            viewHolder.tv_coupon_price.setText(priceShow);
        } else {
            viewHolder.tv_coupon_price.setText("");
        }
        // Visibility is set in both branches because a recycled view may carry either state.
        if (max_price == 0) {
            viewHolder.tv_old_price.setVisibility(View.GONE);
        } else {
            viewHolder.tv_old_price.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Keep num within list.size(), since getView indexes the list by position.
     */
    public void addItemNum(int num) {
        itemCount = num;
    }

    class ViewHolder {
        TextView tvCircleName, tv_old_price, tv_coupon_price;
    }
}
