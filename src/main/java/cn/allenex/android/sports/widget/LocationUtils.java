/*
 * Runs one AMap location client behind a lazily created singleton. Each successful fix fans out to
 * notification-center posts ("curlocation" and "location"), the global AppConfig.LAT and LNG, the
 * map's LocationSource listener and an optional IsOpenGpsCallBack. startLocation creates and
 * configures the client once. onLocationChanged calls stopLocation after the first fix unless
 * continuous mode is on and a map listener was given through activate. stopLocation destroys the
 * client and drops the singleton, so the next getInstance returns a fresh object with continuous
 * mode off and no listener or callback.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;

import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.LogUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;

public class LocationUtils implements AMapLocationListener, LocationSource {
    private static LocationUtils lutils = null;
    public AMapLocationClient mLocationClient;
    private OnLocationChangedListener mListener;
    /**
     * Takes effect only together with a non-null mListener; see the end of onLocationChanged.
     */
    private boolean continueLocation = false;
    private IsOpenGpsCallBack isOpenGpsCallBack;

    /**
     * 是否需要连续定位
     *
     * @param mIsContinueLocation
     */
    public void setContinueLocation(boolean mIsContinueLocation) {
        this.continueLocation = mIsContinueLocation;
    }

    /**
     * Returns the cached instance, creating it again after stopLocation has cleared it.
     */
    public static LocationUtils getInstance() {
        if (lutils == null) {
            lutils = new LocationUtils();
        }
        return lutils;
    }

    private LocationUtils() {

    }

    /**
     * 当关闭gps时的回调
     *
     * @param callBack
     */
    public void setIsOpenGpsCallBack(IsOpenGpsCallBack callBack) {
        this.isOpenGpsCallBack = callBack;
    }

    /**
     * 激活定位，保存监听
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Stores the map's listener so fixes are forwarded to it. Activating does not start the
        // client; startLocation does.
        mListener = listener;

    }

    /**
     * Does nothing: the listener stays stored and the client keeps running until stopLocation.
     */
    @Override
    public void deactivate() {

    }

    /**
     * @param mLocationClient
     * @return void
     * @Title: initLocation
     * @Description: 设置定位参数
     */
    private void initLocation(AMapLocationClient mLocationClient) {
        // Requests high-accuracy mode with a fix every 2000 ms. The interval matters only while
        // continuous location keeps the client alive.
        AMapLocationClientOption mLocationOption = null;
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * @param context
     * @return void
     * @Title: startLocation
     * @Description: 开始定位
     */
    public void startLocation(Context context) {
        // The client and its options are built once. Later calls attach this listener again and
        // restart the existing client.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context);
            initLocation(mLocationClient);
        }

        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 开始定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();

        }
        // Clearing lutils discards this instance, including continueLocation, mListener and
        // isOpenGpsCallBack, so callers must set them again after the next getInstance.
        mLocationClient = null;
        lutils = null;
    }

    /**
     * 定位监听函数.
     *
     * @see AMapLocationListener#onLocationChanged(AMapLocation)
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // AppConfig.LAT and LNG are updated after the "curlocation" post and before the
                // "location" post, so only "location" subscribers can read them as current.
                KNotificationCenter.defaultCenter().postNotification("curlocation", amapLocation);
                AppConfig.LAT = amapLocation.getLatitude();
                AppConfig.LNG = amapLocation.getLongitude();
                amapLocation.setLatitude(AppConfig.LAT);
                amapLocation.setLongitude(AppConfig.LNG);
                KNotificationCenter.defaultCenter().postNotification("location", amapLocation);
                if (mListener != null) {
                    mListener.onLocationChanged(amapLocation);
                }
                LogUtil.e("定位成功->", "==" + amapLocation.getCity() + amapLocation.getAddress());
                //得到定位信息
                if (isOpenGpsCallBack != null) {
                    isOpenGpsCallBack.getGpsPosition(amapLocation);
                }
                // Keeps locating only when a map listener is attached and continuous mode is on.
                // In every other case the client is stopped and the singleton dropped after this
                // fix.
                if (mListener != null && continueLocation) {
                } else {
                    stopLocation();
                }
            } else {
                // Only error code 12 reaches noOpenGps. Every other error is just logged, and the
                // client is not stopped.
                if (amapLocation.getErrorCode() == 12) {
                    if (isOpenGpsCallBack != null) {
                        isOpenGpsCallBack.noOpenGps();
                    }
                }
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Pi scaled by 3000/180, used inside the sine and cosine terms of bd_encrypt.
     */
    private double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 转换坐标系为百度坐标系
     *
     * @return
     */
    public LatLng bd_encrypt(LatLng llt) {
        // Each coordinate is shifted by small sine and cosine terms; 0.006 is added to the latitude
        // and 0.0065 to the longitude.
        double x = llt.longitude, y = llt.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lat = z * Math.sin(theta) + 0.006;
        double bd_lng = z * Math.cos(theta) + 0.0065;
        return new LatLng(bd_lat, bd_lng);
    }


    /**
     * Callers implement this to hear about each successful fix and about error code 12.
     */
    public interface IsOpenGpsCallBack {
        void noOpenGps();

        void getGpsPosition(AMapLocation aMapLocation);
    }
}
