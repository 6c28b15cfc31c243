/*
 * Toast whose makeText builds a vertical layout in code: an icon slot hidden until setIcon is
 * called, with a text line below it. Both sit on a rounded translucent dark box at least 120dp
 * wide, centred on screen. setIcon and setText update those views, so they work only on instances
 * created by makeText.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.allenex.android.sports.utils.DensityUtil;

/**
 * 带图标的提示 Toast：居中的半透明圆角框，上方图标、下方文字（Prompt.showTips(ctx, icon, text) 使用）。
 */
public class TipsToast extends Toast {

    private ImageView mIconView;
    private TextView mTextView;

    public TipsToast(Context context) {
        super(context);
    }

    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        Context appContext = context.getApplicationContext();
        // The toast and all its views use the application context rather than the caller's.
        TipsToast toast = new TipsToast(appContext);

        LinearLayout layout = new LinearLayout(appContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(appContext, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(DensityUtil.dp2px(appContext, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DensityUtil.dp2px(appContext, 8));
        layout.setBackgroundDrawable(background);

        toast.mIconView = new ImageView(appContext);
        // GONE rather than INVISIBLE, so a toast without an icon reserves no space for the image.
        toast.mIconView.setVisibility(View.GONE);
        layout.addView(toast.mIconView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        toast.mTextView = new TextView(appContext);
        toast.mTextView.setTextColor(Color.WHITE);
        toast.mTextView.setTextSize(14);
        toast.mTextView.setGravity(Gravity.CENTER);
        toast.mTextView.setText(text);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 8dp gap above the text stays even while the icon is hidden.
        textParams.topMargin = DensityUtil.dp2px(appContext, 8);
        layout.addView(toast.mTextView, textParams);

        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * 设置图标（资源 id）
     */
    public void setIcon(int iconResId) {
        mIconView.setImageResource(iconResId);
        // Reveals the slot hidden in makeText; nothing in this class hides it again.
        mIconView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setText(CharSequence s) {
        mTextView.setText(s);
    }
}
