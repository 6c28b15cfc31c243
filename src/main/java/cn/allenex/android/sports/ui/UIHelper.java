/*
 * Collects the app's screen navigation, view lookup, ButterKnife binding, EventBus access and
 * title bar text helpers as static methods, together with the string keys used to pass values
 * between screens. Many navigation helpers build a Bundle with one or more of these keys and route
 * it through startActivity or startActivityForResult, which add extras only when a Bundle is
 * given. Each receiving screen must read an extra back under the same key and with the same type
 * that is written here, so changing a key's value or a put call needs a matching change on the
 * receiving side. startTypeActivity maps a type string onto one of these helpers. The class keeps
 * no per-call state; its only mutable fields are the non-final statics.
 */
package cn.allenex.android.sports.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.amapnavi.ui.SearchOnMapActivity;
import cn.allenex.android.sports.bean.SubjectGymBean;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.bean.reservation.ReservationEntity;
import cn.allenex.android.sports.beans.BookingActiveBean;
import cn.allenex.android.sports.http.response.ChoiceData;
import cn.allenex.android.sports.ui.find.ActiveDetailActivity;
import cn.allenex.android.sports.ui.find.ActiveListActivity;
import cn.allenex.android.sports.ui.find.ChoiceSearchActivity;
import cn.allenex.android.sports.ui.find.ClubListActivity;
import cn.allenex.android.sports.ui.find.ClubStoreActivity;
import cn.allenex.android.sports.ui.find.GoodsDetailActivity;
import cn.allenex.android.sports.ui.find.GymsDetailsActivity;
import cn.allenex.android.sports.ui.find.OrderPaymentActivity;
import cn.allenex.android.sports.ui.find.PaySuccessActivity;
import cn.allenex.android.sports.ui.find.ProductDetailsActivity;
import cn.allenex.android.sports.ui.mine.BookingActivity;
import cn.allenex.android.sports.ui.mine.BookingConfirmActivity;
import cn.allenex.android.sports.ui.mine.BookingDetailsActivity;
import cn.allenex.android.sports.ui.mine.HealthBaseDataActivity;
import cn.allenex.android.sports.ui.mine.LoginActivity;
import cn.allenex.android.sports.ui.mine.RegisterVerifyActivity;
import cn.allenex.android.sports.ui.mine.TrainingCourseDetailsActivity;
import cn.allenex.android.sports.widget.TitleBarLayout;

import org.greenrobot.eventbus.EventBus;

public class UIHelper {

    /**
     * 预约取消 / 预约成功 的通知
     */
    public static String NOTIFICATION_BOOK_CANCEL = "booking_cancel_success";
    /**
     * Both notification strings are non-final statics, so an assignment anywhere changes the value
     * that every later reader in the process sees.
     */
    public static String NOTIFICATION_BOOK_SUCCESS = "booking_success";

    /**
     * 我的共享商家列表
     */
    public static final String CLUB_LIST_TYPE = "club_list";

    /**
     * 场馆列表类型--parent
     */
    public static final String GYMS_LIST_TYPE = "gyms_list";
    public static final String GYMS_LIST_PARENT_TYPE = "gyms_parent_list";
    public static final String GYMS_LIST_CHILD_TYPE = "gyms_child_list";
    public static final String GYMS_LIST_CHILD_ITEM_TYPE = "gyms_child_item_list";
    /**
     * 起始菜单位置
     */
    public static int GYMS_LIST_MENU_PARENT_POSITION = 0;
    /**
     * The starting positions are also non-final statics: parent 0, child 1 and child item 0. A
     * change made by one screen stays in effect for every later reader until the process ends.
     */
    public static int GYMS_LIST_MENU_CHILD_POSITION = 1;
    public static int GYMS_LIST_MENU_CHILD_ITEM_POSITION = 0;

    /**
     * 组件不同的key值 企业id
     */
    public static final String KEY_ENTERPRISE_ID = "enterprise_id";

    /**
     * 企业简介界面刷新 key值
     */
    public static final String KEY_ENTERPRISE_REFRESH = "enterprise_refresh";

