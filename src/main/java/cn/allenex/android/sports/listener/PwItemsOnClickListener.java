/*
 * Handles clicks in the change-avatar popup. Every click first dismisses the popup if one was
 * registered through getMenu. The take-photo button then calls the ChangePhotoCallBack, and the
 * pick-photo button opens the system gallery for a result. The result goes to the Activity passed
 * to the constructor, so it must be the one whose onActivityResult handles that request code.
 */
package cn.allenex.android.sports.listener;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import cn.allenex.android.sports.R;

/**
 * 更换头像弹窗（HealthSelectPicPopupWindow）的按钮监听：拍照交给 ChangePhotoCallBack，
 * 相册以请求码 50 打开系统相册。点击后关闭弹窗。
 */
public class PwItemsOnClickListener implements View.OnClickListener {

    /**
     * 相册选图的请求码，EditUserInfoActivity.onActivityResult 按此处理
     */
    private static final int REQUEST_CODE_ALBUM = 50;

    private Activity mActivity;
    private PopupWindow mMenu;
    private ChangePhotoCallBack mChangePhotoCallBack;

    public PwItemsOnClickListener(Activity activity) {
        mActivity = activity;
    }

    /**
     * 记录弹窗，点击后关闭
     */
    public void getMenu(PopupWindow menu) {
        mMenu = menu;
    }

    public void setChangePhotoCallBack(ChangePhotoCallBack callBack) {
        mChangePhotoCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        if (mMenu != null) {
            // Dismissal happens before the switch, so the popup closes even for ids that match
            // neither button.
            mMenu.dismiss();
        }
        switch (v.getId()) {
            case R.id.btn_take_photo:
                // With no registered callback, the take-photo tap only closes the popup.
                if (mChangePhotoCallBack != null) {
                    mChangePhotoCallBack.openPhotoStyle();
                }
                break;
            case R.id.btn_pick_photo:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                mActivity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
                break;
            default:
                break;
        }
    }

    /**
     * 拍照方式由调用方决定
     */
    public interface ChangePhotoCallBack {
        void openPhotoStyle();
    }
}
