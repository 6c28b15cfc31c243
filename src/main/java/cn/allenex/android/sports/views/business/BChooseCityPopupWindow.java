/*
 * Shows a city list as a full-width popup whose rows come from the given BCitysBean list, each row
 * showing that bean's title. The constructor stores the activity and list, then initData inflates
 * the layout and wires the ListView, and finally calls initPopupWindow to size the window and
 * install a touch listener on the root view. A row tap closes the popup and passes the row
 * position, not the bean, to the callback if one is set, so the caller indexes its own list. On
 * newer platforms showAsDropDown recomputes the height from the anchor before showing.
 */
package cn.allenex.android.sports.views.business;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.business.BCitysBean;
import cn.allenex.android.sports.utils.Utility;

import java.util.List;

public class BChooseCityPopupWindow extends PopupWindow {

    private View mMenuView;
    private Activity context;
    private ListView mLvEnterpriseChooseCity;
    private List<BCitysBean> list;
    /**
     * Optional; when it is left null a row tap still dismisses the popup but reports nothing.
     */
    private PostPositionCityCallBack postPositionCityCallBack;

    public BChooseCityPopupWindow(Activity context, List<BCitysBean> list) {
        super(context);
        this.list = list;
        this.context = context;
        initData();
    }

    public void setPostPositionCityCallBack(PostPositionCityCallBack postPositionCityCallBack) {
        this.postPositionCityCallBack = postPositionCityCallBack;
    }

    public void initData() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        //引入窗口配置文件
        mMenuView = inflater.inflate(R.layout.activity_enterprise_choose_location_pop_view, null);
        //获取城市列表组件
        mLvEnterpriseChooseCity = (ListView) mMenuView.findViewById(R.id.lv_choose_city);
        mLvEnterpriseChooseCity.setAdapter(new MyAdapter());
        //设置单击事件
        mLvEnterpriseChooseCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The popup is dismissed before the callback runs, so the callback sees it already
                // closed.
                dismiss();
                if (postPositionCityCallBack != null) {
                    postPositionCityCallBack.postPosition(position);
                }
            }
        });
        //调用方法
        initPopupWindow();
    }

    /**
     * 重写showAsDropDown方法，让popWindow在指定控件下面，高度根据屏幕高度获取
     *
     * @param anchor
     */
    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the height becomes the space between the anchor's visible bottom edge
        // and the screen bottom; for example, 1920 pixels tall with the anchor ending at 300 gives
        // 1620. Older versions keep the height set in initPopupWindow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    public void initPopupWindow() {
        //设置popupWindow中的view
        this.setContentView(mMenuView);
        //设置popupWindow的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Height is the second entry of Utility.initScreenSize minus the status bar height; on API
        // 24 and up, showAsDropDown overrides it.
        this.setHeight(Utility.initScreenSize(context)[1] - Utility.getStatusBarHeight(context));


        //设置popupWindow可点击
        this.setFocusable(true);
        //设置popupWindow的背景颜色
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        colorDrawable.setAlpha(100);
        this.setBackgroundDrawable(colorDrawable);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are measured against the bottom of the pop_choose_location view inside
                // the root; a release below that edge closes the popup.
                int bottom = mMenuView.findViewById(R.id.pop_choose_location).getBottom();
                // Before layout the bottom reads 0, so it falls back to half the first entry of
                // initScreenSize plus 100 dp converted by dip2px.
                if (bottom == 0) {
                    bottom = Utility.initScreenSize(context)[0] / 2 +
                            Utility.dip2px(context, 100);
                }
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {//触摸时ACTION_DOWN,抬起是ACTION_UP
                    if (y > bottom) {//点击菜单以外的区域时关闭弹窗
                        dismiss();
                    }
                }

                // Returning true consumes every touch that reaches the root, whether or not it
                // closed the popup.
                return true;
            }
        });
    }

    /**
     * Builds a row view for each position from the title of list.get(position); the count comes
     * from the constructor's list, so that list must be non-null.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(context).inflate(R.layout.activity_enterprise_choose_location_pop_view_item,null);
            TextView mTvChooseCity = (TextView) view.findViewById(R.id.mTvChooseCity);
            mTvChooseCity.setText(list.get(position).getTitle());

            return view;
        }
    }

    public interface PostPositionCityCallBack {
        void postPosition(int position);
    }
}
