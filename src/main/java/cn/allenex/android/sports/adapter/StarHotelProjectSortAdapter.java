package cn.allenex.android.sports.adapter;

import cn.allenex.android.sports.bean.hotel.MenuBean;
import cn.allenex.android.sports.ui.AppConfig;

import java.util.List;

/**
 * 下拉筛选弹窗（PopupWindowDropDown）“附近”的二级列表适配器。
 * 二级的选择记在 AppConfig.MENU_CHILD_POSITION（LemonBookingPopItemsOnClick 写入，换一级时归零），
 * 所以该位置的行用主题色显示为选中。
 */
public class StarHotelProjectSortAdapter extends TitleRowAdapter<MenuBean> {

    /**
     * mDatas is the popup's own child list, refilled in place when another first-level row is picked.
     */
    public StarHotelProjectSortAdapter(List<MenuBean> mDatas) {
        super(mDatas);
    }

    @Override
    protected String getTitle(MenuBean bean) {
        return bean.getTitle();
    }

    @Override
    protected boolean isChecked(int position, MenuBean bean) {
        return position == AppConfig.MENU_CHILD_POSITION;
    }
}
