/*
 * Bottom sheet popup built in code: a full-screen translucent frame with a white column of three
 * buttons anchored at the bottom. The two photo buttons forward clicks to the caller's listener,
 * which showPopWindow can later replace. Cancel and taps on the dimmed area dismiss the window.
 * The window is focusable, so it receives key input while shown.
 */
package cn.allenex.android.sports.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.DensityUtil;

/**
 * 选择图片弹框：拍照 (R.id.btn_take_photo) / 从相册选择 (R.id.btn_pick_photo) / 取消.
 * The two photo buttons share the listener given to showPopWindow, which tells them apart by id;
 * the popup stays open after a photo button (the caller decides). 取消 or a tap above the buttons
 * closes it.
 */
public class SelectPicPopupWindow extends PopupWindow {

    /**
     * Full-screen root whose own click listener closes the popup on taps outside the button panel.
     */
    private final FrameLayout mMenuView;
    private final Button btn_take_photo;
    private final Button btn_pick_photo;

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        mMenuView = new FrameLayout(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Buttons are stacked top to bottom in this order, each 50dp high. Their ids are how the
        // shared listener tells the two photo buttons apart.
        btn_take_photo = addButton(context, panel, R.id.btn_take_photo, "拍照");
        btn_pick_photo = addButton(context, panel, R.id.btn_pick_photo, "从相册选择");
        Button btn_cancel = addButton(context, panel, R.id.btn_cancel, "取消");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 点击按钮区域以外关闭
        panel.setClickable(true);
        // This relies on the panel being clickable, so taps on the panel or its buttons are
        // consumed there and never reach the frame.
        mMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity pin the buttons to the bottom
        // edge, leaving the rest of the frame as the dismiss area.
        mMenuView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setItemsOnClick(itemsOnClick);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Filling the parent in both directions lets the translucent background cover the whole
        // screen behind the sheet.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // 半透明背景
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    private Button addButton(Activity context, LinearLayout panel, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setBackgroundColor(Color.WHITE);
        panel.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(context, 50)));
        return button;
    }

    /**
     * Cancel keeps its own dismiss listener; only the two photo buttons are rebound here.
     */
    private void setItemsOnClick(View.OnClickListener itemsOnClick) {
        btn_take_photo.setOnClickListener(itemsOnClick);
        btn_pick_photo.setOnClickListener(itemsOnClick);
    }

    /**
     * 设置拍照/相册按钮的监听; show it afterwards with showAtLocation.
     */
    public void showPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        // Replaces the listener given to the constructor for both photo buttons.
        setItemsOnClick(itemsOnClick);
    }
}
