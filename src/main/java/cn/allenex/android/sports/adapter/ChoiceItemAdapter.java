/*
 * Fills list rows from ChoiceEntity items, inflating a row only when no recycled view is offered
 * and keeping its ViewHolder in the view tag. getView first applies the common text, visibility,
 * gravity and text sizes. Then the type fixed in the constructor picks the image size and any
 * extra styling, and finally the image is loaded and resized. The list is kept by reference, so
 * later changes to the caller's list are what getCount and getView see.
 */
package cn.allenex.android.sports.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.ChoiceEntity;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class ChoiceItemAdapter extends BaseAdapter {

    private List<ChoiceEntity> list = null;
    /**
     * Chooses the branch of the switch in getView for every row of this adapter; values other than
     * 1 to 5 leave the image at wrap-content size.
     */
    private int type;

    public ChoiceItemAdapter(int type, List<ChoiceEntity> list) {
        this.type = type;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so an item's id changes when items before it
        // are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_list_child_choice, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag so the else branch can recover it from a recycled
            // row without repeating the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Base width in pixels: the first value returned by AppConfig.initScreenSize minus 20 dp
        // converted by DensityUtil. Every image size in the switch is derived from it.
        int zone_1_width = AppConfig.initScreenSize(parent.getContext())[0] - DensityUtil.dp2px(parent.getContext(), 20);

        ChoiceEntity entity = list.get(position);

        //标题
        String name = TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle();
        holder.vItemChildName.setVisibility(View.VISIBLE);
        holder.vItemChildName.setText(name);

        //描述
        int visible = TextUtils.isEmpty(entity.getDesc()) ? View.GONE : View.VISIBLE;
        // The description text is set even when empty; only its visibility depends on whether it
        // is empty.
        holder.vItemChildDesc.setText(entity.getDesc());
        holder.vItemChildDesc.setVisibility(visible);

        //标题、描述文字的位置
        holder.vItemChildName.setGravity(Gravity.START);
        holder.vItemChildDesc.setGravity(Gravity.START);

        //价格、原价是否显示
        boolean price_show = !TextUtils.isEmpty(entity.getItem_price());
        int visibility = price_show ? View.VISIBLE : View.GONE;
        holder.vItemChildPrice.setText(entity.getItem_price());
        holder.vItemChildOriginalPrice.setText(entity.getShow_price());
        // Only item_price decides whether the whole price layout shows; a row with an original
        // price but no current price hides both.
        holder.vItemChildLayoutPrice.setVisibility(visibility);

        //文字大小
        holder.vItemChildName.setTextSize(14);
        holder.vItemChildDesc.setTextSize(12);

        switch (type) {
            case 1:
                // All arithmetic is integer division: with zone_1_width 1001, the width becomes
                // 500 and the height 166.
                params.width = zone_1_width / 2;
                params.height = params.width / 3;

                holder.vItemChildName.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.vItemChildDesc.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 2:
                params.width = zone_1_width / 2;
                // Multiplying before dividing keeps the two-thirds ratio: zone_1_width 1000 gives
                // a width of 500 and a height of 1000 / 3 = 333, whereas 2 / 3 computed first
                // would be 0.
                params.height = params.width * 2 / 3;

                holder.vItemChildName.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.vItemChildDesc.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 3:
                params.width = zone_1_width / 2;
                params.height = params.width * 2 / 3;
                break;
            case 4:
                // Full base width with half of it as height, e.g. 1000 by 500.
                params.width = zone_1_width;
                params.height = zone_1_width / 2;
                break;
            case 5:
                params.width = zone_1_width / 2;
                params.height = params.width * 2 / 3;

                int spacing = DensityUtil.dp2px(parent.getContext(), 20);
                holder.vItemChildName.setPadding(spacing, 0, spacing, 0);
                holder.vItemChildDesc.setPadding(spacing, 0, spacing, 0);

                holder.vItemChildDesc.setTextColor(Color.BLACK);
                holder.vItemChildName.setTextSize(12);
                holder.vItemChildDesc.setTextSize(13);
                holder.vItemChildPrice.setTextSize(18);

                //显示描述文字
                holder.vItemChildDesc.setVisibility(View.VISIBLE);
                holder.vItemChildDesc.setText(entity.getSub_title());

                //文字加删除线
                if (!TextUtils.isEmpty(entity.getShow_price())) {
                    SpannableString sp = new SpannableString(entity.getShow_price());
                    sp.setSpan(new StrikethroughSpan(), 0, entity.getShow_price().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.vItemChildOriginalPrice.setText(sp);
                }
                break;
        }

        ImageGlideUtil.getInstance().load(holder.vItemChildImage, entity.getImg(), R.mipmap.lemon_medium_default);
        // A new LayoutParams object is built on each bind, so the image size always follows the
        // current type and never keeps a recycled row's size.
        holder.vItemChildImage.setLayoutParams(params);

        return convertView;
    }

    /**
     * Holds one row's views, filled once per inflated row by ButterKnife.bind through
     * ChoiceItemAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.choice_item_child_image)
        ImageView vItemChildImage;
        @BindView(R.id.choice_item_child_name)
        TextView vItemChildName;
        @BindView(R.id.choice_item_child_desc)
        TextView vItemChildDesc;
        @BindView(R.id.choice_item_child_price)
        TextView vItemChildPrice;
        @BindView(R.id.choice_item_child_original_price)
        TextView vItemChildOriginalPrice;
        @BindView(R.id.choice_item_child_layout_price)
        RelativeLayout vItemChildLayoutPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
