package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.hotel.MenuBean;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.List;

/**
 * 下拉筛选弹窗（PopupWindowDropDown）第一列的适配器，flag 与 LemonBookingPopItemsOnClick 的一致：
 * 0 为“附近”的一级列表（右侧还有二级列表），2/3/4 为项目、排序、价格的整行列表。
 * 每行显示 title，选中项（isCheck）用主题色；flag 0 的选中行再用白底，和右侧白色的二级列表连成一片。
 */
public class StarHotelSortAdapter extends BaseAdapter {

    private int flag;
    private List<MenuBean> mDatas;

    public StarHotelSortAdapter(int flag, List<MenuBean> mDatas) {
        this.flag = flag;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        TextView tvTitle;
        if (convertView == null) {
            // 代码生成的行：45dp 高，左右 15dp 内边距
            tvTitle = new TextView(context);
            tvTitle.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 45)));
            tvTitle.setGravity(Gravity.CENTER_VERTICAL);
            tvTitle.setPadding(DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 15), 0);
            tvTitle.setTextSize(14);
            tvTitle.setSingleLine(true);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            convertView = tvTitle;
        } else {
            tvTitle = (TextView) convertView;
        }
        MenuBean bean = mDatas.get(position);
        tvTitle.setText(bean.getTitle());
        tvTitle.setTextColor(ContextCompat.getColor(context, bean.isCheck() ? R.color.project_theme_color : R.color.new_basecolor_textcolor));
        if (flag == 0) {
            // The list itself has the grey background for flag 0, so unchecked rows stay
            // transparent.
            tvTitle.setBackgroundColor(bean.isCheck() ? Color.WHITE : Color.TRANSPARENT);
        }
        return convertView;
    }
}
