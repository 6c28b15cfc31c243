/*
 * Covers venue lookup, booking, card purchase and payment calls. Each method builds an ApiRequest
 * with the Context-taking constructor, mode 1 and an action code, adds a secretString from
 * encryptStr1 of that same code, copies its arguments under server keys, posts, and passes code,
 * message and response object to the delegate, with true from success and false from fail. The
 * fixed-code methods take the user id from the LoginUtils singleton. getStadiumList and the B-card
 * pair take both action and user id from a BReqParamsBean, which the caller fills.
 * submitACardBooking mixes the two: action from the bean, user id from the login.
 */
package cn.allenex.android.sports.request.api.business;

import android.content.Context;
import android.text.TextUtils;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.business.BReqParamsBean;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;

/**
 * 预约场馆相关接口
 */
public class BusinessStadiumApi {

    /**
     * 场馆列表
     */
    public static void getStadiumList(Context context, BReqParamsBean params, final KJSONObjectDelegate delegate) {
        // Action code and secret both come from params.getActionid(), so one bean field selects
        // the endpoint and its secret.
        ApiRequest request = new ApiRequest(context,1, params.getActionid());
        request.setParam("secretString", RequestParams.encryptStr1(params.getActionid()));
        // The user id comes from the bean, not from LoginUtils, so the request sends whatever
        // getUserid holds.
        request.setParam("userid", params.getUserid());
        // Coordinates are set without any check, unlike the filters below.
        request.setParam("lng", params.getLng());
        request.setParam("lat", params.getLat());
        // Each filter is added only when non-null and non-empty. For example, a bean with only
        // type and city filled sends userid, lng, lat, type and city, and no enterpriseid,
        // lifecircleid or card_type keys.
        if (Utility.isNotNullOrEmpty(params.getEnterpriseid()))
            request.setParam("enterpriseid", params.getEnterpriseid());
        if (Utility.isNotNullOrEmpty(params.getLifecircleId()))
            request.setParam("lifecircleid", params.getLifecircleId());
        if (Utility.isNotNullOrEmpty(params.getType()))
            request.setParam("type", params.getType());
        if (Utility.isNotNullOrEmpty(params.getCard_type()))
            request.setParam("card_type", params.getCard_type());
        if (Utility.isNotNullOrEmpty(params.getCity()))
            request.setParam("city", params.getCity());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     * 查询预约
     */
    public static void getBookingList(Context context, final int isHistory, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(context,1, "90038");
        request.setParam("secretString", RequestParams.encryptStr1("90038"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // The int is passed straight through as is_history; this method does not limit its range.
        request.setParam("is_history", isHistory);
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     * 预约-取消预约		(90044)
     * @param id 	预约id
     */
    public static void cancelBooking(Context context, String id, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(context,1, "90044");
        request.setParam("secretString", RequestParams.encryptStr1("90044"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // The booking id to cancel is sent without any check.
        request.setParam("id", id);
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     * 场馆支付下单后提交		(90042)
     * @param number 	数量
     */
    public static void submitBuy(Context context, int number, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(context,1, "90042");
        request.setParam("secretString", RequestParams.encryptStr1("90042"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // number is an int quantity forwarded without bounds checks.
        request.setParam("number", number);
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     *  场馆B类支付卡申请 page  购买会籍 （场馆体育福利卡）
     */
    public static void buyStadiumCards(Context context, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(context,1, "90041");
        // Only the secret and the user id are sent to 90041; no other parameters are added.
        request.setParam("secretString", RequestParams.encryptStr1("90041"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     * 场馆支付下单		(90043)
     * @param orderId 	订单编号
     * @param method	支付方式
     */
    public static void orderPay(Context context, String orderId, String method, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(context,1, "90043");
        request.setParam("secretString", RequestParams.encryptStr1("90043"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // The payment method and order id are forwarded unchecked, under the keys method and
        // orderid.
        request.setParam("method", method);
        request.setParam("orderid", orderId);
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }



//B卡预约 ================
    /**
     * B类预约
     */
    public static void showBCardBooking(Context context, BReqParamsBean params, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(context,1, params.getActionid());
        // Uses the same bean-driven action and secret as getStadiumList.
        request.setParam("secretString", RequestParams.encryptStr1(params.getActionid()));
        request.setParam("userid", params.getUserid());
        // enterpriseid and gymid are sent unconditionally, while type below is optional.
        request.setParam("enterpriseid", params.getEnterpriseid());
        request.setParam("gymid", params.getGymid());
        // TextUtils.isEmpty is true for both null and "", so type is left out in either case.
        if (!TextUtils.isEmpty(params.getType())) {
            request.setParam("type", params.getType());
        }
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     * 预约提交 B
     */
    public static void submitBCardBooking(Context context, BReqParamsBean params, final KJSONObjectDelegate delegate) {
        // Unlike showBCardBooking, every field is sent without a check, type included, so an unset
        // bean getter reaches setParam as it is.
        ApiRequest request = new ApiRequest(context,1, params.getActionid());
        request.setParam("secretString", RequestParams.encryptStr1(params.getActionid()));
        request.setParam("userid", params.getUserid());
        request.setParam("enterpriseid", params.getEnterpriseid());
        request.setParam("gymid", params.getGymid());
        request.setParam("type", params.getType());
        // addBooking is read from the bean, so the caller sets the value this key carries.
        request.setParam("addBooking", params.getAddBooking());
        request.setParam("username", params.getUsername());
        request.setParam("count", params.getCount());
        // Year, date and time are separate bean fields and are sent as separate keys.
        request.setParam("year", params.getYear());
        request.setParam("date",params.getDate());
        request.setParam("time", params.getTime());
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }
//A卡预约=================

    /**
     * 是否可以预约	(90045)
     */
    public static void showACardBooking(Context context, String gymId, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(context,1, "90045");
        request.setParam("secretString", RequestParams.encryptStr1("90045"));
        request.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // gym_id uses an underscore, unlike gymid in the B-card calls, and is omitted when null or
        // empty.
        if (Utility.isNotNullOrEmpty(gymId))
            request.setParam("gym_id", gymId);
        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }

    /**
     * 场馆预约
     */
    public static void submitACardBooking(Context context, BReqParamsBean params, final KJSONObjectDelegate delegate) {
        ApiRequest request = new ApiRequest(context,1, params.getActionid());
        request.setParam("secretString", RequestParams.encryptStr1(params.getActionid()));
        // The user id comes from LoginUtils even though the action comes from the bean, unlike the
        // B-card methods, which read both from the bean.
        request.setParam("userid",LoginUtils.sharedLogin().getUserId());
        request.setParam("gym_id",params.getGymid());
        request.setParam("item",params.getItem());
        // The time key is filled from getBookingTime, not from the getTime that submitBCardBooking
        // uses.
        request.setParam("time", params.getBookingTime());

        request.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse kApiResponse) {
                delegate.onDone(true, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }

            @Override
            public void fail(KApiResponse kApiResponse) {
                delegate.onDone(false, kApiResponse.getCode(), kApiResponse.getMessage(), kApiResponse.getResponseObject());
            }
        });
    }


}
