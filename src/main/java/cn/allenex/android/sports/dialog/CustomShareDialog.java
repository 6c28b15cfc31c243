/*
 * Shows a given view in a dialog of fixed pixel size, centered, using the style resource passed
 * in.
 */
package cn.allenex.android.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 分享对话框，按给定宽高居中显示。
 */
public class CustomShareDialog extends Dialog {
    /**
     * Falls back to a 200 by 120 pixel size.
     */
    public CustomShareDialog(Context context, View view, int style) {
        this(context, default_width, default_height, view, style);
    }
    private static int default_width = 200; // 默认宽度
    private static int default_height = 120;// 默认高度

    public CustomShareDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);

        setContentView(layout);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        // Values go straight into the window layout params, so they are pixels.
        wl.width = width;
        wl.height = height;
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);

    }

}
