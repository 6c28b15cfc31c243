/*
 * Holds process-wide static state for the app: request and result codes, order and activity status
 * strings, server URLs, and mutable values such as city, location, menu positions and the device
 * user-agent string. Alongside it sit stateless helpers for formatting prices, distances and
 * versions, validating phone numbers and nicknames, checking permissions and reading device
 * identifiers. Channel data flows in a fixed order: getListChannel fills listChannel from
 * resources, getChannelValue reads it, getUserAgent(Context) stores the result in
 * DEVICES_INFO_USER_AGENT, and the no-argument getUserAgent wraps that stored value. Calling these
 * out of order leaves null segments in the strings.
 */
package cn.allenex.android.sports.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

import com.android.green.a.b;
import com.wangjie.shadowviewhelper.ShadowProperty;
import com.wangjie.shadowviewhelper.ShadowViewDrawable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;

public class AppConfig {
    public static enum PROURL {
        lemon_product, lemon_gym, lemon_subject, lemon_pay, lemon_login
    }

    public static enum EXTRAPRAMAS {
        pid, gymid, proid
    }

    public static enum PROTYPE { //商品分类 product、gym、subject等
        product, gym, subject, html, active, train, good, club, clubBranch
    }
    public static enum PROTYPE_FOCUS {
        PRODUCT,GYM,NEWS
    }

    /**
     * Mutable static, so every reader in the process sees the last value assigned anywhere.
     */
    public static int HEALTH_TARGETID = 0;//目标标志位置

    public static final int REQUEST_CODE = 10;//请求权限
    public static final int RESULT_CODE = 11;//权限己处理请刷新
    public static final String WX_SHARE_DATA = "share";
    public static String WX_SHARE_TITLE = null;
    public static String WX_SHARE_FILENAME = null;
    public static int WX_SHARE_TYPE = 0;

    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";//微信APPID
    /**
     * Stays null until getUserAgent(Context) assigns it; getUserAgent() concatenates it directly,
     * so before that call the text "null" appears in the header.
     */
    public static String DEVICES_INFO_USER_AGENT = null;
    public static String USER_AGENT_PREFIX = "Apache-HttpClient/UNAVAILABLE (java 1.4)lemon/";
    public static String INTERFACE_SECRETSTRNG = "INTERFACE_SECRET_PLACEHOLDER";//interface,php加密串

    /**
     * Appended as "/area_" plus this number by getUserAgent(), so changing it changes every later
     * user-agent string.
     */
    public static int LIFECIRCLEID = 100001;//城市划分ID
    public static String CITYNAME = "北京";
    /**
     * LNG and LAT both start at -1 and are plain mutable statics, not read anywhere in this class.
     */
    public static double LNG = -1;//经度
    public static double LAT = -1;//纬度

    public static int MENU_ENTERPRISE_PARENT_POSITION = 0;
    public static int MENU_ENTERPRISE_CHILD_POSITION = 0;
    public static boolean ENTERPRISE_IS_REFRESH = false;
    public static int MENU_POSITION = 1;
    public static int MENU_CHILD_POSITION = 0;
    public static int STAR_MENU_POSITION = 0;
    public static int STAR_MENU_CHILD_POSITION = 0;
    public static int JUDGEINFODIALOG = 0; //判断是否需要弹出信息填写对话框0不弹出1弹出
    public final static int FIND_STYLE_TYPE_HOTEL_GYMS = 1;//酒店健身房
    public final static int FIND_STYLE_TYPE_FITNESS_SWING_CLUB = 2;//健身会馆

    public final static int FIND_STYLE_TYPE_TRAINING = 3;//培训
    public final static int FIND_STYLE_TYPE_ACTIVITY = 4;//活动
    public final static int FIND_STYLE_TYPE_GOODS = 5;//商品

    public static final String ACTIVE_STATUS_BOOKING = "booking";//有效可报名1
    public static final String ACTIVE_STATUS_LAST = "last";//仅剩即将结束1
    public static final String ACTIVE_STATUS_FULL = "full";//已经满员1(预定完)不能预定但是可以购买
    public static final String ACTIVE_STATUS_PROCESSING = "processing";//活动进行中不可预定

