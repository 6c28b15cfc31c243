/*
 * Builds a centered booking dialog with a transparent background from a single layout. Call
 * createDialog first: each chained setter finds its view by id in that layout, and gets null on an
 * instance made only through a constructor.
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
import android.widget.TextView;

import cn.allenex.android.sports.R;

/**
 * Description: 自定义的dialog
 */

public class CustomBookingDialog extends Dialog {

    public CustomBookingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomBookingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public CustomBookingDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Applies the Dialog theme, then writes the center gravity into the window's attribute object
     * before the dialog is shown.
     */
    public static CustomBookingDialog createDialog(Context context) {
        CustomBookingDialog infoDialog = new CustomBookingDialog(context, R.style.Dialog);
        infoDialog.setContentView(R.layout.app_booking_success_dialog_item);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return infoDialog;
    }

    public CustomBookingDialog setReasonMessage(String message){
        TextView textView = (TextView)findViewById(R.id.tv_reason);
        textView.setText(message);
        return this;
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence) rather than overriding it. A
     * CharSequence argument that is not a String goes to the base method instead of tv_title.
     */
    public CustomBookingDialog setTitle(String title){
        TextView textView = (TextView)findViewById(R.id.tv_title);
        textView.setText(title);
        return this;
    }

    /**
     * Only attaches the listener. Nothing here dismisses the dialog, so the listener has to do it.
     */
    public CustomBookingDialog setPositive(View.OnClickListener listener){
        View view = findViewById(R.id.btn_ok);
        view.setOnClickListener(listener);
        return this;
    }

    public CustomBookingDialog setNegative(View.OnClickListener listener){
        View view = findViewById(R.id.btn_cancel);
        view.setOnClickListener(listener);
        return this;
    }

}
