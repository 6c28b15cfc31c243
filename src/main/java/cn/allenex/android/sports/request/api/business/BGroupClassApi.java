/*
 * Posts the group-class requests for the home strip, the class main page, the class list, the
 * booking date list, the booking details and the booking confirmation. The first three use the
 * fixed codes 90039, 90033 and 90034, with RequestParams.encryptStr1 of the same code as
 * secretString. The booking methods read action and secret from RequestParams and add classes_id
 * from its course id. Every method sends the user id from LoginUtils, and every reply reaches the
 * delegate as a JSON object with a success flag.
 */
package cn.allenex.android.sports.request.api.business;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

public class BGroupClassApi {

    //首页-团课-横向数据
    public static void loadHomeGroupClass(KJSONObjectDelegate delegate) {
        // Both the action and the secret input repeat the code 90039, so they change together.
        ApiRequest request = new ApiRequest(1, "90039");
        request.setParam("secretString", RequestParams.encryptStr1("90039"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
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


    //团课主页
    public static void loadGroupClassMain(KJSONObjectDelegate delegate) {
        // Same shape as loadHomeGroupClass with the code 90033 in both places.
        ApiRequest request = new ApiRequest(1, "90033");
        request.setParam("secretString", RequestParams.encryptStr1("90033"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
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


    //团课列表
    public static void loadGroupClasses(KJSONObjectDelegate delegate) {
        // Same shape again with the code 90034; no paging or filter fields are sent.
        ApiRequest request = new ApiRequest(1, "90034");
        request.setParam("secretString", RequestParams.encryptStr1("90034"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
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


    //预约课日期列表
    public static void loadChooseDate(RequestParams requestParams, KJSONObjectDelegate delegate) {
        // The caller picks the action; the only extra field is classes_id, taken from the params'
        // course id.
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.setParam("classes_id", requestParams.getCourseId());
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


    //获取预约课程信息
    public static void loadVerifyClassInfo(RequestParams requestParams, KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());

        request.setParam("classes_id", requestParams.getCourseId());
        // The chosen date travels in the params' content field and is sent under the key date,
        // beside the same classes_id that loadChooseDate sends.
        request.setParam("date", requestParams.getContent());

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


    //确认预约课程
    public static void verifyClass(RequestParams requestParams, KJSONObjectDelegate delegate) {
        // Sends exactly the same fields as loadVerifyClassInfo, so the action code the caller puts
        // in the params is what tells the two calls apart.
        ApiRequest request = new ApiRequest(1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());

        request.setParam("classes_id", requestParams.getCourseId());
        request.setParam("date", requestParams.getContent());

        // A refused booking still goes through onDone, with false and the server's code and
        // message.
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
