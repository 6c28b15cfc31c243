/*
 * Dialog shown after a version update, built through createDialog with the app's Dialog theme and
 * a fixed content layout. setPositive looks up its button in that layout, so it needs a dialog
 * made by createDialog.
 */
package cn.allenex.android.sports.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import cn.allenex.android.sports.R;

public class CustomVersionUpdateDialog extends Dialog {
    public CustomVersionUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomVersionUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomVersionUpdateDialog(Context context) {
        super(context);
    }

    public static CustomVersionUpdateDialog createDialog(Context context) {
        CustomVersionUpdateDialog infoDialog = new CustomVersionUpdateDialog(context, R.style.Dialog);
        infoDialog.setContentView(R.layout.app_version_update_success_dialog_item);
        // A transparent window background lets the layout's own shape show; the window's gravity
        // is set to center.
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return infoDialog;
    }

    /**
     * Binds the listener to the view with id btn_cancel and returns this so calls can be chained
     * after createDialog.
     */
    public CustomVersionUpdateDialog setPositive(View.OnClickListener listener) {
        findViewById(R.id.btn_cancel).setOnClickListener(listener);
        return this;
    }
}
