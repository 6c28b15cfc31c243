/*
 * Adds a per-row background to the TitleRowAdapter rows when flag is 0. Text and text colour come
 * from the base class, with selection read from each bean's isCheck; getView then paints the row
 * white or transparent by the same flag. Other flags leave the background untouched.
 */
package cn.allenex.android.sports.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import cn.allenex.android.sports.bean.hotel.MenuBean;

import java.util.List;

/**
 * 下拉筛选弹窗（PopupWindowDropDown）第一列的适配器，flag 与 LemonBookingPopItemsOnClick 的一致：
 * 0 为“附近”的一级列表（右侧还有二级列表），2/3/4 为项目、排序、价格的整行列表。
 * 每行显示 title，选中项（isCheck）用主题色；flag 0 的选中行再用白底，和右侧白色的二级列表连成一片。
 */
public class StarHotelSortAdapter extends TitleRowAdapter<MenuBean> {

    /**
     * Fixed at construction; only 0 changes how rows are drawn.
     */
    private int flag;

    public StarHotelSortAdapter(int flag, List<MenuBean> mDatas) {
        super(mDatas);
        this.flag = flag;
    }

    @Override
    protected String getTitle(MenuBean bean) {
        return bean.getTitle();
    }

    @Override
    protected boolean isChecked(int position, MenuBean bean) {
        // Ignores the position: selection is stored on the beans themselves.
        return bean.isCheck();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class returns the cell it built or reused, already holding title and colour.
        View row = super.getView(position, convertView, parent);
        // Every other flag skips this, so those rows keep the plain background set when the cell
        // was created.
        if (flag == 0) {
            // The list itself has the grey background for flag 0, so unchecked rows stay
            // transparent.
            row.setBackgroundColor(mDatas.get(position).isCheck() ? Color.WHITE : Color.TRANSPARENT);
        }
        return row;
    }
}
