/*
 * Builds a reusable two-button confirm dialog. The Builder constructor creates the dialog and
 * caches its title, message and separator views. Setters store the title, the message and two
 * button flags, and showPositive applies them, shows the dialog, then styles and wires the
 * buttons. One Builder keeps its dialog and stored text, so a later showPositive call shows
 * whatever was set before.
 */
package cn.allenex.android.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.allenex.android.sports.R;

/**
 * Description: 每个界面可复用的dialog；注意：注意清空数据
 */
public class CustomDialogUtils extends Dialog {

    /**
     * Private, so dialogs of this type are created only through the Builder.
     */
    private CustomDialogUtils(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {

        private CustomDialogUtils infoDialog;
        private Context context;
        private String title;
        private String message;
        //默认背景都有
        private int okBackgroundResource = 1;
        private int cancelBackgroundResource = 1;
        private TextView tvReason, tvTitle;
        private View mViewLine;

        public Builder(Context context) {
            this.context = context;
            createDialog(context);
        }

        /**
         * Calling this again replaces the dialog and the cached views. The Builder then works on
         * the new dialog and can no longer dismiss the old one.
         */
        public CustomDialogUtils createDialog(Context context) {
            infoDialog = new CustomDialogUtils(context, R.style.Common_Dialog_Style);

            infoDialog.setContentView(R.layout.view_app_common_dialog);

            tvReason = (TextView) infoDialog.findViewById(R.id.tv_reason);
            tvTitle = (TextView) infoDialog.findViewById(R.id.tv_title);
            mViewLine = infoDialog.findViewById(R.id.view_line_btn_spacing);

            //消息文字水平居中；分别设置消息和标题的大小
            tvReason.setGravity(Gravity.CENTER_HORIZONTAL);
            // A bare number to setTextSize is in scaled pixels, so 15 here means 15sp.
            tvReason.setTextSize(15);
            tvTitle.setTextSize(16);

            return infoDialog;
        }

        public void dismiss() {
            if (infoDialog != null) {
                if (infoDialog.isShowing()) {
                    infoDialog.dismiss();
                }
            }
        }

        /**
         * @param visibility title是否显示:默认是显示的
         */
        public void isShowTitle(int visibility) {
            tvTitle.setVisibility(visibility);
        }

        /**
         * 设置Message的Text大小
         */
        public void setMessageSize(int size) {
            tvReason.setTextSize(size);
        }

        /**
         * Copies the stored title and message into the views on every call, so a null value clears
         * that text.
         */
        public CustomDialogUtils showPositive(View.OnClickListener listener) {
            tvReason.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvTitle.setText(title);
            tvReason.setText(message);
            if (infoDialog != null) {
                //show之后在设置背景以及文字点击事件
                infoDialog.show();
                Button btnCancel = (Button) infoDialog.findViewById(R.id.btn_cancel);
                Button btnOk = (Button) infoDialog.findViewById(R.id.btn_ok);
                btnOk.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                //默认都是存在时
                if (okBackgroundResource != 0 && cancelBackgroundResource != 0) {
                    btnOk.setBackgroundResource(R.drawable.app_common_dialog_ok_style);
                    btnCancel.setBackgroundResource(R.drawable.app_common_dialog_cancel_style);
                    mViewLine.setVisibility(View.VISIBLE);
                }
                //默认确定按钮有cancel没有
                if (okBackgroundResource != 0 && cancelBackgroundResource == 0) {
                    btnCancel.setVisibility(View.GONE);
                    btnOk.setBackgroundResource(R.drawable.app_common_dialog_all_style);
                    mViewLine.setVisibility(View.GONE);
                }
                btnOk.setTextColor(ContextCompat.getColor(context, R.color.black));

                // The caller's listener replaces any earlier one and decides whether the dialog
                // closes. The cancel button always dismisses.
                btnOk.setOnClickListener(listener);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        infoDialog.dismiss();
                    }
                });
            }
            return infoDialog;
        }


        /**
         * Has the same effect as isShowTitle.
         */
        public void setTitleVisible(int status) {
            tvTitle.setVisibility(status);
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getOkBackgroundResource() {
            return okBackgroundResource;
        }

        public void setOkBackgroundResource(int okBackgroundResource) {
            this.okBackgroundResource = okBackgroundResource;
        }

        public int getCancelBackgroundResource() {
            return cancelBackgroundResource;
        }

        public void setCancelBackgroundResource(int cancelBackgroundResource) {
            this.cancelBackgroundResource = cancelBackgroundResource;
        }

        public TextView getTvTitle() {
            return tvTitle;
        }

        /**
         * Replaces the cached title view, so later showPositive calls write the title and color
         * into the given view instead of the dialog's own.
         */
        public void setTvTitle(TextView tvTitle) {
            this.tvTitle = tvTitle;
        }
    }
}
