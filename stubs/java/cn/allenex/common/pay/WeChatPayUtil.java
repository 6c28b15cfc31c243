/*
 * Stand-in for WeChatPayUtil of the app's own pay module cn.allenex.common.pay (not in the repo), which
 * hands PayBean.PayInfo to the WeChat pay SDK. There is no WeChat here: the payment is not started,
 * the user is told WeChat is not installed, and the order stays unpaid.
 */
package cn.allenex.common.pay;

import android.app.Activity;
import android.widget.Toast;

public class WeChatPayUtil {

    private static WeChatPayUtil sInstance;

    public static synchronized WeChatPayUtil getInstance() {
        if (sInstance == null) {
            sInstance = new WeChatPayUtil();
        }
        return sInstance;
    }

    public void openWechatPay(final Activity activity, PayBean.PayInfo payinfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
