/*
 * Shows a loading dialog that plays a frame animation from its layout image while visible. show
 * starts the animation after the window is up and dismiss stops it. The back key is swallowed, so
 * only an outside touch or code closes the dialog.
 */
package cn.allenex.android.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.allenex.android.sports.R;

public class CustomLoadingDialog extends Dialog {
    private AnimationDrawable animationDrawable;
    private ImageView animationIv;

    public CustomLoadingDialog(@NonNull Context context) {
        super(context, R.style.Loading);
        init(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void init(Context context) {
        // Outside touches still cancel the dialog even though onKeyDown blocks the back key.
        setCanceledOnTouchOutside(true);
        setContentView(View.inflate(context, R.layout.view_loading_dialog, null));
        animationIv = (ImageView) findViewById(R.id.app_loading_dialog_img);
    }

    @Override
    public void show() {
        super.show();
        // The cast requires the image's drawable to be an AnimationDrawable. The start is posted
        // so it runs after the view is attached.
        animationDrawable = (AnimationDrawable) animationIv.getDrawable();
        animationIv.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });
    }


    @Override
    public void dismiss() {
        //关闭动画
        super.dismiss();
        clearAnimation();
    }


    private void clearAnimation() {
        // Reads the drawable again, so stopping works even if show never ran and the field is
        // still null.
        animationDrawable = (AnimationDrawable) animationIv.getDrawable();
        animationDrawable.stop();
    }
}
