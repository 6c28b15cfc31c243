/*
 * A bottom popup with three wheels for year, month and day, used to pick a birthday. The
 * constructor first parses the incoming birthday string into preselected year and month positions,
 * then builds the view. initWheelView fills the day wheel from the selected year and month and
 * rebuilds it whenever either of those wheels changes. Confirming dismisses the popup and posts
 * the chosen year, month and day texts, joined by dots, as a "birthday" notification through
 * KNotificationCenter.
 */
package cn.allenex.android.sports.views;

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
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：生日选择器
 */
public class HealthBirthPopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView tv_completed;
    private TextView tv_cancel;
    private WheelView wv_year, wv_month, wv_day;
    /**
     * Year and month entries; their text must parse as integers once the 年 or 月 suffix is removed.
     */
    private List<String> mYear, mMonth;
    private int mMPosition = -1, mYposition;
    /**
     * Day entries built from the selected year and month; both the day wheel and onClick read this
     * list.
     */
    private List<String> mDay = new ArrayList<String>();
    private String monthTemp;
    private String yearTemp;
    private String tempBirthDay;
    /**
     * Parts of the incoming birthday after splitting on dots, in year, month, day order.
     */
    private String[] arrayBirth = new String[3];

    private View mMenuView;
    private Activity context;


    /**
     * handleDate must run before initPopWindow, because initWheelView reads the positions and
     * arrayBirth that it fills.
     */
    public HealthBirthPopupWindow(Activity context, String str, List<String> mYear, List<String> mMonth) {
        super();
        this.mYear = mYear;
        this.mMonth = mMonth;
        this.context = context;
        tempBirthDay = str;
        handleDate();
        initPopWindow();
    }

    //处理传过来的日期
    public void handleDate() {
        if (Utility.isNotNullOrEmpty(tempBirthDay)) {
            // The dot is escaped because split takes a regex. If str does not split into three
            // parts, the year position stays 0 and the month position -1.
            arrayBirth = tempBirthDay.split("\\.");
            if (arrayBirth.length != 3) {
                return;
            }
            //年
            for (int k = 0; k < mYear.size(); k++) {
                // Matching is by exact string after the suffix and surrounding spaces are
                // stripped, so a part written 05 does not match an entry 5月. The month loop below
                // follows the same rule, and in both loops the last match wins because they do not
                // stop early.
                if (arrayBirth[0].equals(mYear.get(k).replace("年", "").trim())) {
                    mYposition = k;
                }
            }

            //月
            for (int k = 0; k < mMonth.size(); k++) {
                if (arrayBirth[1].equals(mMonth.get(k).replace("月", "").trim())) {
                    mMPosition = k;
                }
            }
        }
    }

    //初始化弹出窗体
    public void initPopWindow() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.activity_new_health_birth_wheel_view, null);

        tv_completed = (TextView) mMenuView.findViewById(R.id.tv_completed);
        tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);

        wv_year = (WheelView) mMenuView.findViewById(R.id.wv_year);
        wv_month = (WheelView) mMenuView.findViewById(R.id.wv_month);
        wv_day = (WheelView) mMenuView.findViewById(R.id.wv_day);

        initWheelView();

        tv_cancel.setOnClickListener(this);
        tv_completed.setOnClickListener(this);

        //设置弹出窗的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // setAlpha(100) scales down the alpha already in 0xb0000000, so the dimming is lighter
        // than the constant alone would give.
        dw.setAlpha(100);
        this.setBackgroundDrawable(dw);

        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A release above the top of pop_layout is a tap on the dimmed area and dismisses
                // the popup; all touches on the content view are consumed.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }

        });
    }

    private void initWheelView() {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //月份
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//年
        // The month wheel gets a fifth of initScreenSize(context)[0], and the year and day wheels
        // two fifths each; e.g. 1080 gives 216 and 432.
        param.width = Utility.initScreenSize(context)[0] / 5;
        param2.width = Utility.initScreenSize(context)[0] * 2 / 5;

        wv_year.setLayoutParams(param2);
        wv_month.setLayoutParams(param);
        wv_day.setLayoutParams(param2);

        wv_year.setAligned(2);
        wv_year.invalidate();

        wv_day.setAligned(1);
        wv_day.invalidate();

        //配置显示的个数
        wv_year.setOffset(2);
        wv_month.setOffset(2);
        wv_day.setOffset(2);

        wv_year.setItems(mYear);
        wv_month.setItems(mMonth);

        // For the year, index 0 counts as "not found", so a real match at index 0 also falls back
        // to the default; for the month, -1 means "not found". The defaults need at least 31 years
        // and 6 months.
        if (mYposition != 0) {
            wv_year.setSeletion(mYposition);
        } else {
            wv_year.setSeletion(30);
        }

        if (mMPosition != -1) {
            wv_month.setSeletion(mMPosition);
        } else {
            wv_month.setSeletion(5);
        }

        // Only the suffix is removed, without trimming, so parseInt throws NumberFormatException
        // if an entry carries spaces or any other text.
        yearTemp = mYear.get(wv_year.getSeletedIndex()).replaceAll("年", "");
        monthTemp = mMonth.get(wv_month.getSeletedIndex()).replaceAll("月", "");
        //查询对应的天数
        int day = Utility.getDay(Integer.parseInt(yearTemp), Integer.parseInt(monthTemp));

        // Day entries run from 1日 up to the value getDay returns, e.g. 30 gives 1日 through 30日.
        // mDay starts empty and this method runs once, so nothing is appended twice.
        for (int j = 1; j <= day; j++) {

            mDay.add(j + "日");
        }

        wv_day.setItems(mDay);

        // If tempBirthDay is set but did not split into three parts, this returns early. The day
        // selection and the month and year listeners below are then never set.
        int postion = -1;
        for (int k = 0; k < mDay.size(); k++) {
            if ((Utility.isNotNullOrEmpty(tempBirthDay))) {
                if (arrayBirth.length != 3) {
                    return;
                }
                // Uses the same exact-string rule as handleDate: the day part must equal the entry
                // with 日 removed.
                if (arrayBirth[2].equals(mDay.get(k).replace("日", "").trim())) {
                    postion = k;
                }
            }
        }
        // -1 means no match here, so the day falls back to index 5, the sixth day.
        if (postion != -1) {
            wv_day.setSeletion(postion);
        } else {
            wv_day.setSeletion(5);
        }

        // Month and year changes both rebuild the day list.
        WheelView.OnWheelViewListener dayListener = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                yearTemp = mYear.get(wv_year.getSeletedIndex()).replaceAll("年", "");
                monthTemp = mMonth.get(wv_month.getSeletedIndex()).replaceAll("月", "");
                //查询对应的天数
                int dayNumber = Utility.getDay(Integer.parseInt(yearTemp), Integer.parseInt(monthTemp));
                // Clearing and refilling the same list keeps onClick reading the current days. The
                // day selection resets to the first entry, so a chosen day is not kept across
                // month or year changes.
                mDay.clear();
                for (int j = 1; j <= dayNumber; j++) {
                    mDay.add(j + "日");
                }
                wv_day.setItems(mDay);
                wv_day.setSeletion(0);

            }
        };
        wv_month.setOnWheelViewListener(dayListener);
        wv_year.setOnWheelViewListener(dayListener);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_completed:
                dismiss();
                // The payload uses the full wheel texts with their suffixes, e.g. 1990年, 5月 and
                // 12日 give 1990年.5月.12日.
                KNotificationCenter.defaultCenter().postNotification("birthday", mYear.get(wv_year.getSeletedIndex()) + "." + mMonth.get(wv_month.getSeletedIndex())
                        + "." + mDay.get(wv_day.getSeletedIndex()));
                break;

            default:
                break;
        }

    }

}
