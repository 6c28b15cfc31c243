/*
 * A bottom popup for changing a head picture: it shows the image at url as a circle above
 * take-photo, pick-photo and cancel buttons. Only cancel is handled here. The other two buttons go
 * to the caller's listener, and the popup stays open unless that listener closes it.
 */
package cn.allenex.android.sports.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.widget.ImageGlideUtil;

/**
 * 描述：拍摄照片弹出窗
 */

public class HealthSelectPicPopupWindow extends PopupWindow {
    private Button btn_take_photo, btn_pick_photo, btn_cancel;// 拍照按钮 ，选择照片按钮
                                                               // ，取消按钮
    private View mMenuView;

    /**
     * The image is square, each side two fifths of initScreenSize(context)[1], e.g. 1920 gives 768
     * px. Its layout params are cast to FrameLayout.LayoutParams, so the image must sit directly
     * in a FrameLayout or the cast throws ClassCastException.
     */
    @SuppressWarnings("deprecation")
    public HealthSelectPicPopupWindow(final Activity context, final View.OnClickListener itemsOnClick, String url) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.activity_new_health_change_headpic_dialog, null);
        ImageView iv = (ImageView) mMenuView.findViewById(R.id.iv_headpic_big);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) iv.getLayoutParams();
        lp.width = AppConfig.initScreenSize(context)[1] * 2 / 5;
        lp.height = AppConfig.initScreenSize(context)[1] * 2 / 5;
        iv.setLayoutParams(lp);
        ImageGlideUtil.getInstance().setCircleImageView(context, url, iv);

        btn_take_photo = (Button) mMenuView.findViewById(R.id.btn_take_photo);

        btn_pick_photo = (Button) mMenuView.findViewById(R.id.btn_pick_photo);

        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        // 取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // Both buttons share one listener, which can tell them apart by the clicked view's id.
        btn_pick_photo.setOnClickListener(itemsOnClick);
        btn_take_photo.setOnClickListener(itemsOnClick);
        // 设置弹出窗的View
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
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Returns true for every touch, so the content view consumes them even when the popup
            // stays open.
            public boolean onTouch(View v, MotionEvent event) {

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

}
