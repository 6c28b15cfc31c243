/*
 * Posts the payment requests: paying for an order, setting an order's pay type, and fetching the
 * pay-type choices for the logged-in user. Each builds an ApiRequest with a fixed action code and
 * a secretString made by double MD5 of the constant, that code and 501. Each then forwards the
 * result to the delegate with the success flag, the code, the message and the parsed body. The
 * calls share no state and can be made in any order.
 */
package cn.allenex.android.sports.request.api;

import android.content.Context;

import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.common.pay.PayBean;

public class PayApi {

    /**
     * 订单支付
     *
     * @param payBean           参数
     * @param delegate          回调
     */
    public static void sendReqPay(final Context context, PayBean payBean, final KJSONObjectDelegate delegate) {
        // Uses the Context-taking constructor. Every PayBean field, including the user id, is
        // passed through as is rather than read from LoginUtils.
        ApiRequest mPostRequest = new ApiRequest(context, 1, "20080");//传入请求的 Params 参数
        //请求时候的参数
        mPostRequest.setParam("orderid", payBean.getOrderid());
        mPostRequest.setParam("userid", payBean.getUserid());
        mPostRequest.setParam("method", payBean.getMethod());
        mPostRequest.setParam("platform", payBean.getPlatform());
        // For 20080, the inner hash input is the constant followed by "20080501".
        mPostRequest.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER" + 20080 + 501)));
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

    /**
     * 设置订单支付类型
     *
     * @param orderId           订单id
     * @param type              支付类型
     * @param delegate          回调
     */
    public static void setPayType(String orderId, int type, final KJSONArrayDelegate delegate) {

        ApiRequest mPostRequest = new ApiRequest(1, "20041");//传入请求的 Params 参数
        //请求时候的参数
        mPostRequest.setParam("auth", KString.md5("AUTH_SALT_PREFIX" + type + "AUTH_SALT_SUFFIX"));
        mPostRequest.setParam("orderid", orderId);
        mPostRequest.setParam("paytype", type);
        mPostRequest.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER" + 20041 + 501)));
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                // The reply is read as an array, which is why this method alone in the file takes
                // a KJSONArrayDelegate.
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseArray());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseArray());
            }
        });

    }

    /**
     * 选择支付方式
     *
     * @param context           上下文
     * @param delegate          回调
     */
    public static void choosePayType(Context context, final KJSONObjectDelegate delegate) {
        ApiRequest mPostRequest = new ApiRequest(context, 1, "21009");//传入请求的 Params 参数
        //请求时候的参数
        mPostRequest.setParam("userid", LoginUtils.sharedLogin().getUserId());
        mPostRequest.setParam("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER" + 21009 + 501)));
        mPostRequest.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse obj) {
                delegate.onDone(true, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }

            @Override
            public void fail(KApiResponse obj) {
                delegate.onDone(false, obj.getCode(), obj.getMessage(), obj.getResponseObject());
            }
        });
    }

}