    public static String DEVICE_TOKEN = "";//推送IDdevicetoken
    public static String BUSINESS_SERVICEID = "";//健身房ID

    public static final String ORDER_INIT = "INIT";//待支付
    public static final String ORDER_BEGIN = "BEGIN";//已支付您的订单已提交
    public static final String ORDER_DONE = "DONE";//交易完成您的订单已完成
    public static final String ORDER_DONE_R = "DONE_R";//您提交了退款申请
    public static final String ORDER_DONE_S = "DONE_S";//课程
    public static final String ORDER_DONE_C = "DONE_C";//已完成可购买
    public static final String ORDER_OK = "OK";//不显示
    public static final String ORDER_ORDER = "ORDER";//该商品只显示电话按钮
    public static final String ORDER_USING = "USING";//使用中
    public static final String ORDER_OUTDATE = "OUTDATE";//已过期
    public static final String ORDER_INUSE = "INUSE";//待使用
    public static final String ORDER_REFUND = "WAIT_REFUND";//退款已提交，请等待
    public static final String ORDER_EXTENSION = "WAIT_EXTENSION";//延期已提交，请联系健身房完成延期
    public static final String ORDER_WAIT = "WAIT";//预约等待中，请耐心等待
    /**
     * Holds the same string as ORDER_INIT, so the two cannot be told apart by value.
     */
    public static final String ORDER_FLAGSHOW = "INIT";
    public static final String ORDER_FLAGDISMISS = "DISABLE";//提交后不显示改按钮
    public static final String ORDER_TEL = "TEL";//打电话
    public static final int REQUEST_BOOKING_CODE = 60;//请求预约瑜伽id
    public static final int RESULT_BOOKING_CODE = 61;//请求预约瑜伽返回id
    public static final int REQUEST_HEALTHREQUESTION_CODE = 62;
    public static final int RESULT_HEALTHREQUESTION_CODE = 63;
    public static final int REQUEST_VERIFY_GROUPCLASS = 64;//请求预约团课
    public static final int RESULT_VERIFYOK_GROUPCLASS = 65;//请求预约团课
    public static int REQUEST_ENTERPRISE_CODE = 10000;
    public static int RESULT_ENTERPRISE_CODE = 10001;
    //订单卡券评价操作的数据回传
    public static final int REQUEST_ORDERCOMMENT = 67;//发起评论
    public static final int RESULT_ORDERCOMMNENT = 66;//回调评论

