/*
 * Builds and posts the shopping-cart requests: adding a product, listing the cart, editing it and
 * settling it. Each method creates an ApiRequest for the action carried in RequestParams. It adds
 * a secretString made by RequestParams.encryptStr1 from the params' secret string, a fixed module
 * value and the user id taken from the params, then posts it. Both outcomes are relayed to the
 * caller's KJSONObjectDelegate with a true or false flag plus the response code, message and JSON
 * object, so the caller handles success and failure in one callback.
 */
package cn.allenex.android.sports.request.api;

import android.content.Context;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.Utility;

public class ShoppingCartApi {


    //将产品加入购物车
    public static void addToShoppingCart(Context mContext, RequestParams requestParams, KJSONObjectDelegate delegate) {

        // The action code and the secret string are both read from the same RequestParams, so the
        // caller sets both before calling; nothing here fixes which action is posted.
        ApiRequest request = new ApiRequest(mContext, 1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("module", "zumba");
        // The product is the params' target id and the quantity its selected number; user_id comes
        // from the params, not from LoginUtils as in the other request classes.
        request.setParam("id", requestParams.getTargetId());
        request.setParam("user_id", requestParams.getUser_id());
        request.setParam("num", requestParams.getSelectNum());
        // Success passes true and failure false to onDone; code, message and JSON object are
        // forwarded unchanged either way.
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

    //获取购物车列表
    public static void getShoppingCartList(Context mContext, RequestParams requestParams, KJSONObjectDelegate delegate) {

        ApiRequest request = new ApiRequest(mContext, 1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("module", "zumba");
        // Only the user is sent; the cart contents come back as the response object.
        request.setParam("user_id", requestParams.getUser_id());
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

    //操作商品购物车
    public static void editShoppingCart(Context mContext, RequestParams requestParams, KJSONObjectDelegate delegate) {

        ApiRequest request = new ApiRequest(mContext, 1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("module", "zumba");
        request.setParam("user_id", requestParams.getUser_id());
        // The operation travels in the params' msgcode field as ops, and its payload in the
        // content field as datas.
        request.setParam("ops", requestParams.getMsgcode());
        request.setParam("datas", requestParams.getContent());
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

    //结算
    public static void goToPay(Context mContext, RequestParams requestParams, KJSONObjectDelegate delegate) {

        ApiRequest request = new ApiRequest(mContext, 1, requestParams.getAction());
        request.setParam("secretString", RequestParams.encryptStr1(requestParams.getSecretString()));
        request.setParam("module", "zumba");
        request.setParam("user_id", requestParams.getUser_id());

        // The params' msgcode field is reused here as the from value.
        request.setParam("from", requestParams.getMsgcode());

        // addressID is added only when Utility.isNotNullOrEmpty accepts the address, so a null or
        // empty address leaves the key out of the request rather than sending it blank.
        if (Utility.isNotNullOrEmpty(requestParams.getAddress())) {
            request.setParam("addressID", requestParams.getAddress());
        }
        // datas carries the content field, as in editShoppingCart.
        request.setParam("datas", requestParams.getContent());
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
