/*
 * Builds a centered confirm dialog with a transparent background and only two buttons, with no
 * text setters. Call createDialog before setPositive or setNegative, since they look up the
 * buttons in that layout and get null on a dialog made by a plain constructor.
 */
package cn.allenex.android.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;

import cn.allenex.android.sports.R;

/**
 * Description: 自定义的dialog
 */

public class CustomPhoneCallDialog extends Dialog {

    public CustomPhoneCallDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomPhoneCallDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public CustomPhoneCallDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Applies the Dialog theme and sets center gravity on the window attributes before showing.
     */
    public static CustomPhoneCallDialog createDialog(Context context) {
        CustomPhoneCallDialog infoDialog = new CustomPhoneCallDialog(context, R.style.Dialog);
        infoDialog.setContentView(R.layout.app_phone_call_dialog_item);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return infoDialog;
    }

    /**
     * Both setters replace any earlier listener on their button, and neither dismisses the dialog.
     */
    public CustomPhoneCallDialog setPositive(View.OnClickListener listener) {
        View view = findViewById(R.id.btn_ok);
        view.setOnClickListener(listener);
        return this;
    }

    public CustomPhoneCallDialog setNegative(View.OnClickListener listener) {
        View view = findViewById(R.id.btn_cancel);
        view.setOnClickListener(listener);
        return this;
    }
}