    public static int REQUEST_BUSINESS_TRANSFERCARD=66;
    public static int RESULT_BUSINESS_TRANSFERCARD=67;
    public static final int RESULT_HOME_PAGE = 70;
    public static final String BOOKINGTYPE_PRO = "pro";//商品层转发1
    public static final String BOOKINGTYPE_ACTIVE = "active";//活动层转发1
    public static final String PRODUCT_PT2 = "PT2";//产品类型 表示收费预约PT课程
    public static final String PRODUCT_PT3 = "PT3";//产品类型 表示免费预约PT课程
    public static final String PRODUCT_SL = "SL";//产品类型 表示识料
    public static final String PRODUCT_GYM = "GYM"; //产品类型 表示付费团课
    public static final String API_HOST = "https://api.sports-app.example/interface.php"; // API地址
    public static final String API_FIRST_LOG_HOST = "http://log.sports-app.example/api/androidFirstRun.html"; // 第一次访问击活日志
    public static final String API_LOG_HOST = "http://log.sports-app.example/api/androidRun.html"; // 非第一次使用启动日志日志
    public static final String mPrefix_clocks = "https://api2.sports-app.example/?r=api/scanCode/index";
    /** 服务器地址: null = the hosts written in the code; else e.g. "http://127.0.0.1:8080/" replaces their scheme://host:port. */
    public static String API_BASE = null;
    public static String apiUrl(String url) {
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return API_BASE == null ? url : API_BASE.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    public static final int REQUEST_CODE_CONSULT = 34;
    public static final int RESULT_CODE_CONSULT = 35;
    public static final int REQUEST_CODE_GUIDE = 37;
    public static final int RESULT_CODE_GUIDE_FINISH = 36;
    public static final int REQUEST_CODE_LOGIN = 30;
    public static final int RESULT_CODE_LOGIN = 31;
    public static final int REQUEST_CODE_LOGOUT = 32;
    public static final int RESULT_CODE_LOGOUT = 33;
    public static final int REQUEST_CODE_REGISTER = 39;
    public static final int RESULT_CODE_REFRESH_BMI = 38;

    public static final int REQUEST_PICK_PHOTO_USER_HEAD_PIC = 2; //相册选择上传头像
    public static final int REQUEST_TAKE_PHOTO_USER_HEAD_PIC = 1; //拍照上传头像

    public static final int REQUEST_CODE_HEADPIC_PICK_PHOTO = 50;//头像选择相册
    public static final int REQUEST_CODE_BACKGROUND_PICK_PHOTO = 51;//下拉刷新背景图选择相册
    public static final int REQUEST_CODE_HEADPIC_TAKE_PICTURE = 52;//头像拍照
    public static final int REQUEST_CODE_BACKGROUND_TAKE_PICTURE = 53;//下拉刷新背景图拍照
    public static final int REQUEST_CODE_BACKGROUND_PHOTO = 54;
    public static final int RESULT_CODE_BACKGROUND_PHOTO = 55;
    public static final int REQUEST_CODE_EDITMOBILE = 56;
    public static final int RESULT_CODE_EDITMOBILE = 57;
    /**
     * Read by getControlHeight but never assigned in this class, so controlHeight comes out 0
     * unless controlWidth is set first.
     */
    public static int controlWidth;//整体宽度 身材管理使用的宽
    public static int controlHeight;//整体高度 身材管理使用的高
    public static int controlImageHeight;// 条目图片高度
    public static int controlTopImage;// 首页头部图片高度
    public static int controlHomeImage;// 首页头部图片高度
    public static int controlCoachImage;//首页教练图片的高度

    /**
     * The context must really be an Activity or the cast throws; returns {width, height} in pixels
     * of the default display.
     */
    public static int[] initScreenSize(Context context) {
        int[] screenWith = new int[2];
        Point size = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(size);
        screenWith[0] = size.x;
        screenWith[1] = size.y;
        return screenWith;
    }

    /**
     * 生成UserAgent*/
    public static String getUserAgent(Context context) {
        // The channel value comes from listChannel, which is empty until getListChannel has run,
        // and in that case the second segment becomes "null".
        String ChannelName = getChannelName(context);
        //获取渠道系数
        AppConfig.DEVICES_INFO_USER_AGENT =
                convertAppVersion()
                        + "/"
                        + getChannelValue(ChannelName)
                        + "/"
                        + "android"
                        + "/"
                        + Build.VERSION.RELEASE
                        + "/"
                        + getImei(context);
        LogUtil.e("DEVICES_INFO_USER_AGENT: " +  AppConfig.DEVICES_INFO_USER_AGENT);
        // Only when logged in is "/server_" plus the Base64 of the user id's UTF-8 bytes appended;
        // on encoding failure the string stays without that suffix.
        if (LoginUtils.sharedLogin().isLogined()) {
            try {
                byte[] byteArray =
                        LoginUtils.sharedLogin().getUserId().getBytes("utf-8");
                AppConfig.DEVICES_INFO_USER_AGENT =  AppConfig.DEVICES_INFO_USER_AGENT + "/server_" +
                        new String(Base64.encodeBase64(byteArray));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return  AppConfig.DEVICES_INFO_USER_AGENT;
    }
    /**
     * Returns a fixed "3.5", independent of the installed package's versionName reported by
     * getAppVersionName.
     */
    public static String convertAppVersion() {
        return "3.5";
    }
    /**
     * Unlike getDeviceInfo, this does not check READ_PHONE_STATE first, so it depends on the
     * platform's own permission rules for getDeviceId.
     */
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mImei = telephonyManager.getDeviceId();
        return mImei;
    }

    /**
     * Passes nine fields of the bean, each with its own fixed key, to b.a().a(key, value); isLogin
     * later reads the "userid" key back through the same object.
     */
    public static void saveUserData(NewUserInfoBean userinfo) {
        b.a().a("userid", userinfo.getUserid());
        b.a().a("mobile", userinfo.getMobile());
        b.a().a("username", userinfo.getUsername());
        b.a().a("about_url", userinfo.getAbout_url());
        b.a().a("enterpriseid", userinfo.getEnterpriseid());
        b.a().a("headpic", userinfo.getHeadpic());
        b.a().a("qrcode", userinfo.getQrcode());
        b.a().a("qr_logo", userinfo.getQr_logo());
        b.a().a("enterprise_name", userinfo.getEnterprise_name());
    }

    /**
     * True when the lookup for "userid" returns a non-empty string; empty or null both count as
     * logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(b.a().a("userid"));
    }

    /**
     * Each map holds exactly one channel name mapped to its number, built in resource order by
     * getListChannel.
     */
    private static List<Map<String, String>> listChannel = new ArrayList<Map<String, String>>();

    /**
     * 获取当前渠道号
     */
    public static String getChannelName(Context context) {
        // A null context returns null rather than throwing, and a missing package or absent
        // meta-data also yields null.
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 而不是 ActivityInfo,因为友盟设置的meta-data是在application标签中，而不是某activity标签中，所以用ApplicationInfo
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Reads the channel from application-level meta-data, so a channel
                        // declared only on an activity is not seen.
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 获取App当前版本号
     */

    public static String getAppVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        //PackageManager就可以管理APK安装包
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the package lookup fails instead of propagating the exception.
        return packageInfo != null ? packageInfo.versionName : null;
    }

    /**
     * 将两段式的版本号补全为三段式
     */
    public static String formatVersion(String a) {

        // Pads two-part versions only: "3.5" becomes "3.5.0", while "3" or "3.5.1" come back
        // unchanged; a null argument throws.
        String[] split = a.split("\\.");
        if (split.length == 2) {
            return a + "." + "0";
        } else {
            return a;
        }

    }

    /**
     * 渠道的名称和安装包渠道的名称对应的值得系数
     */
    public static String getChannelValue(String channelName) {
        // Scans every map without stopping, so if a name appears twice the last match wins; an
        // unknown or null name returns null.
        String channelValue = null;
        for (int j = 0; j < listChannel.size(); j++) {
            if (listChannel.get(j).containsKey(channelName)) {
                channelValue = listChannel.get(j).get(channelName);
            }
        }
        return channelValue;
    }

    /**
     * Fills listChannel only on the first call with a non-empty result; later calls return the
     * same list, so resource changes are not picked up.
     */
    public static List<Map<String, String>> getListChannel(Context context) {
        //首先判断该集合是否初始化，如果初始化就不需要再次初始化数据源
        if (listChannel != null && listChannel.size() > 0) {
            return listChannel;
        } else {
            //在此处首次初始化
            String[] channel_name = context.getResources().getStringArray(R.array.channel_name);
            String[] channel_number = context.getResources().getStringArray(R.array.channel_number);
            // Pairs the two string arrays by index, so channel_number must be at least as long as
            // channel_name or the loop throws.
            for (int i = 0; i < channel_name.length; i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put(channel_name[i], channel_number[i]);
                listChannel.add(map);
            }
            return listChannel;
        }
    }

    /**
     * Strips from the right every trailing character that occurs in trimstr; an empty str is
     * returned immediately.
     */
    public static String rtrim(String str, String trimstr) {

        if (str.length() == 0)

            return str;

        int end = str.length() - 1;

        for (int i = 0; i < str.length(); i++) {

            // Walks backwards one character at a time; for rtrim("abc  ", " ") the checks hit ' ',
            // ' ', then 'c', which is kept, giving "abc".
            if (trimstr.indexOf(str.substring(end - i, end - i + 1)) == -1) {

                str = str.substring(0, end - i + 1);

                break;

            }

            // Reached only when every character was in trimstr, so the whole string trims to "".
            if (i == end) {

                str = "";

            }

        }

        return str;

    }

    /**
     * @param enterpriseId
     * @return 加密传递waverID格式
     */
    public static String encryptStr1(String enterpriseId) {

        // Applies KString.md5 twice to a fixed prefix, the id and the suffix "501", so the same id
        // always maps to the same output.
        return KString.md5(KString.md5("ENCRYPT_SALT_PLACEHOLDER" + enterpriseId + "501"));
    }


    //获取控件的宽高化
    public static void getControlHeight(Context context) {
        // Like initScreenSize, the context must be an Activity.
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        // Scales the stored width by 0.74, the 200:148 ratio noted beside it.
        controlHeight = (int) (controlWidth * 0.740);//ICON200*148
        // Splits the width minus 20dp into three; on a 1080px screen where 20dp is 60px this gives
        // 340.
        controlImageHeight = (width - DensityUtil.dp2px(context, 20)) / 3;
        // On a 1080px screen these three come to 540, 720 and 810.
        controlTopImage = width / 2;
        controlHomeImage = width * 2 / 3;
        controlCoachImage = width * 3 / 4;
    }

    public static String formatProductPrice(String iprivce) {

        // Takes the price in hundredths; a non-numeric string throws NumberFormatException.
        double price = Double.parseDouble(iprivce);
        price = price / 100;
        // Rounds half-up to one decimal; "1999" becomes 19.99, then "20.0", then "20" through the
        // integer branch, while "2050" stays "20.5".
        String count = "" + new BigDecimal(price).setScale(1, BigDecimal.ROUND_HALF_UP);//一位小数
        double privce = Double.parseDouble(count);
        // When the rounded value has no fraction, it is returned without a decimal part, so
        // "2000" gives "20" and not "20.0".
        if (privce % 1 == 0) {//整数
            return ((long) privce) + "";
        } else {
            return count;
        }
    }

    /**
     * 判断App是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        // Collects every installed package name and checks membership; a null package list makes
        // the result false.
        List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
        List<String> packNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packNames.add(packName);
            }
        }
        boolean installed = packNames.contains(packageName);//判断后返回的结果
        return installed;
    }

    /**
     * 距离显示  保留一位小数点
     *
     * @param l
     * @return
     */
    public static String formatDistance(String l) {

        // Empty input and the literal "附近" both give an empty label.
        if (TextUtils.isEmpty(l)) {
            return "";
        } else if (l.equals("附近")) {
            return "";
        } else {
            // Uses Integer.parseInt first, so a value with a decimal point such as "800.5" throws
            // before the double branches are tried.
            if (Integer.parseInt(l) < 1000) {
                return l + "m";
            } else if (Double.parseDouble(l) >= 1000 && Double.parseDouble(l) <= 5000) {
                double len = Double.parseDouble(l);
                len = len / 1000;
                String bj = "" + new BigDecimal(len).setScale(1, BigDecimal.ROUND_HALF_UP);
                return bj + "km";

            } else {
                return ">5km";
            }
        }
    }

    /**
     * 验证手机号是否合法
     *
     * @param mobile
     * @return
     */
    public static boolean checkMobileNumber(Context context, String mobile) {

        // Accepts exactly 11 digits starting with 1, such as "13800000000"; anything else shows
        // the tip and returns false.
        if (!TextUtils.isEmpty(mobile) && mobile.matches("[1]\\d{10}")) {
            return true;
        }
        Prompt.showTips(context, "请输入正确的手机号格式");

        return false;
    }

    public static boolean checkMobileNumberIsRight(String mobile) {
        // Same rule as checkMobileNumber but silent, for callers that show their own message.
        if (!TextUtils.isEmpty(mobile) && mobile.matches("[1]\\d{10}")) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串是不是空
     *
     * @param context
     * @param text
     * @param hint
     * @return
     */
    public static boolean checkEmpty(Context context, String text, String hint) {
        // Text made only of ASCII spaces counts as empty and triggers the hint; tabs or other
        // whitespace count as content.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(removeStringSpace(text))) {
            return true;
        } else {
            Prompt.showTips(context, hint);
        }
        return false;
    }

    //判断字符串是不是空
    public static boolean checkIsEmpty(String text) {
        // Inverse of checkEmpty's test, without any prompt.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(removeStringSpace(text))) {
            return true;
        }
        return false;
    }

    //去除字符串中的所有空格
    public static String removeStringSpace(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Removes only the plain space character; null or empty input comes back unchanged.
            text = text.replaceAll(" ", "");
        }
        return text;
    }

