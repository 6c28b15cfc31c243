package cn.allenex.android.sports.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.allenex.android.sports.bean.order.ListItemOrderBean;
import cn.allenex.android.sports.utils.DensityUtil;

/**
 * 订单"更多操作"弹框：申请延期 / 申请发票 / 申请退款。
 * It opens below its anchor, or above it when there is not enough room below. The callers set the
 * click listeners on the three public text views and show it with the position from
 * calculatePopWindowPos.
 */
public class AutoDirectionPopWindow extends PopupWindow {

    public LinearLayout rl_content;
    public TextView tv_delay;
    public TextView tv_invoice;
    public TextView tv_refund;

    /**
     * The activity is needed so the popup window gets the activity's window token.
     */
    public AutoDirectionPopWindow(Activity context) {
        super(context);
        rl_content = new LinearLayout(context);
        rl_content.setOrientation(LinearLayout.VERTICAL);
        rl_content.setBackgroundColor(Color.WHITE);
        tv_delay = addItem(context, "申请延期");
        tv_invoice = addItem(context, "申请发票");
        tv_refund = addItem(context, "申请退款");
        setContentView(rl_content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView addItem(Activity context, String text) {
        TextView item = new TextView(context);
        int padH = DensityUtil.dp2px(context, 20);
        int padV = DensityUtil.dp2px(context, 10);
        item.setPadding(padH, padV, padH, padV);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(14);
        item.setTextColor(Color.DKGRAY);
        item.setText(text);
        rl_content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    /**
     * Shows only the requests the order can still make: invoice, refund and extension are
     * offered while their state is "INIT".
     */
    public void setData(ListItemOrderBean bean) {
        if (bean == null) {
            return;
        }
        tv_delay.setVisibility("INIT".equals(bean.getExtension()) ? View.VISIBLE : View.GONE);
        tv_invoice.setVisibility("INIT".equals(bean.getInvoice()) ? View.VISIBLE : View.GONE);
        tv_refund.setVisibility("INIT".equals(bean.getRefund()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 计算弹框位置：right edge aligned with the anchor, below it, or above it when the space below
     * the anchor is smaller than the popup.
     *
     * @return {x, y} on screen, for showAtLocation with Gravity.TOP | Gravity.START
     */
    public int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        windowPos[0] = Math.max(0, anchorLoc[0] + anchorView.getWidth() - windowWidth);
        if (screenHeight - anchorLoc[1] - anchorHeight < windowHeight) {
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
