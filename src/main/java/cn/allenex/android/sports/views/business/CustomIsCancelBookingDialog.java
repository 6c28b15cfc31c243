/*
 * Confirmation dialog for cancelling a booking, built through createDialog, which applies the
 * Dialog style, the app_is_booking_dialog_item layout, a transparent window background and centred
 * gravity. The setters return this, so the title and both button listeners can be chained.
 */
package cn.allenex.android.sports.views.business;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.allenex.android.sports.R;

/**
 * @desc 是否取消预约的提示dialog样式
 */
public class CustomIsCancelBookingDialog extends Dialog {

    public CustomIsCancelBookingDialog(Context context) {
        super(context);
    }

    public CustomIsCancelBookingDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomIsCancelBookingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The setters look up views in this layout, so they work only on dialogs made here; the plain
     * constructors set no content view.
     */
    public static CustomIsCancelBookingDialog createDialog(Context context) {
        CustomIsCancelBookingDialog infoDialog = new CustomIsCancelBookingDialog(context, R.style.Dialog);
        infoDialog.setContentView(R.layout.app_is_booking_dialog_item);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return infoDialog;
    }

    /**
     * @description 设置提示标题
     */
    public CustomIsCancelBookingDialog setTitle(String Title) {
        TextView mTvIsCancelBookingTitle = (TextView) findViewById(R.id.mTvIsCancelBookingTitle);
        mTvIsCancelBookingTitle.setText(Title);
        return this;
    }

    /**
     * The listener replaces the confirm button's click handling; nothing here closes the dialog on
     * click, so the listener must call dismiss if that is wanted.
     */
    public CustomIsCancelBookingDialog setPositive(View.OnClickListener listener) {
        findViewById(R.id.mBtnSureIsBooking).setOnClickListener(listener);
        return this;
    }

    public CustomIsCancelBookingDialog setNegative(View.OnClickListener listener) {
        findViewById(R.id.mBtnCancelIsBooking).setOnClickListener(listener);
        return this;
    }
}
