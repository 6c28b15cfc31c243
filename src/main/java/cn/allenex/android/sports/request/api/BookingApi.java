/*
 * Builds and posts the booking requests, each identified by a numeric action id given to
 * ApiRequest, and passes the server's answer to a delegate supplied by the caller. Most methods
 * follow the same order: construct the request, set the parameters including a secretString, then
 * post. On post, success maps to onDone(true, ...) and fail maps to onDone(false, ...), each with
 * the code, the message and the response object or array. Several methods read the user id from
 * LoginUtils.sharedLogin() and values from AppConfig at the moment of the call, so they send
 * whatever those hold then. One overload instead returns an unsent PostFormBuilder for callers
 * that run the request themselves.
 */
package cn.allenex.android.sports.request.api;

import android.content.Context;

import cn.allenex.android.sports.bean.ExtrasEntity;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.hotel.BookBean;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * @Description 预约API
 */

public class BookingApi {
    /**
     * 请求预约信息
     */
    public static void requestBookingInfo (Context context, String orderid, KJSONObjectDelegate delegate){
        // The same action id 20082 is passed to encryptStr1 below to build secretString, so keep
        // the two in step when changing the action.
        ApiRequest api = new ApiRequest(context, 1, "20082");
        api.setParam("orderid",orderid);
        api.setParam("userid", LoginUtils.sharedLogin().getUserId());
        api.setParam("secretString", RequestParams.encryptStr1("20082"));
        // The delegate only forwards: success and fail call onDone with the same code, message and
        // response object and differ only in the boolean flag, a pattern repeated by every request
        // method in these classes.
        api.post(new ApiRequest.Delegate() {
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

    /**
     * 提交数据
     * @param type 1只传场馆,2传日期、时间、场馆和教练
     * @param entity SubmitBookingEntity
     * @param delegate KJSONObjectDelegate
     */
    public static void getBookingData (int type, SubmitBookingEntity entity, KJSONObjectDelegate delegate) {
        // This method uses the constructor without a Context, and userid comes from the entity
        // rather than from the shared login.
        ApiRequest api = new ApiRequest(1, "20070");
        api.setParam("userid",entity.getUserid());
        api.setParam("orderid",entity.getOrderid());
        // type selects the parameter set: 1 adds gymid only; 2 adds date, time, gymid and
        // trainerid; any other value adds nothing here, so only userid, orderid, lifecircleid and
        // secretString are sent.
        if (type == 1) {
            api.setParam("gymid", entity.getGymid());
        } else if (type == 2) {
            api.setParam("date", entity.getDate());
            api.setParam("time", entity.getTime());
            api.setParam("gymid", entity.getGymid());
            api.setParam("trainerid", entity.getTrainerid());
            // newOrderData is sent only under type 2, and only when the entity's isCheckFriends()
            // returns true.
            if (entity.isCheckFriends()) {
                api.setParam("newOrderData", entity.getNewOrderData());
            }
        }
        // lifecircleid and secretString are added for every type, after the type-specific fields.
        api.setParam("lifecircleid", AppConfig.LIFECIRCLEID);
        api.setParam("secretString", RequestParams.encryptStr1("20070"));
        api.post(new ApiRequest.Delegate() {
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

    /**
     * Posts action 20116 with the current user id plus the given username and mobile. Unlike
     * requestBookingInfo, secretString is computed inline by passing a fixed string through
     * KString.md5 twice instead of through RequestParams.encryptStr1.
     */
    public static void orderGiveNewUser(Context context, String username, String mobile, KJSONObjectDelegate delegate) {
        String secretStr= KString.md5(KString.md5("YOUR_SECRET_SALT20116501"));
        ApiRequest api = new ApiRequest(context, 1, "20116");
        api.setParam("userid", LoginUtils.sharedLogin().getUserId());
        api.setParam("username",username);
        api.setParam("mobile",mobile);
        api.setParam("secretString",secretStr);
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                //总体的结果
                delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
            }
        });
    }
    /**
     * 取消预约
     */
    public static void cancelAppointment(String userid, String cancelid, KJSONObjectDelegate delegate) {
        String secretStr= KString.md5(KString.md5("YOUR_SECRET_SALT20070501"));
        // This uses the same action id 20070 as getBookingData and cancelBooking, but sends only
        // the caller's userid, cancelid and secretString, with no Context.
        ApiRequest api = new ApiRequest(1, "20070");
        api.setParam("userid",userid);
        api.setParam("cancelid",cancelid);
        api.setParam("secretString",secretStr);
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                //总体的结果
                delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
            }
            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
            }
        });

    }
    /**
     * 取消预约
     */
    public static void cancelBooking(Context context, List<ExtrasEntity> list, KGetMessageDelegate delegate) {
        ApiRequest api = new ApiRequest(context, 1, "20070");
        api.setParam("userid",LoginUtils.sharedLogin().getUserId());
        // Each ExtrasEntity adds one parameter from its key and value, in list order. A key that
        // is already set, such as userid, is passed to setParam again. An empty list sends only
        // userid and secretString, and a null list throws NullPointerException at size().
        for (int i = 0 ;i< list.size();i++) {
            api.setParam(list.get(i).getPutKey(), list.get(i).getPutValue());
        }
        api.setParam("secretString", RequestParams.encryptStr1("20070"));
        // Results go through KGetMessageDelegate, so only the flag, code and message reach the
        // caller and no response body is forwarded.
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                //总体的结果
                delegate.onDone(true,response.getCode(),response.getMessage());
            }
            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false,response.getCode(),response.getMessage());
            }
        });

    }
    /**
     * 获取我的所有预约数据列表
     * @param context
     * @param pageNum 非空时作为scope传入
     * @param delegate
     */
    public static void getAppointmentListData(Context context, String pageNum, KJSONArrayDelegate delegate) {
        ApiRequest api = new ApiRequest(context, 1, "20068");
        api.setParam("userid", LoginUtils.sharedLogin().getUserId());
        // scope is set only when Utility.isNotNullOrEmpty(pageNum) is true; otherwise the request
        // goes out with just userid and secretString.
        if (Utility.isNotNullOrEmpty(pageNum)){
            api.setParam("scope",pageNum);
        }
        String secretStr= KString.md5(KString.md5("YOUR_SECRET_SALT20068501"));
        api.setParam("secretString",secretStr);
        // This forwards getResponseArray() rather than getResponseObject(), to match the
        // KJSONArrayDelegate.
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                //总体的结果
                delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseArray());
            }
            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseArray());
            }
        });

    }
    /**
     * 获取我的所有预约数据列表 用于分页请求
     * @param userid
     */
    public static PostFormBuilder getAppointmentListData(String userid){
        // Nothing is sent here: the builder from OkHttpUtils.post() carries only these three form
        // parameters, and the caller must add the rest of the request, such as the URL, then
        // execute it.
        PostFormBuilder builder = OkHttpUtils.post();
        // actionid goes in as a plain form field because this path does not use ApiRequest, which
        // otherwise receives the id through its constructor.
        builder.addParams("actionid", "20068");
        builder.addParams("userid", userid);
        String secretStr= KString.md5(KString.md5("YOUR_SECRET_SALT20068501"));
        builder.addParams("secretString",secretStr);
        return builder;
    }
    /**
     * 帮我预约(单个场馆)
     * @param bookBean
     * @param delegate
     */
    public static void getLemonBookingInfo(BookBean bookBean, KJSONObjectDelegate delegate) {
        // This overload uses the same action 20063 as the array overload below, but sends only
        // catalogid, secretString and lifecircleid and forwards the response object.
        ApiRequest api = new ApiRequest(1, "20063");
        api.setParam("catalogid",bookBean.getCatalogid());
        String secretStr= KString.md5(KString.md5("YOUR_SECRET_SALT20063501"));
        api.setParam("secretString",secretStr);
        api.setParam("lifecircleid",bookBean.getLifecircleid());
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                //总体的结果
                delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseObject());
            }
            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseObject());
            }
        });

    }
    /**
     * 帮我预约，推荐场馆
     * @param bookBean
     * @param delegate
     */
    public static void getLemonBookingInfo(BookBean bookBean, KJSONArrayDelegate delegate) {
        ApiRequest api = new ApiRequest(1, "20063");
        api.setParam("catalogid",bookBean.getCatalogid());
        String secretStr= KString.md5(KString.md5("YOUR_SECRET_SALT20063501"));
        api.setParam("secretString",secretStr);
        api.setParam("lifecircleid",bookBean.getLifecircleid());
        // The check reads AppConfig.LAT and AppConfig.LNG converted to strings, while the values
        // actually sent are the bean's own lng and lat.
        String lat = AppConfig.LAT + ""; String lng = AppConfig.LNG + "";
        if (Utility.isNotNullOrEmpty(lat) && Utility.isNotNullOrEmpty(lng)) {
            api.setParam("lng",bookBean.getLng());
            api.setParam("lat",bookBean.getLat());
        }
        // sort and price are sent whatever the location check decided.
        api.setParam("sort",bookBean.getSort());
        api.setParam("price",bookBean.getPrice());
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                //总体的结果
                delegate.onDone(true,response.getCode(),response.getMessage(),response.getResponseArray());
            }
            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false,response.getCode(),response.getMessage(),response.getResponseArray());
            }
        });

    }

}
