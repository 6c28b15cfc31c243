/*
 * Shows a bottom-anchored popup with a wheel picker over a list of strings, preselecting the entry
 * equal to the given default. The constructor stores its arguments and then inflates and wires the
 * view, so list and tempString must be set before initPopWindow runs. There are three exits: the
 * cancel text, a release above the picker panel, and a wheel selection. A wheel selection posts
 * the chosen list index under "sell_number" to the notification center before dismissing.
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

import java.util.List;

public class OrderConfirmPopupWindow extends PopupWindow implements View.OnClickListener {
	
	private Activity context;
	// 说明：tempString：    默认选中的值
    //      list: 显示的列表数据
    private List<String> list;
    private String tempString;
    /**
     * Index of the last list entry equal to tempString; it stays 0 when nothing matches or the
     * list is empty.
     */
    private int tempPosition;
    private View mMenuView;

    public OrderConfirmPopupWindow(Activity context,String tempString,List<String> list){
        this.context = context;
        this.list = list;
        this.tempString = tempString;
        initPopWindow();
    }

    private void initPopWindow() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.activity_order_confirm_wheel_view, null);
        TextView cancelText = (TextView) mMenuView.findViewById(R.id.tv_cancel);

        final WheelView wheelView = (WheelView) mMenuView.findViewById(R.id.wv_order_choose_num);
        wheelView.setOffset(2);
        wheelView.setTextPadding(8);
        // The scan has no break, so with duplicates the last match wins; e.g. ["1","2","1"] with
        // "1" gives 2.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(tempString)){
                tempPosition = i;
            }
        }
        wheelView.setItems(list);
        // Position 0 is skipped, so a first-entry match and no match both leave the wheel at its
        // own starting position.
        if(tempPosition != 0){
            wheelView.setSeletion(tempPosition);
        }
        cancelText.setOnClickListener(this);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // setAlpha(100) replaces the 0xb0 alpha packed into the colour, so the dim level comes
        // from this call.
        dw.setAlpha(100);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Top of the picker panel inside mMenuView; only an ACTION_UP above it dismisses,
                // and returning true consumes every touch on the root.
                int height = mMenuView.findViewById(R.id.pop_order_confirm_layout)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The wheel's index counts the offset padding rows; with offset 2, a reported
                // index of 2 maps to list item 0. Results outside the list (padding rows) are
                // ignored and the popup stays open.
                selectedIndex = selectedIndex -wheelView.getOffset();
                if(selectedIndex >= 0 && selectedIndex < list.size()) {
                    KNotificationCenter.defaultCenter().postNotification("sell_number",selectedIndex);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel:
                dismiss();
                break;

            default:
                break;
        }

    }
}
