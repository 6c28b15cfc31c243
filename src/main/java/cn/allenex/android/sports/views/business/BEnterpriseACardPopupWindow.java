/*
 * Presents two wheels for picking an hour and a minute in a full-screen popup that slides in with
 * the AnimBottom style. The constructor stores the two string lists, then initView inflates the
 * layout, loads the lists into the wheels, sizes them and records each wheel's selection through
 * listeners, and finally initPopWindow configures the window. The confirm text dismisses the popup
 * and passes the two recorded positions to the IntentDataCallBack, while the cancel text only
 * dismisses. The lists can be swapped through the setters, but the wheels only show the new lists
 * after notifySetDataChanged.
 */
package cn.allenex.android.sports.views.business;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BEnterpriseACardPopupWindow extends PopupWindow implements View.OnClickListener {

    private View mMenuView;
    private Activity context;

    private WheelView mWvACardBookingHour;
    private WheelView mWvACardBookingMinutes;
    /**
     * Optional receiver of the chosen positions; when it is null, confirming only closes the
     * popup.
     */
    private IntentDataCallBack mIntentData;

    private TextView mTvACardSure;
    private TextView mTvACardCancel;
    /**
     * Index into mListHour derived from the hour wheel's selection; it stays 0 until that wheel
     * reports a selection, and notifySetDataChanged resets it.
     */
    private int hourPosition;
    private int minutePosition;

    private List<String> mListHour = new ArrayList<>();
    /**
     * Both list fields start as empty lists, but the constructor replaces them with the caller's
     * references, so the wheels show whatever those lists hold.
     */
    private List<String> mListMinutes = new ArrayList<>();

    public BEnterpriseACardPopupWindow(Activity context, List<String> list_hour, List<String> list_minutes) {
        this.context = context;
        mListHour = list_hour;
        mListMinutes = list_minutes;
        initView();
    }

    public void setmIntentData(IntentDataCallBack mIntentData) {
        this.mIntentData = mIntentData;
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        //引入窗口配置文件
        mMenuView = inflater.inflate(R.layout.activity_enterprise_a_card_booking_wheel_view, null);
        //对popupWindow子组件设置参数和监听器
        mTvACardSure = (TextView) mMenuView.findViewById(R.id.mTvACardSure);
        mTvACardCancel = (TextView) mMenuView.findViewById(R.id.mTvACardCancel);
        mWvACardBookingHour = (WheelView) mMenuView.findViewById(R.id.mWvACardBookingHour);
        mWvACardBookingHour.setAligned(3);
        mWvACardBookingHour.invalidate();
        // Both wheels get offset 2; the listeners subtract an offset to turn the wheel's selected
        // index into a list position.
        mWvACardBookingHour.setOffset(2);
        mWvACardBookingHour.setItems(mListHour);
        mWvACardBookingMinutes = (WheelView) mMenuView.findViewById(R.id.mWvACardBookingMinutes);
        mWvACardBookingMinutes.setAligned(4);
        mWvACardBookingMinutes.invalidate();
        mWvACardBookingMinutes.setOffset(2);
        mWvACardBookingMinutes.setItems(mListMinutes);
        //添加监听器
        mTvACardSure.setOnClickListener(this);
        mTvACardCancel.setOnClickListener(this);
        //滚轮的参数设置
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        // One params object, half the first entry of initScreenSize wide and 205 dp tall, is
        // shared by both wheels so they sit side by side at equal size.
        params.width = Utility.initScreenSize(context)[0] / 2;
        params.height = Utility.dip2px(context, 205);
        mWvACardBookingHour.setLayoutParams(params);
        mWvACardBookingMinutes.setLayoutParams(params);
        //滚动后获取值返回
        mWvACardBookingHour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // The minute wheel's offset is subtracted here; both offsets are 2, so a
                // selectedIndex of 5 gives hourPosition 3.
                hourPosition = selectedIndex - mWvACardBookingMinutes.getOffset();
            }
        });
        mWvACardBookingMinutes.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                minutePosition = selectedIndex - mWvACardBookingMinutes.getOffset();
            }
        });
        //调用方法
        initPopWindow();
    }

    /**
     * Call this after setListHour or setListMinutes, which only replace the fields. The wheels
     * jump back to their first item, and hourPosition and minutePosition go back to 0 with them.
     */
    public void notifySetDataChanged() {
        mWvACardBookingHour.setItems(mListHour);
        mWvACardBookingMinutes.setItems(mListMinutes);
        mWvACardBookingHour.setSeletion(0);
        mWvACardBookingMinutes.setSeletion(0);
        hourPosition = 0;
        minutePosition = 0;
        mWvACardBookingHour.invalidate();
        mWvACardBookingMinutes.invalidate();
    }

    public void initPopWindow() {
        //设置popupWindow中的view
        this.setContentView(mMenuView);
        //设置popupWindow的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The full-screen height lets the translucent background cover the area above the panel,
        // which the touch listener uses to close the popup.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置popupWindow可点击
        this.setFocusable(true);
        //设置弹出和消失的动画
        this.setAnimationStyle(R.style.AnimBottom);
        //设置popupWindow的背景颜色
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        colorDrawable.setAlpha(100);
        this.setBackgroundDrawable(colorDrawable);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top edge of mLayoutPop, on the dimmed area, closes the
                // popup; touches inside the panel do nothing here but are still consumed by
                // returning true.
                int top = mMenuView.findViewById(R.id.mLayoutPop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {//触摸时ACTION_DOWN,抬起是ACTION_UP
                    if (y < top) {//点击菜单以外的区域时关闭弹窗
                        dismiss();
                    }
                }

                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvACardCancel:
                dismiss();
                break;
            case R.id.mTvACardSure:
                // The popup closes before the callback runs.
                dismiss();
                if (mIntentData != null) {
                    // If either position is negative, both are reset to 0, so the callback never
                    // receives a negative index; a valid hour is also dropped to 0 in that case.
                    if (hourPosition < 0 || minutePosition < 0) {
                        hourPosition = 0;
                        minutePosition = 0;
                    }
                    mIntentData.intentData(hourPosition, minutePosition);
                }
                break;
        }
    }

    public List<String> getListMinutes() {
        return mListMinutes;
    }

    /**
     * Only replaces the field; the wheel keeps its old items until notifySetDataChanged runs.
     */
    public void setListMinutes(List<String> list_minutes) {
        mListMinutes = list_minutes;
    }

    public List<String> getListHour() {
        return mListHour;
    }

    public void setListHour(List<String> list_hour) {
        mListHour = list_hour;
    }

    public interface IntentDataCallBack {
        void intentData(int mHourPosition, int mMinutePosition);
    }
}
