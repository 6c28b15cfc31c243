/*
 * Posts the requests for showing the unlock or booking voucher, saving a card number to open a
 * card, and reading card info. loadData takes its action and secret from RequestParams. openCard
 * and loadCardInfo use the fixed codes 90031 and 90032, with RequestParams.encryptStr1 of the code
 * as secretString. Each relays the JSON object reply to the delegate with a success flag.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.business.BCardInfoBean;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

public class BOpenOrRecordApi {

    //开锁或查看预约凭证
    public static void loadData(RequestParams requestParams, KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // The params' code value is sent under the key show.
        request.setParam("show", requestParams.getCode());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
            }
        });
    }


    //保存卡号并开卡
    public static void openCard(BCardInfoBean cardInfoBean, String rid, KJSONObjectDelegate delegate) {
        // The card details come from BCardInfoBean, while rid is passed separately by the caller
        // and sent as given.
        ApiRequest request = new ApiRequest(1, "90031");
        request.setParam("secretString", RequestParams.encryptStr1("90031"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());

        // employee_number and card_id are read from the bean with no checks here.
        request.setParam("employee_number", cardInfoBean.getEmployee_number());
        request.setParam("card_id", cardInfoBean.getCard_id());
        request.setParam("rid", rid);
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
            }
        });
    }

    //获取卡信息
    public static void loadCardInfo(KJSONObjectDelegate delegate) {
        // Only the action and secretString are posted here; no user id is attached, unlike the
        // other two methods.
        ApiRequest request = new ApiRequest(1, "90032");
        request.setParam("secretString", RequestParams.encryptStr1("90032"));
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
            }
        });
    }
}
