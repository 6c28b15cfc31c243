/*
 * Static helpers that show short toasts and a set of modal dialogs: plain notices, confirmations
 * with an optional title and cancel button, and call prompts that open the dialer. The two toast
 * fields each cache one toast across calls; it is created from the first context and text passed
 * in and then reused with new text. Each dialog method creates its dialog, styles the views found
 * in it, shows it and then attaches button listeners. The message dialogs signal other screens
 * through KNotificationCenter names such as closeActivity and need_comment, or through a
 * ClickInterface supplied by the caller.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.dialog.CustomDialog;
import cn.allenex.android.sports.dialog.CustomEnterpriseCallDialog;
import cn.allenex.android.sports.dialog.CustomPhoneCallDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.ui.find.PaySuccessActivity;
import cn.allenex.android.sports.utils.Utility;

/**
 * 消息提示的工具类
 */
public class Prompt {
    /**
     * Cached icon toast, used only by showTips(Context, int, String); created once and reused.
     */
    private static TipsToast tipsToast1 = null;
    /**
     * Cached text toast shared by showTips(Context, String) and showTipsLongTime, so whichever of
     * them runs first supplies the context and duration it is made with.
     */
    private static TipsNetWorkToast tipsToast;

    public static void showTips(Context ct, int drawable, String text) {
        if (tipsToast1 != null) {
            // Below API 14 the running toast is cancelled before it is shown again; on newer
            // versions show is called on the live instance and only its icon and text change.
            if (Build.VERSION.SDK_INT < 14) {
                tipsToast1.cancel();
            }
        } else {
            tipsToast1 = TipsToast.makeText(ct, text, Toast.LENGTH_SHORT);
        }

        tipsToast1.show();

        // Icon and text are set after show, so the first call shows the text given to makeText and
        // a reused toast switches to the new content.
        tipsToast1.setIcon(drawable);

        tipsToast1.setText(text);
    }

    public static void showTips(Context ctx, String text) {
        if (tipsToast != null) {
            if (Build.VERSION.SDK_INT < 14) {
                tipsToast.cancel();
            }
        } else {
            tipsToast = TipsNetWorkToast.makeText(ctx, text, Toast.LENGTH_SHORT);
        }
        // A null or empty text shows nothing, but the first call still creates the cached toast.
        if (Utility.isNotNullOrEmpty(text)) {
            tipsToast.show();
            tipsToast.setText(text);
        }
    }

    public static void showTipsLongTime(Context ctx, String text) {
        if (tipsToast != null) {
            if (Build.VERSION.SDK_INT < 14) {
                tipsToast.cancel();
            }
        } else {
            // LENGTH_LONG is passed only when this call creates the shared toast; a toast made
            // earlier by showTips(Context, String) is reused as it is.
            tipsToast = TipsNetWorkToast.makeText(ctx, text, Toast.LENGTH_LONG);
        }

        tipsToast.show();
        tipsToast.setText(text);
    }


