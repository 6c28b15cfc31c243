package cn.allenex.android.sports.adapter;

import android.content.Context;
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
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.List;

/**
 * 下拉筛选弹窗（PopupWindowDropDown）“附近”的二级列表适配器。
 * 二级的选择记在 AppConfig.MENU_CHILD_POSITION（LemonBookingPopItemsOnClick 写入，换一级时归零），
 * 所以该位置的行用主题色显示为选中。
 */
public class StarHotelProjectSortAdapter extends BaseAdapter {

    /**
     * The popup's own child list, refilled in place when another first-level row is picked.
     */
    private List<MenuBean> mDatas;

    public StarHotelProjectSortAdapter(List<MenuBean> mDatas) {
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
        tvTitle.setText(mDatas.get(position).getTitle());
        boolean checked = position == AppConfig.MENU_CHILD_POSITION;
        tvTitle.setTextColor(ContextCompat.getColor(context, checked ? R.color.project_theme_color : R.color.new_basecolor_textcolor));
        return convertView;
    }
}
