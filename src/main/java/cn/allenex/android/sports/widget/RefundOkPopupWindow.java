/*
 * Full-screen popup that shows a refund result title and message with a close image. The
 * constructors only store the context, so initPopWindow must be called before showing.
 * initPopWindow inflates the layout, fills both texts and sets size, focus, the bottom animation
 * and a tinted backdrop.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.observer.KNotificationCenter;

public class RefundOkPopupWindow extends PopupWindow {
    private TextView tv_title,tv_msg;
    private ImageView btn_cancel;
    private View mMenuView;
    private Context context;

    public RefundOkPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public RefundOkPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public RefundOkPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    /**
     * Each call inflates a new view and replaces the content, so calling it again rebuilds the
     * popup with the new texts.
     */
    public void initPopWindow(String title,String message){
        mMenuView = LayoutInflater.from(context).inflate(R.layout.view_popupwindow_orderrefund, null);
        tv_title = (TextView)mMenuView.findViewById(R.id.tv_tipstitle_orderrefund);
        tv_msg = (TextView)mMenuView.findViewById(R.id.tv_tipsmsg_orderrefund);
        btn_cancel = (ImageView) mMenuView.findViewById(R.id.imageview_tipscancle_orderrefund);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //销毁弹出框
                dismiss();
                //发送关闭退款页的通知
                KNotificationCenter.defaultCenter().postNotification("closerefund");
            }
        });

        tv_title.setText(title);
        tv_msg.setText(message);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Translucent grey backdrop with an alpha of 0x88, which is 136 of 255.
        ColorDrawable dw = new ColorDrawable(0x885C6069);
        setBackgroundDrawable(dw);
    }
}