    public static String getUserAgent() {
        // Depends on getUserAgent(Context) having set DEVICES_INFO_USER_AGENT and on the current
        // LIFECIRCLEID.
        return AppConfig.USER_AGENT_PREFIX + AppConfig.DEVICES_INFO_USER_AGENT +
                "/area_" + LIFECIRCLEID
                + "/" + "lemon_sports";
    }

    //检查权限
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        // On API 23 and later the runtime grant is checked; older versions only check the manifest
        // grant through PackageManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Invokes checkSelfPermission by reflection, so any failure in lookup or
                // invocation is caught below and reported as not granted.
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

    //获取机器信息JSONObject
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String device_id = null;
            // The telephony id is read only when READ_PHONE_STATE is granted; otherwise device_id
            // starts as null.
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }
            FileReader fstream = null;
            try {
                // Tries the wlan0 MAC file first and falls back to eth0; if eth0 is also missing,
                // that exception reaches the outer catch and the method returns null.
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            BufferedReader in = null;
            String mac = null;
            if (fstream != null) {
                try {
                    in = new BufferedReader(fstream, 1024);
                    mac = in.readLine();
                } catch (IOException e) {
                } finally {
                    if (fstream != null) {
                        try {
                            fstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The id falls back in order: telephony id, then the MAC read above, then ANDROID_ID
            // from secure settings.
            json.put("mac", mac);
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            LogUtil.e("umeng test device info:" + json.toString());

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception escaped the steps above.
        return null;
    }


    /**
     * 验证昵称是否合法
     *
     * @param nickname
     * @return
     */

    public static boolean checkNickname(Context context, String nickname) {
        // A null or spaces-only nickname shows a prompt, but a nickname that fails the pattern
        // returns false with no prompt.
        if (TextUtils.isEmpty(removeStringSpace(nickname))) {
            Prompt.showTips(context, "请输入您的昵称");
            return false;
        } else {
            // Allows only ASCII letters, digits and the CJK unified ideograph range, matched
            // against the original string, so any inner space fails.
            Pattern p = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
            Matcher m = p.matcher(nickname);
            if (!m.matches()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param activity
     * @param mview    设置View阴影效果
     */
    public static void setShadow(Context activity, View mview) {
        // Builds a translucent black shadow with a 2dp radius on all sides over a white fill and
        // sets it as the view's background; the software layer is set last, after the drawable is
        // in place.
        ShadowProperty shadowProperty = new ShadowProperty()
                .setShadowColor(Color.parseColor("#26000000"))
                .setShadowDy(0)
                .setShadowRadius(Utility.dip2px(activity, 2))
                .setShadowSide(ShadowProperty.ALL);
        // 2. 生成 ShadowViewDrawable
        ShadowViewDrawable shadowViewDrawable = new ShadowViewDrawable(shadowProperty, Color.WHITE, 0, 0);
        // 3. 设置背景 1
        ViewCompat.setBackground(mview, shadowViewDrawable);
        // 4. 解决硬件加速问题
        ViewCompat.setLayerType(mview, View.LAYER_TYPE_SOFTWARE, null);
    }
}
