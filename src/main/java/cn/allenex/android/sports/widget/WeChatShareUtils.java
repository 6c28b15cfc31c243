package cn.allenex.android.sports.widget;

import android.content.Context;
import android.graphics.Bitmap;

import cn.allenex.android.sports.ui.AppConfig;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享网页 (WeChat open SDK, app id AppConfig.WX_APP_ID)
 */
public class WeChatShareUtils {

    /**
     * Thumbnails are scaled to this size so they stay below WeChat's thumb limit.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 分享链接到微信; without WeChat installed only a tip is shown.
     *
     * @param thumb may be null
     * @param scene 0 微信好友, 1 朋友圈
     */
    public static void sendUrl(Context context, String title, String description, String url, Bitmap thumb, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            Prompt.showTips(context, "您还未安装微信客户端");
            return;
        }
        api.registerApp(AppConfig.WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
