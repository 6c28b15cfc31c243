/*
 * Builds a centered phone-call dialog with a transparent background, showing a number with call
 * and cancel buttons. createDialog must set the layout before setNumber, setPositive or
 * setNegative, because each looks up its view by id and gets null on a dialog created by a
 * constructor alone.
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

public class CustomEnterpriseCallDialog extends Dialog {

    public CustomEnterpriseCallDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomEnterpriseCallDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public CustomEnterpriseCallDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this path sets the content view, the Dialog theme and center gravity. The plain
     * constructors leave the dialog empty.
     */
    public static CustomEnterpriseCallDialog createDialog(Context context) {
        CustomEnterpriseCallDialog infoDialog = new CustomEnterpriseCallDialog(context, R.style.Dialog);
        infoDialog.setContentView(R.layout.app_enterprise_phone_call_dialog_item);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return infoDialog;
    }

    /**
     * Attaches the caller's listener to the call button. Nothing here dials or dismisses.
     */
    public CustomEnterpriseCallDialog setPositive(View.OnClickListener listener) {
        View view = findViewById(R.id.mBtnCall);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Shows num exactly as given, with no formatting or checking.
     */
    public CustomEnterpriseCallDialog setNumber(String num) {
        TextView textView = (TextView) findViewById(R.id.mTvPhoneNumber);
        textView.setText(num);
        return this;
    }

    public CustomEnterpriseCallDialog setNegative(View.OnClickListener listener) {
        View view = findViewById(R.id.mBtnCancel);
        view.setOnClickListener(listener);
        return this;
    }
}
