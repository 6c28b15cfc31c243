/*
 * Toast subclass whose makeText builds its own centred text view in code, white 14sp text on a
 * rounded dark translucent box, instead of the platform layout. setText is redirected to that
 * view.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.allenex.android.sports.utils.DensityUtil;

/**
 * 文字提示 Toast：居中的半透明圆角文字框（Prompt.showTips(ctx, text) / showTipsLongTime 使用，
 * 接口返回的提示和网络提示都走这里）。
 */
public class TipsNetWorkToast extends Toast {

    private TextView mTextView;

    public TipsNetWorkToast(Context context) {
        super(context);
    }

    public static TipsNetWorkToast makeText(Context context, CharSequence text, int duration) {
        // The views and the toast are built on the application context, not the calling one.
        Context appContext = context.getApplicationContext();
        TipsNetWorkToast toast = new TipsNetWorkToast(appContext);

        toast.mTextView = new TextView(appContext);
        int horizontal = DensityUtil.dp2px(appContext, 16);
        int vertical = DensityUtil.dp2px(appContext, 10);
        toast.mTextView.setPadding(horizontal, vertical, horizontal, vertical);
        toast.mTextView.setTextColor(Color.WHITE);
        toast.mTextView.setTextSize(14);
        toast.mTextView.setGravity(Gravity.CENTER);
        toast.mTextView.setText(text);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DensityUtil.dp2px(appContext, 6));
        toast.mTextView.setBackgroundDrawable(background);

        toast.setView(toast.mTextView);
        // CENTER gravity with zero offsets places the toast in the middle of the screen instead of
        // the platform's default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * Works only on instances from makeText; the plain constructor leaves mTextView null.
     */
    @Override
    public void setText(CharSequence s) {
        mTextView.setText(s);
    }
}
