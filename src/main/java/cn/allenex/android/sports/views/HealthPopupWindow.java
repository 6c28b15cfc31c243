/*
 * A bottom popup with one wheel for choosing a height or a weight from a list the caller supplies.
 * The wheel starts on the entry equal to the passed string, or on a default index when none
 * matches. Flag 2 marks weight mode, which relabels the title and uses a different default.
 * Confirming posts the selected index, not its text, as a "health" notification and then
 * dismisses, so the receiver must look the index up in the same list.
 */
package cn.allenex.android.sports.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.observer.KNotificationCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：<身高、体重>选择器
 */
public class HealthPopupWindow extends PopupWindow implements View.OnClickListener {

    private WheelView wv_tall;
    private TextView tv_completed, tv_word;
    private List<String> list = new ArrayList<>();
    private TextView tv_cancel;
    private int mPosition;
    private View mMenuView;
    private Activity context;
    private String tempString;
    /**
     * 2 means weight; any other value keeps the layout's label and a default of index 70.
     */
    private int flag;
    private int tempPosition;

    public HealthPopupWindow(Activity context, String str, List<String> list, int flag) {
        super();
        this.context = context;
        this.list = list;
        this.flag = flag;
        tempString = str;
        initPopWindow();
    }

    //初始化弹出窗体
    public void initPopWindow() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.activity_new_health_wheel_view, null);

        tv_completed = (TextView) mMenuView.findViewById(R.id.tv_completed);
        tv_word = (TextView) mMenuView.findViewById(R.id.tv_word);
        tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);

        wv_tall = (WheelView) mMenuView.findViewById(R.id.wv_tall);
        //配置显示的个数
        wv_tall.setOffset(2);
        tempPosition = -1;
        // Exact string match against the passed value. With duplicates the last match wins, and a
        // null string never matches.
        for (int k = 0; k < list.size(); k++) {
            if (list.get(k).equals(tempString)) {
                tempPosition = k;
            }
        }
        // Both branches load the same list; the flag changes only the label here and the default
        // index below.
        if (flag == 2) {
            wv_tall.setItems(list);
            tv_word.setText("体重");
        } else {
            wv_tall.setItems(list);
        }
        // Index -1 means "not found", so the wheel falls back to the
        // default. The list needs at least 71 entries for the non-weight default.
        if (tempPosition == -1) {
            if (flag == 2) {
                wv_tall.setSeletion(30);
            } else {
                wv_tall.setSeletion(70);
            }
        } else {
            wv_tall.setSeletion(tempPosition);
        }


        tv_completed.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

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
        // setAlpha(100) lowers the alpha already in the colour, so the dimming is lighter than
        // 0xb0 alone would give.
        dw.setAlpha(100);
        this.setBackgroundDrawable(dw);

        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Releases above the top of pop_layout dismiss the popup; every touch on the
                // content view is consumed.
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

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_completed:
                // Posts an Integer index, e.g. 70 for the default non-weight selection, before
                // dismissing.
                KNotificationCenter.defaultCenter().postNotification("health", Integer.valueOf(wv_tall.getSeletedIndex()));
                dismiss();
                break;
            default:
                break;
        }
    }
}
