/*
 * Turns a tap in a drop-down popup menu into an event-bus message. Each message carries the tapped
 * position in a Bundle, and flag picks the rest. Flag 0 marks the tapped MenuBean as the only
 * checked one, refreshes the adapter and attaches that bean's sub-list under "nearbylist". Flags 1
 * to 4 attach the whole list under their own key and close the popup. Flag 1 also records the
 * tapped index in AppConfig.MENU_CHILD_POSITION. Shared AppConfig fields link a parent-menu tap to
 * the child selection made afterwards.
 */
package cn.allenex.android.sports.listener;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.allenex.android.sports.adapter.StarHotelSortAdapter;
import cn.allenex.android.sports.bean.hotel.MenuBean;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.widget.PopupWindowDropDown;

import java.io.Serializable;
import java.util.List;

/**
 * 点击item
 */
public class LemonBookingPopItemsOnClick implements AdapterView.OnItemClickListener {
    /**
     * Read only on the flag 0 path, where notifyDataSetChanged is called; the
     * context-and-list-only constructor leaves it null.
     */
    private StarHotelSortAdapter mAdapter;
    private PopupWindowDropDown popWindow;
    private List<MenuBean> listBean;
    private Context context;
    private int flag;
    private String[] array;

    public LemonBookingPopItemsOnClick(PopupWindowDropDown popWindow, List<MenuBean> listBean,
                                       StarHotelSortAdapter mAdapter, int flag) {
        this.flag = flag;
        this.listBean = listBean;
        this.mAdapter = mAdapter;
        this.popWindow = popWindow;
    }

    public LemonBookingPopItemsOnClick(Context context, List<MenuBean> listBean,
                                       PopupWindowDropDown popWindow, StarHotelSortAdapter mAdapter, int flag) {
        this.flag = flag;
        this.context = context;
        this.listBean = listBean;
        this.mAdapter = mAdapter;
        this.popWindow = popWindow;
    }

    public LemonBookingPopItemsOnClick(Context context, List<MenuBean> listBean,
                                       PopupWindowDropDown popWindow, int flag) {
        this.flag = flag;
        this.context = context;
        this.popWindow = popWindow;
        this.listBean = listBean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message msg = Message.obtain();
        Bundle bd = new Bundle();
        bd.putInt("position", position);
        // 根据flag确定消息的键
        String key = null;
        // For flag 0 or any value outside 1 to 4 the key stays null; flag 0 uses its own fixed key
        // below.
        if (flag == 1)
            key = "nearby";
        else if (flag == 2)
            key = "project";
        else if (flag == 3)
            key = "sort";
        else if (flag == 4)
            key = "price";
        switch (flag) {
            case 0:
                // Choosing a different parent row than the one recorded in AppConfig.MENU_POSITION
                // resets the remembered child selection to the first entry; tapping the same row
                // again keeps it.
                if (position != AppConfig.MENU_POSITION) {
                    AppConfig.MENU_CHILD_POSITION = 0;
                }
                // Single choice: the tapped bean is checked, then every other bean is unchecked,
                // e.g. tapping index 2 of 4 leaves only index 2 checked.
                listBean.get(position).setCheck(true);
                for (int i = 0; i < listBean.size(); i++) {
                    if (i != position)
                        listBean.get(i).setCheck(false);
                }
                mAdapter.notifyDataSetChanged();
                msg.obj = "nearbylist";
                // Sends only the tapped bean's child list, cast to Serializable; the popup is not
                // dismissed on this path.
                bd.putSerializable("nearbylist", (Serializable) listBean.get(position).getList());
                msg.setData(bd);
                break;
            case 1:
                // No break here: flag 1 stores the tapped index as the child selection, then falls
                // through to the handling shared with flags 2 to 4.
                AppConfig.MENU_CHILD_POSITION = position;
            case 2:
            case 3:
            case 4:
                msg.obj = key;
                // The whole list goes into the bundle under the flag's key, while the tapped index
                // travels separately under "position".
                bd.putSerializable(key, (Serializable) listBean);
                msg.setData(bd);
                popWindow.dismiss();
                break;
        }
        // Posted for every flag; a flag with no case posts a message with no obj and no data,
        // because setData is called only inside the cases.
        UIHelper.postEventBus(msg);
    }
}