    /**
     * 提示对话框的功能
     */
    public static void showMessagePrompt(Context context, String message) {
        // Single-button notice: a fixed default title, a centred 13 sp body, and the cancel button
        // and its spacer line hidden.
        final CustomDialog cus = CustomDialog.createDialog(context);
        TextView reason = (TextView) cus.findViewById(R.id.tv_reason);
        TextView tv_title = (TextView)cus.findViewById(R.id.tv_title);
        View view_line_btn_spacing = (View)cus.findViewById(R.id.view_line_btn_spacing);

        tv_title.setVisibility(View.VISIBLE);
        reason.setTextSize(13);
        reason.setGravity(Gravity.CENTER_HORIZONTAL);
        reason.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));

        tv_title.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
        tv_title.setTextSize(16);

        cus.setTitle("提示");
        cus.setReasonMessage(message);
        cus.show();
        final Context context1 = context;
        final CustomDialog cus1 = cus;
        Button btn_cannel = (Button)cus1.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button)cus1.findViewById(R.id.btn_ok);

        btn_sure.setBackgroundResource(R.drawable.alertview_border_all_style);
        btn_sure.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
        btn_cannel.setVisibility(View.GONE);
        view_line_btn_spacing.setVisibility(View.GONE);

        cus.setPositive(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cus1.dismiss();
                // Dismisses first, then posts closeActivity carrying the calling context as its
                // payload.
                KNotificationCenter.defaultCenter().postNotification("closeActivity", context1);
            }
        });
    }

    /**
     * 拨号确认对话框
     * @param context
     * @param data 电话号码
     */
    public static void showPhoneDialog(final Context context, final String data) {
        final CustomPhoneCallDialog cus = CustomPhoneCallDialog.createDialog(context);
        // Tapping outside cancels the dialog, while the key listener below swallows Back so that
        // Back alone does not close it.
        cus.setCanceledOnTouchOutside(true);
        cus.show();
        cus.setPositive(new android.view.View.OnClickListener() {//设置“确定”按钮监听
            public void onClick(View v) {
                cus.dismiss();
                final Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is appended to a tel: URI, e.g. 4001234567 becomes tel:4001234567;
                // ACTION_DIAL opens the dialer with it filled in but does not place the call.
                Uri data1 = Uri.parse("tel:" + data);
                intent.setData(data1);
                // resolveActivity returns null when no app handles ACTION_DIAL, so on such a
                // device the tap only closes the dialog instead of throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });
        cus.setNegative(new android.view.View.OnClickListener() {//设置“取消”按钮监听
            @Override
            public void onClick(View v) {
                cus.dismiss();
            }
        });
        //屏蔽返回键
        cus.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for KEYCODE_BACK consumes it; other keys fall through to default
                // handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Same confirm-and-dial flow as the two-argument overload, but a non-empty data also replaces
     * the tv_title text, and tv_title1 is hidden.
     */
    public static void showPhoneDialog(final Context context,boolean flag,final  String data){
        final CustomPhoneCallDialog cus = CustomPhoneCallDialog.createDialog(context);
        TextView tv_title = (TextView) cus.findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView) cus.findViewById(R.id.tv_title1);
        if (flag) {
            tv_title1.setVisibility(View.GONE);
        }else{
            tv_title1.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data)) {
            tv_title.setText(data);
        }
        cus.setCanceledOnTouchOutside(true);
        cus.show();
        cus.setPositive(new android.view.View.OnClickListener() {//设置“确定”按钮监听
            public void onClick(View v) {
                cus.dismiss();
                final Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + data);
                intent.setData(data1);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });
        cus.setNegative(new android.view.View.OnClickListener() {//设置“取消”按钮监听
            @Override
            public void onClick(View v) {
                cus.dismiss();
            }
        });
        //屏蔽返回键
        cus.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * isTitle false hides the title and left-aligns the body; isCannel false hides the cancel
     * button and its spacer line; an empty title falls back to the fixed default.
     */
    public static void showMessagePrompt(final Context context, String title, String text, String sure,boolean isTitle,boolean isCannel) {
        final CustomDialog cus = CustomDialog.createDialog(context);
        TextView reason = (TextView) cus.findViewById(R.id.tv_reason);
        TextView tv_title = (TextView)cus.findViewById(R.id.tv_title);
        View view_line_btn_spacing = (View)cus.findViewById(R.id.view_line_btn_spacing);
        if(!isTitle) {
            tv_title.setVisibility(View.GONE);
            reason.setTextSize(13);
            reason.setGravity(Gravity.LEFT);
        }else{
            tv_title.setVisibility(View.VISIBLE);
            reason.setTextSize(13);
            reason.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        reason.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));

        tv_title.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
        tv_title.setTextSize(16);

        if (Utility.isNotNullOrEmpty(title)) {
            cus.setTitle(title);
        } else {
            cus.setTitle("提示");
        }
        cus.setReasonMessage(text);
        cus.show();
        final Context context1 = context;
        final CustomDialog cus1 = cus;
        Button btn_cannel = (Button)cus1.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button)cus1.findViewById(R.id.btn_ok);

        btn_sure.setBackgroundResource(R.drawable.alertview_border_all_style);
        btn_sure.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
        // sure is used as the confirm button's label exactly as given.
        btn_sure.setText(sure);
        if(!isCannel){
            btn_cannel.setVisibility(View.GONE);
            view_line_btn_spacing.setVisibility(View.GONE);
        }
        cus.setPositive(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cus1.dismiss();
                // From PaySuccessActivity the confirm posts need_comment with no payload; from any
                // other context it posts closeActivity carrying that context.
                if(context1 instanceof PaySuccessActivity)
                    KNotificationCenter.defaultCenter().postNotification("need_comment");
                else
                    KNotificationCenter.defaultCenter().postNotification("closeActivity",context1);
            }
        });
        cus.setNegative(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cus1.dismiss();
            }
        });
    }

    /**
     * Same layout rules as the six-argument overload, but both buttons dismiss and then call
     * clickInterface. clickInterface must not be null, because either click dereferences it.
     */
    public static void showMessagePrompt(final Context context, String title, String text, String sure,boolean isTitle,boolean isCannel,final ClickInterface clickInterface) {
        final CustomDialog cus = CustomDialog.createDialog(context);
        TextView reason = (TextView) cus.findViewById(R.id.tv_reason);
        TextView tv_title = (TextView)cus.findViewById(R.id.tv_title);
        View view_line_btn_spacing = (View)cus.findViewById(R.id.view_line_btn_spacing);
        if(!isTitle) {
            tv_title.setVisibility(View.GONE);
            reason.setTextSize(13);
            reason.setGravity(Gravity.LEFT);
        }else{
            tv_title.setVisibility(View.VISIBLE);
            reason.setTextSize(13);
            reason.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        reason.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));

        tv_title.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
        tv_title.setTextSize(16);

        if (Utility.isNotNullOrEmpty(title)) {
            cus.setTitle(title);
        } else {
            cus.setTitle("提示");
        }
        cus.setReasonMessage(text);
        cus.show();
        final CustomDialog cus1 = cus;
        Button btn_cannel = (Button)cus1.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button)cus1.findViewById(R.id.btn_ok);

        btn_sure.setBackgroundResource(R.drawable.alertview_border_all_style);
        btn_sure.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
        btn_sure.setText(sure);
        if(!isCannel){
            btn_cannel.setVisibility(View.GONE);
            view_line_btn_spacing.setVisibility(View.GONE);
        }
        cus.setPositive(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cus1.dismiss();
                clickInterface.positiveCallBack(v);
            }
        });
        cus.setNegative(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cus1.dismiss();
                clickInterface.negativeCallBack(v);
            }
        });
    }

    public interface ClickInterface {
        void positiveCallBack(View v);
        void negativeCallBack(View v);
    }

    /**
     * The number is set after show; confirming dismisses and opens the dialer only when an app
     * resolves ACTION_DIAL, and cancelling only dismisses. No key listener or outside-touch
     * setting is applied here.
     */
    public static void showCallPhone(final Context context, final String number){
        final CustomEnterpriseCallDialog dialog = CustomEnterpriseCallDialog.createDialog(context);
        dialog.show();
        dialog.setNumber(number);

        dialog.setPositive(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                final Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + number);
                intent.setData(data);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });
        dialog.setNegative(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
