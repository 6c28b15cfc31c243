/*
 * Shows list popups below an anchor view on one shared PopupWindow. Each Builder resets the
 * popup's base settings, then a show method inflates a layout, sets it as content and drops it
 * below the anchor while dimming the host Activity window. The dismiss listener restores full
 * opacity and clears the shared reference, so the next getInstance call creates a fresh popup. The
 * city popup reports the tapped row position. The apply popup toggles check marks and, on commit,
 * sends the joined names and ids of the checked rows through the item callback.
 */
package cn.allenex.android.sports.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.FindChooseCityAdapter;
import cn.allenex.android.sports.adapter.PopServiceApplyListAdapter;
import cn.allenex.android.sports.bean.MineServiceApplyChildBean;
import cn.allenex.android.sports.http.response.CityData;
import cn.allenex.android.sports.interfaces.ItemCallBackInterface;

import java.util.List;

/**
 * A single PopupWindow shared by the whole process until it is dismissed. Every Builder reconfigures
 * this same instance, so settings made by one Builder carry over to the next.
 */
public class CommonPopUtils extends PopupWindow {

    /**
     * Set lazily by getInstance and set back to null by a Builder's dismiss listener.
     */
    public static CommonPopUtils sInstance;

    /**
     * Creates the instance on the first call. Later calls return that same object until it is
     * dismissed.
     */
    public static CommonPopUtils getInstance() {
        // The outer check skips locking once the popup exists. The second check inside the lock
        // stops two threads that both saw null from creating two popups.
        if (sInstance == null) {
            synchronized (CommonPopUtils.class) {
                if (sInstance == null) {
                    sInstance = new CommonPopUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * On Android 7.0 and later, any height set before this call is replaced, including the
     * WRAP_CONTENT set in showCityPopDialog. Older versions keep it.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0系统解决PopUpWindow弹出位置的方案
            //高度设为锚点下方到屏幕底部的距离
            Rect visibleFrame = new Rect();
            // Fills visibleFrame with the anchor's visible area in root-view coordinates, so its
            // bottom marks where the space below the anchor starts.
            anchor.getGlobalVisibleRect(visibleFrame);
            // With a display 1920 pixels high and an anchor whose visible rectangle ends at y =
            // 300, the popup gets 1620 pixels.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Used by showCityPopDialog, which passes the zero-based position of the tapped row after the
     * popup has been dismissed.
     */
    public interface PostPositionCityCallBack {
        void postPosition(int position);
    }

    /**
     * Keeps one Context in Params and a reference to the shared popup. That context must be an
     * Activity, because setBackgroundAlpha casts it to one.
     */
    public static class Builder {
        private ListView lvContent;
        private Button btnCommit;
        /**
         * This is read in initPopWindow, which runs in the constructor. Calling setCanCancel
         * afterwards also updates outside-touch dismissal on the shared popup.
         */
        private boolean canCancel = true;
        private final Params p = new Params();              //数据
        private CommonPopUtils popupWindow;
        private String alertTitle;
        private String alertContent;
        private String alertOk;
        /**
         * Kept as a field so the row click listener can refresh the list after toggling a check
         * mark.
         */
        PopServiceApplyListAdapter adapter;
        private int height;
        /**
         * Read by the commit button in showApplyPopView without a null check, so it must be set
         * with setItemCallBack before that button is tapped.
         */
        private ItemCallBackInterface callBackInterface;

        public String getAlertOk() {
            return alertOk;
        }

        public void setAlertOk(String alertOk) {
            this.alertOk = alertOk;
        }

        public String getAlertContent() {
            return alertContent;
        }

        public void setAlertContent(String alertContent) {
            this.alertContent = alertContent;
        }

        public String getAlertTitle() {
            return alertTitle;
        }

        public void setAlertTitle(String alertTitle) {
            this.alertTitle = alertTitle;
        }


        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Because initPopWindow runs here, constructing a Builder resets settings on the shared
         * popup even while another Builder is showing it.
         */
        public Builder(Context context) {
            p.context = context;
            popupWindow = getInstance();
            initPopWindow();
        }

        public Builder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            popupWindow.setOutsideTouchable(canCancel);
            return this;
        }

        public Builder setTitle(String title) {
            p.menuTitle = title;
            return this;
        }

        public Builder setNickname(String nickname) {
            p.nickname = nickname;
            return this;
        }




        public Builder setCancelListener(View.OnClickListener listener) {
            p.cancelListener = listener;
            return this;
        }

        public Builder setCancelText(int resId) {
            p.cancelText = p.context.getString(resId);
            return this;
        }

        public Builder setCancelText(String cancelText) {
            p.cancelText = cancelText;
            return this;
        }

        /**
         * Runs on every new Builder and resets width, height, focus, outside touch and the dismiss
         * listener on the shared popup. The dismiss listener belongs to the most recently built
         * Builder, so its activity is the one whose alpha gets restored, and it drops the shared
         * instance.
         */
        private void initPopWindow() {
            popupWindow = getInstance();
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置PopupWindow弹出窗体的宽
            popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 设置PopupWindow弹出窗体的高
            popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            // 设置PopupWindow弹出窗体可点击
            popupWindow.setFocusable(true);
            // 点击外部是否可关闭弹出框
            popupWindow.setOutsideTouchable(canCancel);
            // 当PopupWindow消失的时候，设置为不透明
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                    // Clears the reference only while it still points at this Builder's popup, so
                    // a newer popup created by getInstance is not dropped by an older listener.
                    if (sInstance == popupWindow) {
                        sInstance = null;
                    }
                }
            });
        }

        public void setItemCallBack(ItemCallBackInterface callBackInterface) {
            this.callBackInterface = callBackInterface;
        }



        /**
         * Dims the Activity to 0.79 alpha, shows the city layout below contentView, and only then
         * attaches the adapter and click handler. Returns the shared popup.
         */
        public CommonPopUtils showCityPopDialog(View contentView, List<CityData> cityDataList, final PostPositionCityCallBack postPositionCityCallBack) {
            setBackgroundAlpha((float) 0.79);
            View view = View.inflate(p.context, R.layout.activity_enterprise_choose_location_pop_view, null);
            ListView listView = (ListView) view.findViewById(R.id.lv_choose_city);
            popupWindow.setContentView(view);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.showAsDropDown(contentView);

            FindChooseCityAdapter adapter = new FindChooseCityAdapter(cityDataList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                    // Dismissing first runs the dismiss listener, which restores alpha and clears
                    // sInstance before the caller's callback runs.
                    dismiss();
                    if (postPositionCityCallBack != null) {
                        postPositionCityCallBack.postPosition(position);
                    }
                }
            });
            return popupWindow;
        }



        public CommonPopUtils showApplyPopView(View contentView, final List<MineServiceApplyChildBean> data) {
            setBackgroundAlpha((float) 0.79);
            final View view = View.inflate(p.context, R.layout.layout_business_apply_service_dialog, null);
            lvContent = (ListView) view.findViewById(R.id.serviceapply_pop_listview);
            btnCommit = (Button) view.findViewById(R.id.serviceapply_btn_commit);
            popupWindow.setContentView(view);
            adapter = new PopServiceApplyListAdapter(p.context, data);
            lvContent.setAdapter(adapter);
            popupWindow.showAsDropDown(contentView);
            btnCommit.setVisibility(View.VISIBLE);

            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            setHeight(popupWindow.getContentView().getMeasuredHeight());
            lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                    // Assumes the row position indexes data in the same order the adapter presents
                    // it.
                    MineServiceApplyChildBean childBean = data.get(position);
                    // Flips the flag on the bean held in the caller's list, so the selection
                    // persists after the popup closes.
                    childBean.setChecked(!childBean.isChecked());
                    adapter.notifyDataSetChanged();

                }
            });
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes only checked rows and removes spaces from names. Checked rows "Yoga
                    // Class" (id 3) and "Swim" (id 7) give "YogaClass,Swim," and "3,7,", and the
                    // trailing commas are cut below.
                    String names = "";
                    String ids = "";
                    for (MineServiceApplyChildBean childBean : data) {
                        if (childBean.isChecked()) {
                            names += childBean.getProject_name().replace(" ", "") + ",";
                            ids += childBean.getId() + ",";
                        }
                    }
                    // With nothing checked, both the name and the id end up as empty strings.
                    MineServiceApplyChildBean childBean=new MineServiceApplyChildBean();
                    childBean.setProject_name(names.length() > 0 ? names.substring(0, names.length() - 1) : names);
                    childBean.setId(ids.length() > 0 ? ids.substring(0, ids.length() - 1) : ids);
                    callBackInterface.callback("applyservice",0,childBean);
                    dismiss();

                }
            });
            return popupWindow;
        }



        /**
         * popupWindow.dismiss fires the listener from initPopWindow, which already resets alpha
         * and clears the shared instance. The line after it sets alpha again on this Builder's own
         * context.
         */
        public void dismiss() {
            popupWindow.dismiss();
            setBackgroundAlpha(1f);
        }


        /**
         * Changes the alpha of the whole Activity window, not just the popup. The cast throws
         * ClassCastException if the context is not an Activity.
         */
        private void setBackgroundAlpha(float bgAlpha) {
            WindowManager.LayoutParams lp = ((Activity) p.context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) p.context).getWindow().setAttributes(lp);
        }
    }

    /**
     * Holds the values the Builder setters collect. The context is used for inflating layouts,
     * resolving strings and reaching the Activity window.
     */
    private static class Params {
        private Context context;
        private String menuTitle;
        private String nickname;

        private String cancelText;

        private View.OnClickListener cancelListener;
    }

}
