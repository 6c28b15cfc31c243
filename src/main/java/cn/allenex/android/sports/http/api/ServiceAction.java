/*
 * Holds the constants the HTTP layer shares: int result codes and string action identifiers. The
 * codes are ints, the same type as the retValue that ResponseCallback hands to onSuccess, while
 * the action identifiers are numeric strings. Several identifiers share one descriptive comment,
 * such as the two featured-data identifiers and the three discovery-list identifiers, and are told
 * apart only by their names and values.
 */
package cn.allenex.android.sports.http.api;

/**
 * 接口常量
 */
public class ServiceAction {


    public static final int USER_REGISTER_FAILED_CODE = 100002; // 注册失败返回码

    public static final int INDEX_REQUEST_SUCCESS_CODE = 200302; //首页接口返回码


    public static final int SEND_VERIFY_SUCCESS_CODE = 100136; //发送验证码返回码

    public static final int LOGIN_REQUEST_SUCCESS_CODE = 100200;

    public static final int USER_INFO_REQUEST_SUCCESS_CODE = 100500; //用户信息请求返回码

    public static final int RESPONSE_SUCCESS_CODE = 100000;

    /**
     * 用户注册动作
     */
    public static final String USER_REGISTER_DATA_ACTION_ID = "21001";

    /**
     * 用户登录动作
     */
    public static final String USER_LOGIN_DATA_ACTION_ID = "21002";


    /**
     * 用户登录数据验证接口
     */
    public static final String USER_LOGIN_VERIFY_DATA_ACTION_ID = "21018";

    /**
     * 获取用户数据接口
     */
    public static final String USER_INFO_DATA_ACTION_ID = "10040";


    /**
     * 用户设置操作
     */
    public static final String USER_OPERATION_DATA_ACTION_ID = "20092";


    /**
     * 用户修改资料接口
     */
    public static final String USER_SETTING_USER_DATA_ACTION_ID = "21019";


    /**
     * 首页数据
     */
    public static final String INDEX_DATA_ACTION_ID = "21006";


    /**
     * 健身中心首页列表
     */
    public static final String INDEX_FITNESS_CENTRE_DATA_ACTION_ID = "21011";

    /**
     * 精选数据
     */
    public static final String CHOICE_DATA_ACTION_ID = "21012";

    /**
     * 精选数据
     */
    public static final String CHOICE_DATA_LOCATION_ACTION_ID = "20064";

    /**
     * 发现列表
     */
    public static final String FIND_GYMS_DATA_ACTION_ID = "21032";


    /**
     * 发现列表
     */
    public static final String FIND_CIRCLE_DATA_ACTION_ID = "21031";


    /**
     * 发现列表
     */
    public static final String FIND_CLUB_DATA_ACTION_ID = "21028";


    /**
     * 发现推荐列表
     */
    public static final String FIND_RECOMMEND_DATA_ACTION_ID = "21026";

    /**
     * 俱乐部列表
     */
    public static final String CLUB_LIST_DATA_ACTION_ID = "21013";

    /**
     * 俱乐部详情
     */
    public static final String CLUB_DETAILS_DATA_ACTION_ID = "21029";


    /**
     * 俱乐部门店列表
     */
    public static final String CLUB_STORE_LIST_DATA_ACTION_ID = "21014";


    /**
     * 商品详情
     */
    public static final String PRODUCT_DETAILS_DATA_ACTION_ID = "20065";

    /**
     * 场馆详情
     */
    public static final String GYMS_DETAILS_DATA_ACTION_ID = "20088";


    /**
     * 网页数据
     */
    public static final String WEB_DATA_ACTION_ID = "60015";

    /**
     * 精选数据搜索
     */
    public static final String CHOICE_SEARCH_DATA_ACTION_ID = "20102";

    public static final String CHOOSE_CITY_DATA_ACTION_ID = "21030";

}