    /**
     * 企业简介界面id
     */
    public static final String KEY_ENTERPRISE_INFO = "enterpriseinfo";

    /**
     * 订单支付界面的id
     */
    public static final String KEY_ORDER_ID = "orderid";

    /**
     * 个人中心界面刷新 key值
     */
    public static final String KEY_MINE_REFRESH = "refresh_mine";

    /**
     * 二维码logo url
     */
    public static final String KEY_USER_QR_LOGO = "qr_logo";

    /**
     * 个人中中的二维码 key值
     */
    public static final String KEY_USER_QR_CODE = "qr_code";

    /**
     * 活动列表页面跳转值
     */
    public static final String KEY_PID = "pid";
    /**
     * Besides the activity list, KEY_PID carries the product id in startProductDetailsActivity,
     * and KEY_SID carries the sid argument of startHealthActivity.
     */
    public static final String KEY_SID = "sid";
    public static final String KEY_TID = "tid";
    /**
     * 列表页
     */
    public static final String KEY_ACTIVITY = "activity";
    /**
     * 场馆列表
     */
    public static final String KEY_GYM = "gym";
    public static final String KEY_GYMS = "gyms";

    /**
     * 商品
     */
    public static final String KEY_PRODUCT = "product";
    /**
     * The goods id and name travel together to GoodsDetailActivity through
     * startGoodsDetailActivity.
     */
    public static final String KEY_GOODS_ID = "goodsID";
    public static final String KEY_GOODS_NAME = "goodsName";
    public static final String KEY_GOODSPAY = "goodspay";

    public static final String KEY_ROW = "row";

    public static final String KEY_SIZE = "size";

    public static final String KEY_PAGE = "page";

    /**
     * 筛选的条件
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_SORT = "sort";
    public static final String KEY_STATUS = "status";

    /**
     * KEY_ID holds a String in startClubStoreListActivity and startActiveDetailActivity but an int
     * in startActiveActivity, so each receiver must use the getter that matches its sender.
     */
    public static final String KEY_ID = "id";

    /**
     * 列表类型
     */
    public static final String KEY_COLUMN = "column";
    /**
     * 地址链接
     */

    public static final String KEY_URL = "url";
    public static final String KEY_HTML = "html";
    public static final String KEY_SAFE_URL = "safe_url";
    /**
     * 用户Id
     */
    public static final String KEY_USER_ID = "userid";
    /**
     * 用户真实姓名
     */
    public static final String KEY_USER_NAME = "username";

    /**
     * 用户头像url
     */
    public static final String KEY_USER_HEAD_PIC = "headpic";

    /**
     * 用户信息字段
     */
    public static final String FLAG_USERNAME = "username";
    /**
     * FLAG_USERNAME and FLAG_HEADPIC have the same values as KEY_USER_NAME and KEY_USER_HEAD_PIC,
     * and FLAG_MOBILE equals KEY_MOBILE. Each such pair therefore names a single slot in a Bundle,
     * so the later put overwrites the earlier one.
     */
    public static final String FLAG_HEADPIC = "headpic";
    public static final String FLAG_GENDER = "gender";
    public static final String FLAG_MOBILE = "mobile";
    public static final String FLAG_EMAIL = "email";
    public static final String FLAG_EMPLOYEE_NO = "employee_no";
    public static final String FLAG_ENTERPRISE_NAME = "enterprise_name";
    /**
     * 预订界面需要传递的值
     */
    public static final String KEY_BOOKING_ID = "bookingid";
    public static final String KEY_BOOKING_TIME = "booking_time";
    public static final String KEY_BOOKING_TRAINER = "booking_trainer";
    public static final String KEY_BOOKING_DATE = "booking_date";
    /**
     * KEY_BOOKING_ENTITY carries the BookingActiveBean that startBookingDetailsActivity sends to
     * BookingDetailsActivity.
     */
    public static final String KEY_BOOKING_ONLY_PIDS = "onlyPids";
    public static final String KEY_BOOKING_ENTITY = "bookingEntity";

