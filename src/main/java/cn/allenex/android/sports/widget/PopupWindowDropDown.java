/*
 * Builds a full-screen dropdown filter popup from a list of MenuBean items. With flag 0 it shows
 * two half-width columns: the parent list and the sub-list of the item at AppConfig.MENU_POSITION.
 * Any other flag shows only the parent list at full width. Item taps go to
 * LemonBookingPopItemsOnClick, and "nearbylist" EventBus messages move the selected position and
 * refill the child column. The popup is registered with EventBus at construction and on each show,
 * and dismiss unregisters it. AppConfig.MENU_POSITION is global state read here and written by the
 * message handler.
 */
package cn.allenex.android.sports.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.StarHotelProjectSortAdapter;
import cn.allenex.android.sports.adapter.StarHotelSortAdapter;
import cn.allenex.android.sports.bean.hotel.MenuBean;
import cn.allenex.android.sports.listener.LemonBookingPopItemsOnClick;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 下拉筛选弹窗
 */
public class PopupWindowDropDown extends PopupWindow {
    private View mMenuView;
    private int flag;
    private Activity context;
    /**
     * Holds the same MenuBean objects as DropDownList, so setting check flags here also changes
     * what the parent adapter shows.
     */
    private List<MenuBean> mListTemp = new ArrayList<>();
    /**
     * Backing list of the child adapter. It is cleared and refilled in place, so the adapter keeps
     * the same list object.
     */
    private List<MenuBean> mListSort = new ArrayList<>();
    private List<MenuBean> DropDownList = new ArrayList<>();
	private StarHotelProjectSortAdapter mProjectAdapter;

    public PopupWindowDropDown(Activity context, List<MenuBean> list, int flag) {
        super(context);
        // These fields are set before initData runs, since it reads all three.
        this.DropDownList = list;
        this.context = context;
        this.flag = flag;
        // Registered so that "nearbylist" messages can refresh the second column. dismiss
        // unregisters it, and showAsDropDown registers it again.
        UIHelper.registerEventBus(this);
        initData();
    }

    public void initData() {
        int width = Utility.initScreenSize(context)[0];
        int height = Utility.initScreenSize(context)[1];
        mMenuView = View.inflate(context, R.layout.view_sort_pop_list, null);
        ListView parentList = UIHelper.getView(mMenuView, R.id.pop_list_parent_container);
        ListView lvProductDetail = UIHelper.getView(mMenuView, R.id.pop_list_child_container);
        // Gray parent column for the two-column layout, white for the single list.
        parentList.setBackgroundColor(flag == 0 ? ContextCompat.getColor(context, R.color.bg_list_gray) : Color.WHITE);
        // A null list leaves the popup without content, size or background, since initPopupWindow
        // is called only inside this branch.
        if (DropDownList != null) {
            mListTemp.addAll(DropDownList);
            // The parent list spans the full width and half the screen height. With flag 0 this is
            // replaced below by half the width, for example 540 by 960 on a 1080 by 1920 screen.
            parentList.setLayoutParams(setLayoutParams(width, height / 2));
            StarHotelSortAdapter adapter = new StarHotelSortAdapter(flag, DropDownList);
            parentList.setAdapter(adapter);
            parentList.setOnItemClickListener(new LemonBookingPopItemsOnClick(this, DropDownList, adapter, flag));
            if (flag == 0) {
                parentList.setLayoutParams(setLayoutParams(width / 2, height / 2));
                // Marks only the item at AppConfig.MENU_POSITION as checked; a position beyond the
                // list leaves every item unchecked.
                for (int i = 0; i < mListTemp.size(); i++) {
                    if (i == AppConfig.MENU_POSITION) {
                        mListTemp.get(i).setCheck(true);
                    } else {
                        mListTemp.get(i).setCheck(false);
                    }
                }
                lvProductDetail.setLayoutParams(setLayoutParams(width / 2, height / 2));
                // With an out-of-range position no child adapter is created, so mProjectAdapter
                // stays null and onMessageEvent ignores later messages.
                if (AppConfig.MENU_POSITION < mListTemp.size()) {
                    mListSort.clear();
                    mListSort.addAll(mListTemp.get(AppConfig.MENU_POSITION).getList());
                    mProjectAdapter = new StarHotelProjectSortAdapter(mListSort);
                    lvProductDetail.setAdapter(mProjectAdapter);
                    lvProductDetail.setOnItemClickListener(new LemonBookingPopItemsOnClick(context, mListSort, this, 1));
                }
            }
            initPopupWindow();
        }
    }

    public LinearLayout.LayoutParams setLayoutParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is set to the space below the anchor instead of MATCH_PARENT. For
        // example, an anchor ending at y 400 on a 1920-pixel screen gives 1520.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        // Registers again after an earlier dismiss; the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            UIHelper.registerEventBus(this);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismiss, including the one from the outside-touch handler, unregisters from
        // EventBus.
        UIHelper.unregisterEventBus(this);
    }

    /**
     * @return void
     * @Title: initPopupWindow
     * @Description: 实例化PopupWindow
     */
    private void initPopupWindow() {
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        dw.setAlpha(100);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bottom of the dropdown list view is the tap boundary; a release below it
                // closes the popup.
                View mv = mMenuView.findViewById(R.id.pop_dropdownList);
                int height = mv.getBottom();
                // Before layout the bottom is 0, so half the screen's first dimension plus 100 dp
                // is used instead.
                if (height == 0) {
                    height = Utility.initScreenSize(context)[0]/2 + Utility.dip2px(context, 100);
                }
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, including down and move
                // events.
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        // msg.obj must be a non-null String, or this line throws.
        String strEventType = (String) msg.obj;
        if (strEventType.equals("nearbylist")) {
            Bundle bundle = msg.getData();// 取出bundle
            // The child adapter built in initData exists only for flag 0 with a position in range.
            if (bundle != null && mProjectAdapter != null) {
                // A missing "position" reads as 0, and the position must lie within DropDownList
                // or the get call throws.
                AppConfig.MENU_POSITION = bundle.getInt("position");
                mListSort.clear();
                mListSort.addAll(DropDownList.get(AppConfig.MENU_POSITION).getList());
                mProjectAdapter.notifyDataSetChanged();
            }
        }
    }
}
