package cn.allenex.android.sports.widget;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * 微信分享 (used by the pay-success coupon share); same share as WeChatShareUtils.
 */
public class WeiXinShare {

    /**
     * @param scene 0 分享给微信好友, 1 分享到朋友圈
     */
    public static void sendUrl(Activity activity, String title, String body, String url, Bitmap bitmap, int scene) {
        WeChatShareUtils.sendUrl(activity, title, body, url, bitmap, scene);
    }
}
