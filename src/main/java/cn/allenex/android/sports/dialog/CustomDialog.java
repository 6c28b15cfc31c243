/*
 * Builds a centered general-purpose dialog with a transparent background, title, reason text and
 * two buttons from one layout. createDialog must set that layout first, because the getter and
 * chained setters look up their views by id and get null on an instance made only through a
 * constructor.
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

public class CustomDialog extends Dialog {

    private Context context;
    public CustomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Applies the Dialog theme and sets center gravity on the window attributes before the dialog
     * is shown.
     */
    public static CustomDialog createDialog(Context context) {
        CustomDialog infoDialog = new CustomDialog(context, R.style.Dialog);
        infoDialog.setContentView(R.layout.view_app_common_dialog);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return infoDialog;
    }

    /**
     * Reads the text currently shown in the title view, so it reflects the last setTitle(String)
     * call or the layout's initial text.
     */
    public String getTitle(){
        TextView textView = (TextView)findViewById(R.id.tv_title);
        String title = textView.getText().toString();
        return title;
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence) rather than overriding it. A
     * non-String CharSequence goes to the base method instead.
     */
    public CustomDialog setTitle(String title){
        TextView textView = (TextView)findViewById(R.id.tv_title);
        textView.setText(title);
        return this;
    }

    public CustomDialog setReasonMessage(String message){
        TextView textView = (TextView)findViewById(R.id.tv_reason);
        textView.setText(message);
        return this;
    }

    /**
     * Neither button setter dismisses the dialog, and each replaces any listener set earlier on
     * the same button.
     */
    public CustomDialog setPositive(View.OnClickListener listener){
        View view = findViewById(R.id.btn_ok);
        view.setOnClickListener(listener);
        return this;
    }

    public CustomDialog setNegative(View.OnClickListener listener){
        View view = findViewById(R.id.btn_cancel);
        view.setOnClickListener(listener);
        return this;
    }

}
