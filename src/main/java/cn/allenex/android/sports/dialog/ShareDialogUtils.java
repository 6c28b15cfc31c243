/*
 * Builds a share dialog from the view_app_common_share layout and wires its buttons to send a link
 * to friends or the friends circle through WeChatShareUtils, or to copy the link. showShareDialog
 * only displays it; addInfoToShare must run first for the buttons to act. Each action runs only
 * when NetworkUtil reports a connection and then closes the dialog; with no connection nothing
 * happens and the dialog stays open.
 */
package cn.allenex.android.sports.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.NetworkUtil;
import cn.allenex.android.sports.widget.WeChatShareUtils;

public class ShareDialogUtils {
    private Context context;

    private CustomShareDialog sharedialog = null;
    private LinearLayout view = null;

    public ShareDialogUtils(Context context) {
        this.context = context;
        view = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.view_app_common_share, null);
        int [] pxs = AppConfig.initScreenSize(context);
        // Integer division comes before the multiply: a 1080 px wide screen gives 180 * 5 = 900 px
        // wide and 360 px tall.
        sharedialog = new CustomShareDialog(context, pxs[0] / 6 * 5,
                pxs[0] / 3, view, R.style.shareDialogStyle);
    }

    /**
     * 描述：显示Dialog
     */
    public void showShareDialog() {
        sharedialog.show();
    }

    /**
     * 为分享对话框添加分享好友，分享朋友圈，复制链接功能
     */
    public void addInfoToShare(final String[] shareInfos,
                               final Bitmap bitmap) {
        // Each direct child of the root must be a LinearLayout whose first child is a button; one
        // listener per button dispatches on its id, and index 2 of shareInfos is the link that
        // gets copied.
        for (int i = 0; i < view.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) view.getChildAt(i);
            View button = layout.getChildAt(0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // 分享好友
                        case R.id.Button_friends_sharevideo:
                            shareToFriends(shareInfos, bitmap);
                            break;
                        // 分享朋友圈
                        case R.id.Button_friendscircle_sharevideo:
                            shareToFriendsCircle(shareInfos, bitmap);
                            break;
                        // 复制链接
                        case R.id.Button_copy_sharevideo:
                            CopyUrl(shareInfos[2]);
                            break;
                        default:
                    }
                }
            });
        }
    }

    public void shareToFriends(String[] shareInfos, Bitmap bitmap) {
        if (NetworkUtil.isNetworkConnected(context)) {
            WeChatShareUtils.sendUrl(context, shareInfos[0],
                    shareInfos[1], shareInfos[2], bitmap, 0);
            // Closes the dialog only after a send has been made.
            sharedialog.cancel();
        }
    }

    /**
     * Same call as shareToFriends except that 1 is passed as the last argument instead of 0.
     */
    public void shareToFriendsCircle(String[] shareInfos, Bitmap bitmap) {
        if (NetworkUtil.isNetworkConnected(context)) {
            WeChatShareUtils.sendUrl(context, shareInfos[0],
                    shareInfos[1], shareInfos[2], bitmap, 1);
            sharedialog.cancel();
        }
    }

    public void CopyUrl(String url) {
        // Copying also requires a connection; without one nothing reaches the clipboard and no
        // toast is shown.
        if (NetworkUtil.isNetworkConnected(context)) {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(url);
            Toast.makeText(context, "链接已复制到剪切板", Toast.LENGTH_SHORT).show();
            sharedialog.cancel();
        }
    }

}
