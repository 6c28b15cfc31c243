/*
 * Lists the price options of a course in a purchase popup. Each row shows the PricesEntity labels,
 * a struck-through original price, the shown price, and a circle icon that is filled when the
 * entry is checked. The row count is capped: lists of three or fewer show every entry, while
 * longer lists show itemCount rows, which starts at 3 and is changed by addItemNum. max_price and
 * max_coupon come from the caller and fix the pixel widths of the two price columns so they line
 * up across rows. A max_price of 0 hides the original-price column on every row.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.product.PricesEntity;
import cn.allenex.android.sports.ui.AppConfig;

import java.util.List;

/**
 * 课程的悬浮购买页面的adapter
 */

public class ProductPriceListAdapter extends BaseAdapter {
    /**
     * Column widths in pixels, passed to setWidth; max_price also serves as the switch that shows
     * or hides the original price.
     */
    private int max_price, max_coupon;
    private Context context;
    private List<PricesEntity> list;
    private LayoutInflater inflater;

    public ProductPriceListAdapter(Context context, List<PricesEntity> list, int max_coupon, int max_price) {
        this.list = list;
        this.max_coupon = max_coupon;
        this.max_price = max_price;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Used only when the list has more than 3 entries. For example, 5 entries show 3 rows until
     * addItemNum(5) is called and the adapter is refreshed.
     */
    private int itemCount = 3;

    @Override
    public int getCount() {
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
        ViewHolder holder;
        // Widths and left gravity are applied only when a row is first inflated; recycled rows
        // keep them through the tag-stored holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_list_product_classes, null);
            // 课程类型
            holder.tvCircleName = (TextView) convertView.findViewById(R.id.tv_circie_name);
            // 原价
            holder.tv_old_price = (TextView) convertView.findViewById(R.id.tv_old_price);
            holder.tv_coupon_price = (TextView) convertView.findViewById(R.id.tv_coupon_price);
            // 点击选中
            holder.iv_choose_classes = (ImageView) convertView.findViewById(R.id.iv_choose_classes);
            holder.tv_old_price.setWidth(max_price);
            holder.tv_old_price.setGravity(Gravity.LEFT);
            holder.tv_coupon_price.setWidth(max_coupon);
            holder.tv_coupon_price.setGravity(Gravity.LEFT);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position).isChecked()) {//选中
            holder.iv_choose_classes.setImageResource(R.mipmap.quan_black);
        } else {
            holder.iv_choose_classes.setImageResource(R.mipmap.quan);
        }
        // Labels are joined with three trailing spaces each, so ["A","B"] becomes "A   B   ", and
        // an empty or null label list gives "".
        StringBuffer sb = new StringBuffer();
        if (list.get(position).getLabel() != null && list.get(position).getLabel().size() > 0) {
            for (int i = 0; i < list.get(position).getLabel().size(); i++) {
                sb.append(list.get(position).getLabel().get(i) + "   ");
            }
        }

        holder.tvCircleName.setText(sb.toString());

        // The original price is shown only when it is non-empty and not the literal "0". The
        // strikethrough runs from 0 to price.length() + 1, covering the formatted price and the
        // trailing 元.
        if (!TextUtils.isEmpty(list.get(position).getOriginal_price())
                && !list.get(position).getOriginal_price().equals("0")) {
            String price = AppConfig.formatProductPrice(list.get(position).getOriginal_price());
            SpannableString deletePrice = new SpannableString(price + "元");
            deletePrice.setSpan(new StrikethroughSpan(), 0, price.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_old_price.setText(deletePrice);
        } else {
            holder.tv_old_price.setText("");
        }

        // The shown price is formatted and suffixed with 元, and an empty value blanks the text so
        // a recycled row does not keep old text.
        if (!TextUtils.isEmpty(list.get(position).getPrice_show())) {
            String price = AppConfig.formatProductPrice(list.get(position).getPrice_show());
            holder.tv_coupon_price.setText(String.format("%s元", price));
        } else {
            holder.tv_coupon_price.setText("");
        }
        // The decision uses the shared max_price rather than the row's own price, so all rows hide
        // or show this column together. A row without an original price still keeps the column's
        // width, with empty text.
        if (max_price == 0) {//不存在原价,将其隐藏
            holder.tv_old_price.setVisibility(View.GONE);
        } else {
            holder.tv_old_price.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_old_price, tv_coupon_price;
        TextView tvCircleName;//课程标签
        ImageView iv_choose_classes;
    }

    /**
     * Has an effect only when the list holds more than 3 entries, and it takes effect on the next
     * refresh.
     */
    public void addItemNum(int num) {
        this.itemCount = num;
    }
}