    /**
     * Key for the ChoiceData Parcelable that startChoiceSearchActivity sends to
     * ChoiceSearchActivity.
     */
    public static final String KEY_SEARCH_TAGS = "searchtags";

    public static final String KEY_CITY_CHANGED = "citychange";
    public static final String KEY_CITY_ID = "cityid";
    public static final String KEY_CITY_NAME = "cityname";
    public static final String KEY_GYM_ID = "gymid";
    public static final String KEY_LOCATION = "location";
    /**
     * The targetId key is the single extra that startTrainingCourseDetailsActivity sends.
     */
    public static final String KEY_HEATH_TARGET_ID = "targetId";
    public static final String KEY_HEATH_TARGET_STR = "targetStr";

    public static final String KEY_NEAR_BY = "nearby";
    public static final String KEY_NEAR_BY_LIST = "nearbylist";
    public static final String KEY_LIFECLES = "lifecicle";
    public static final String KEY_LIFECIRCLEID = "lifecircleid";

    public static final String KEY_PRICE = "price";
    public static final String KEY_PRICE_ID = "price_id";
    public static final String KEY_LOGO_URL = "logoUrl";

    /**
     * 支付
     */
    public static final String KEY_PAY = "pay";
    public static final String KEY_ALIPAY_TYPE = "alipay";
    public static final String KEY_WECHAT_PAY_TYPE = "wechat";

    public static final String KEY_USER_INFO = "userinfo";
    public static final String KEY_MOBILE = "mobile";

    public static final String KEY_CARD = "card";
    public static final String KEY_USER_ABOUT_URL = "about_url";
    /**
     * This is the standard HTTP header name, unlike the lower-case keys around it.
     */
    public static final String KEY_USER_AGENT = "User-Agent";

    public static final String KEY_WHAT = "what";
    public static final String KEY_POSITION = "position";
    public static final String KEY_UPDATE = "update";

    public static final String KEY_TITLE = "title";
    public static final String KEY_NAME = "name";
    public static final String KEY_NO_SHOW_GUIDE = "noShowGuide";
    public static final String KEY_GUIDE_IMAGE = "guide_url";
    public static final String KEY_IS_FIRST_START = "isFirstStart";
    public static final String KEY_SHOWBUTTON = "showbutton";
    public static final String KEY_TIMESTAMP = "timestamp";


    public static final String KEY_LOGIN_ACCOUNT = "login_account";
    public static final String KEY_PASSWORD = "password";


    public static final String KEY_CODE_URL = "codeUrl";
    public static final String KEY_VERSION = "version";
    public static final String KEY_PROJECT = "project";

    public static final int KEY_TYPE_ACTIVITY = 1;
    public static final int KEY_TYPE_TRAINING = 2;

    /**
     * KEY_RESERVATION carries a ReservationEntity to BookingActivity, and KEY_BOOKING carries a
     * SubmitBookingEntity to BookingConfirmActivity.
     */
    public static final String KEY_RESERVATION = "reservation";
    public static final String KEY_BOOKING = "booking";
    public static final String KEY_SCANRESULT = "result";

    public static final String KEY_RECORD = "record";
    public static final String KEY_RECORD_TITLE = "record_title";
    public static final String KEY_CONFIRM_ORDER = "confirm_order";

    public static final String KEY_IS_CLUB = "is_club";

    public static final String KEY_RET_VALUE = "retValue";
    public static final String KEY_RET_MESSAGE = "retMessage";

    public static final String KEY_USER_ENTITY = "user_entity";
    public static final String KEY_UPDATE_SELL_NUMBER = "sell_number";

    public static final String KEY_SERVICE_APPLY_DATA = "apply_data";

    /**
     * KEY_CHOICE_TYPE_GYM has the same string as KEY_GYM, and KEY_CHOICE_TYPE_ACTIVE has the same
     * string as KEY_ACTIVITY, so each pair cannot hold two different values in one Bundle.
     */
    public static final String KEY_CHOICE_TYPE_GYM = "gym";
    public static final String KEY_CHOICE_TYPE_CLUB = "club";
    public static final String KEY_CHOICE_TYPE_GOODS = "good";
    public static final String KEY_CHOICE_TYPE_ACTIVE = "activity";
    public static final String KEY_CHOICE_TYPE_TRAINING = "train";
    public static final String KEY_PARAMS = "params";

