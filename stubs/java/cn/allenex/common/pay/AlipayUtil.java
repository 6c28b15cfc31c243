/*
 * Stand-in for AlipayUtil of the app's own pay module cn.allenex.common.pay (not in the repo), which
 * hands PayBean.PayInfo to the Alipay SDK. There is no Alipay here, so every payment answers
 * "failed" (unpaid) on the UI thread; nothing in this build reports a payment as made.
 */
package cn.allenex.common.pay;

import android.app.Activity;

public class AlipayUtil {

    /**
     * 支付宝支付结果回调 (called on the UI thread)
     */
    public interface AlipayResultCallBack {
        void paySuccess();

        void payFailed();

        void payCancel();
    }

    private static AlipayUtil sInstance;

    private AlipayResultCallBack mCallBack;

    public static synchronized AlipayUtil getInstance() {
        if (sInstance == null) {
            sInstance = new AlipayUtil();
        }
        return sInstance;
    }

    public void setAlipayPayResultCallBack(AlipayResultCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Without the Alipay SDK the order cannot be paid: the callback gets payFailed.
     */
    public void openAlipay(Activity activity, PayBean.PayInfo payinfo) {
        final AlipayResultCallBack callBack = mCallBack;
        if (callBack == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.payFailed();
            }
        });
    }
}