    /**
     * 跳页并传值
     *
     * @param act
     * @param clz
     * @param params
     */
    public static void startActivity(Context act, Class<?> clz, Bundle params) {
        // A null params starts the screen without extras; otherwise every entry of the Bundle is
        // added to the Intent as an extra.
        Intent intent = new Intent(act, clz);
        if (params != null) {
            intent.putExtras(params);
        }
        act.startActivity(intent);
    }

    /**
     * start activity and post value
     *
     * @param act
     * @param clz
     * @param value
     */
    public static void startActivityPostValue(Activity act, Class<?> clz,
                                              String key, Object value) {
        // Only Integer and String values are written under key. Any other type, or null, adds no
        // extra, but the screen is still started. For example, a value of 5 is stored as an int
        // extra, which the receiver reads with getIntExtra(key, default).
        Intent intent = new Intent(act, clz);
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        }

        act.startActivity(intent);
    }

    /**
     * start and finish the current activity
     *
     * @param act
     * @param clz
     * @param params
     */
    public static void startActivityForFinish(Activity act, Class<?> clz,
                                              Bundle params) {
        Intent intent = new Intent(act, clz);
        if (params != null) {
            intent.putExtras(params);
        }
        // The next screen is started before the current one finishes, so the current activity is
        // still the caller of startActivity and is then removed from the back stack.
        act.startActivity(intent);
        act.finish();
    }

    /**
     * start for result
     *
     * @param act
     * @param clz
     * @param params
     * @param requestCode
     */
    public static void startActivityForResult(Activity act, Class<?> clz,
                                              Bundle params, int requestCode) {
        Intent intent = new Intent(act, clz);
        if (params != null) {
            intent.putExtras(params);
        }
        // The result comes back to act.onActivityResult with the same requestCode, which is why
        // this overload needs an Activity rather than a Context.
        act.startActivityForResult(intent, requestCode);
    }


    /**
     * 碎片跳转
     *
     * @param fragment
     * @param clz
     * @param params
     * @param requestCode
     */
    public static void startFragmentForResult(Fragment fragment, Class<?> clz, Bundle params, int requestCode) {
        // The Intent is built from the fragment's host activity, so the fragment must be attached.
        // Starting through the fragment, rather than its activity, sends the result to the
        // fragment's own onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), clz);
        if (params != null) {
            intent.putExtras(params);
        }
        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * 跳转2级web
     *
     * @param context
     * @param build
     */
    public static void startCommonWebActivity(Context context, Bundle build) {
        // The Bundle is passed through unchanged, so its keys are whatever CustomWebViewActivity
        // reads; startTypeActivity supplies the key named by AppConfig.EXTRAPRAMAS.proid.
        startActivity(context, CustomWebViewActivity.class, build);
    }


    //*********************************************界面跳转******************************************************

    /**
     * 跳转到场馆详情页面
     *
     * @param context
     * @param gymsId
     */
    public static void startGymsDetailsActivity(Context context, String gymsId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GYM_ID, gymsId);
        startActivity(context, GymsDetailsActivity.class, bundle);
    }

    /**
     * 跳转到俱乐部门店列表
     *
     * @param clubId
     */
    public static void startClubStoreListActivity(Context context, String clubId) {
        // The club id goes under the generic KEY_ID key as a String.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, clubId);
        startActivity(context, ClubStoreActivity.class, bundle);
    }

    /**
     * 商品详情
     *
     * @param context
     * @param productId
     */
    public static void startProductDetailsActivity(Context context, String productId, String gymsId) {
        Bundle bundle = new Bundle();
        // gymsId may be null, because startTypeActivity passes null for product types.
        bundle.putString(KEY_PID, productId);
        bundle.putString(KEY_GYM_ID, gymsId);
        startActivity(context, ProductDetailsActivity.class, bundle);
    }

    /**
     * 跳转首页
     *
     * @param activity
     */
    public static void startHomeActivity(Activity activity) {
        // No extras are sent, and the calling activity is not finished.
        startActivity(activity, HomeActivity.class, null);
    }

    /**
     * 跳转高德地图跳转 去附近场馆定位
     *
     * @param context
     * @param bean    场馆信息
     */
    public static void startMapNavigationActivity(Context context, SubjectGymBean bean) {

        // The bean itself is put as an extra, so SubjectGymBean must match one of
        // Intent.putExtra's object overloads, such as Parcelable or Serializable, for this call to
        // compile.
        Intent intent = new Intent(context, SearchOnMapActivity.class);
        intent.putExtra(KEY_GYM, bean);
        context.startActivity(intent);
    }


    /**
     * 跳转健康档案
     *
     * @param act
     * @param clz
     * @param values
     * @param sid
     */
    public static void startHealthActivity(Activity act, Class<?> clz, String values, String sid) {
        Bundle bundle = new Bundle();
        // Started with startActivity, so no result comes back.
        bundle.putString(KEY_SID, sid);
        // The caller chooses the target class; values goes under KEY_ACTIVITY next to sid.
        bundle.putString(KEY_ACTIVITY, values);
        startActivity(act, clz, bundle);
    }

    /**
     * 用户健康数据录入
     *
     * @param activity
     */
    public static void startHealthBaseDataActivity(Activity activity, int flag, int requestCode) {
        Bundle bundle = new Bundle();
        // The flag uses the literal key "flag" rather than a UIHelper constant, so the receiving
        // screen must read that exact string.
        bundle.putInt("flag", flag);
        startActivityForResult(activity, HealthBaseDataActivity.class, bundle, requestCode);
        // overridePendingTransition applies to the transition just started, so it must come after
        // the start call. R.anim.push_bottom_in is the enter animation of the new screen and
        // R.anim.push_alpha is the exit animation of the current one.
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_alpha);
    }

    /**
     * 跳转核对预约界面
     *
     * @param activity
     * @param bean
     */
    public static void startBookingConfirmActivityForResult(Activity activity, SubmitBookingEntity bean, int code) {
        Intent intent = new Intent(activity, BookingConfirmActivity.class);
        // The result returns to activity.onActivityResult with the caller's code.
        intent.putExtra(KEY_BOOKING, bean);
        activity.startActivityForResult(intent, code);
    }

    /**
     * 跳转预约界面
     *
     * @param activity
     * @param bean
     */
    public static void startBookingActivity(Activity activity, ReservationEntity bean) {
        Intent intent = new Intent();
        intent.setClass(activity, BookingActivity.class);
        intent.putExtra(KEY_RESERVATION, bean);
        // Unlike the other for-result helpers, this one fixes the request code to
        // AppConfig.REQUEST_BOOKING_CODE, so the caller's onActivityResult must check that
        // constant.
        activity.startActivityForResult(intent, AppConfig.REQUEST_BOOKING_CODE);
    }

    /**
     * 跳转预约详情
     *
     * @param activity
     * @param bean
     */
    public static void startBookingDetailsActivity(Activity activity, BookingActiveBean bean) {
        Intent intent = new Intent(activity, BookingDetailsActivity.class);
        // Started without a request code, so no result returns to the caller.
        intent.putExtra(KEY_BOOKING_ENTITY, bean);
        activity.startActivity(intent);
    }

    /**
     * 跳转支付成功界面
     *
     * @param activity
     * @param bean
     */
    public static void startPaySuccessActivityForResult(Activity activity, PayEntity bean, int requestCode) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        // Uses the same KEY_PAY key and PayEntity type as startPayActivityForResult, so both
        // screens read the same extra.
        intent.putExtra(KEY_PAY, bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /////////////////////////////////////////////////////////////////////////

    /**
     * 打开系统拨打电话
     *
     * @param activity
     * @param number
     */
    public static void startCallPhoneActivity(Activity activity, String number) {
        // ACTION_DIAL opens a dialer with the number filled in and does not place the call. For
        // the number 12345, the data URI is tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        // resolveActivity returns null when no installed app handles the dial intent. In that case
        // nothing happens, instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }


    public static void startChoiceSearchActivity(Activity activity, ChoiceData beans) {
        Bundle bundle = new Bundle();
        // putParcelable requires ChoiceData to be Parcelable; the receiver reads it with
        // getParcelable(KEY_SEARCH_TAGS).
        bundle.putParcelable(KEY_SEARCH_TAGS, beans);
        startActivity(activity, ChoiceSearchActivity.class, bundle);
    }

    public static void startLoginActivityForResult(Fragment fragment, int code) {
        // This fragment overload opens RegisterVerifyActivity, while the Activity overload opens
        // LoginActivity. Starting through the fragment sends the result to the fragment.
        Intent intent = new Intent(fragment.getActivity(), RegisterVerifyActivity.class);
        fragment.startActivityForResult(intent, code);
        // getActivity() is used again for the transition, so the fragment must still be attached
        // at this point.
        fragment.getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_alpha);
    }

    public static void startLoginActivityForResult(Activity activity, int code) {
        // Applies the same enter and exit animations as the fragment overload, after the start
        // call.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), code);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_alpha);
    }

    /**
     * 商品订单评论（当前不做任何跳转）
     * @param activity
     * @param orderId
     */
    public static void startOrderCommentActivity(Activity activity, String orderId) {
    }

    public static void startPayActivityForResult(Activity activity, PayEntity payEntity, int requestCode) {
        // The result comes back to activity.onActivityResult with requestCode.
        Intent intent = new Intent(activity, OrderPaymentActivity.class);
        intent.putExtra(UIHelper.KEY_PAY, payEntity);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void startActiveActivity(Context context, int type) {
        Bundle bundle = new Bundle();
        // type is stored as an int under KEY_ID, so ActiveListActivity must read it with getInt,
        // not getString.
        bundle.putInt(KEY_ID, type);
        startActivity(context, ActiveListActivity.class, bundle);
    }

    public static void startActiveDetailActivity(Context context, String id, String title) {
        Bundle bundle = new Bundle();
        // For the active and train types, startTypeActivity passes its name argument as this
        // title.
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_ID, id);
        startActivity(context, ActiveDetailActivity.class, bundle);
    }

    public static void startGoodsDetailActivity(Context context, String goodsId,String goodsName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GOODS_ID, goodsId);
        bundle.putString(KEY_GOODS_NAME, goodsName);
        startActivity(context, GoodsDetailActivity.class, bundle);
    }

    public static void startTrainingCourseDetailsActivity(Context context, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HEATH_TARGET_ID, targetId);
        startActivity(context, TrainingCourseDetailsActivity.class, bundle);
    }

    /**
     * 跳转不同类型界面
     *
     * @param context
     * @param type
     */
    public static void startTypeActivity(Context context, String type, String id,String name) {
        // Compares type with the string of each AppConfig.PROTYPE constant in turn and stops at
        // the first match; a null or unmatched type opens nothing. For example, if type equals the
        // string of PROTYPE.clubBranch and id is "7", the club store list opens with KEY_ID set to
        // "7".
        if (AppConfig.PROTYPE.gym.toString().equals(type)) {
            startGymsDetailsActivity(context, id);
        } else if (AppConfig.PROTYPE.product.toString().equals(type)) {
            // Product types carry no gym id, so null is sent under KEY_GYM_ID.
            startProductDetailsActivity(context, id, null);
        } else if (AppConfig.PROTYPE.subject.toString().equals(type) || AppConfig.PROTYPE.html.toString().equals(type)) {
            Bundle bundle = new Bundle();
            // The subject and html types both open the web screen, with the id under the key named
            // by EXTRAPRAMAS.proid rather than under a UIHelper key.
            bundle.putString(AppConfig.EXTRAPRAMAS.proid.toString(), id);
            startCommonWebActivity(context, bundle);
        } else if ( AppConfig.PROTYPE.active.toString().equals(type) || AppConfig.PROTYPE.train.toString().equals(type)) {
            // The active and train types share ActiveDetailActivity, with name used as its title.
            startActiveDetailActivity(context, id, name);
        } else if (AppConfig.PROTYPE.club.toString().equals(type)) {
            // The club type opens the club list without extras, so id and name are ignored.
            startActivity(context, ClubListActivity.class, null);
        } else if (AppConfig.PROTYPE.clubBranch.toString().equals(type)) {
            startClubStoreListActivity(context, id);
        } else if (AppConfig.PROTYPE.good.toString().equals(type)) {
            startGoodsDetailActivity(context, id,name);
        }
    }


    //************************************注解框架******************************************************************


    /**
     * Finds a view that was identified by the id attribute from the XML that
     * was processed in {@link android.app.Activity#onCreate(android.os.Bundle)}.
     *
     * @return The view if found or null otherwise.
     */
    @SuppressWarnings("unchecked")
    public static <E extends View> E getView(Activity activity, int id) {
        try {
            // E is inferred from the caller's assignment, so a caller can write TextView t =
            // getView(activity, id) without a cast.
            return (E) activity.findViewById(id);
        } catch (ClassCastException ex) {
            Log.e("View", "Could not cast View to concrete class.", ex);
            throw ex;
        }
    }

    /**
     * @param root Finds a view that was identified by the id attribute ({@link View#findViewById(int)}) executed on {@code root}.
     */
    @SuppressWarnings("unchecked")
    public static <E extends View> E getView(View root, int id) {
        try {
            // The search covers only root and its descendants, so views outside that subtree are
            // not found.
            return (E) root.findViewById(id);
        } catch (ClassCastException ex) {
            Log.e("View", "Could not cast View to concrete class.", ex);
            throw ex;
        }
    }

    public static Unbinder bindButterKnife(Activity activity) {
        // Keep the returned Unbinder and call unbind() when the bound views go away; this clears
        // the bound fields.
        return ButterKnife.bind(activity);
    }

    public static Unbinder bindButterKnife(View view) {
        return ButterKnife.bind(view);
    }

    public static Unbinder bindButterKnife(Dialog dialog) {
        return ButterKnife.bind(dialog);
    }

    public static Unbinder bindButterKnife(Object target, View source) {
        // Binds the annotated fields of target using views found under source. This form is needed
        // when the target is not itself a view or an activity, such as a fragment or a view
        // holder.
        return ButterKnife.bind(target, source);
    }


    //***********************************EventBus***********************************

    /**
     * 注册Eventbus
     *
     * @param obj
     */
    public static void registerEventBus(Object obj) {
        // EventBus throws if obj is already registered or has no @Subscribe methods, so each
        // register must be paired with one unregisterEventBus call.
        EventBus.getDefault().register(obj);
    }

    /**
     * 反注册Eventbus
     *
     * @param obj
     */
    public static void unregisterEventBus(Object obj) {
        // Removes every subscription of obj from the default bus, which is the same bus
        // registerEventBus uses.
        EventBus.getDefault().unregister(obj);
    }

    /**
     * 事件发送
     *
     * @param obj
     */
    public static void postEventBus(Object obj) {
        // Delivers obj on the default bus to every registered subscriber whose @Subscribe method
        // accepts its type.
        EventBus.getDefault().post(obj);
    }


    //***********************************Eventbus***********************************

    /**
     * 设置标题栏文字
     *
     * @param titleBar
     * @param text
     */
    public static void setCenterTitleText(TitleBarLayout titleBar, String text) {
        if (titleBar != null) {
            // A null titleBar is ignored. The view is made visible before the text is set, so a
            // title hidden in the layout shows up.
            titleBar.getCenterTitleView().setVisibility(View.VISIBLE);
            titleBar.getCenterTitleView().setText(text);
        }
    }

    /**
     * 设置标题栏文字
     *
     * @param titleBar
     * @param text
     */
    public static void setRightTitleText(TitleBarLayout titleBar, String text) {
        if (titleBar != null) {
            // Uses the same null check and visibility step as the centre title, but on the
            // right-hand title view.
            titleBar.getRightTitleView().setVisibility(View.VISIBLE);
            titleBar.getRightTitleView().setText(text);
        }
    }

}
