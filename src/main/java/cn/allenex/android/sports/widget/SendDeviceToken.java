package cn.allenex.android.sports.widget;

import android.os.Handler;
import android.os.Looper;

import cn.allenex.android.sports.bean.DeviceTokenBean;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.DeviceTokenApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;

/**
 * 提交推送的设备token (AppConfig.DEVICE_TOKEN) for the logged-in user, called after login / register.
 */
public class SendDeviceToken {

    /**
     * @param exitAction true unbinds the token from the user (opt=exit) and is sent right away.
     *                   Otherwise the token the server holds is read first (20114) and the token is
     *                   sent (20115) when the server asks for it (must_submit) or holds another one.
     */
    public static void postDeviceToken(final boolean exitAction) {
        if (exitAction) {
            submit(true);
            return;
        }
        // Sign-in screens call this just before they store the signed-in user (AppConfig.saveUserData),
        // and the requests read the stored userid: run once the caller's callback has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    private static void load() {
        DeviceTokenApi.loadDeviceTokenFromServer(new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int errorCode, String message, KJSONObject object) {
                if (!success || object == null) {
                    LogUtil.e("SendDeviceToken load failed: " + errorCode + " " + message);
                    return;
                }
                DeviceTokenBean bean = GsonUtils.toObject(object.toString(), DeviceTokenBean.class);
                if (bean != null && (bean.isMust_submit() || !AppConfig.DEVICE_TOKEN.equals(bean.getDevice_token()))) {
                    submit(false);
                }
            }
        });
    }

    private static void submit(boolean exitAction) {
        DeviceTokenApi.postDeviceToken(exitAction, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int errorCode, String message, KJSONObject object) {
                LogUtil.e("SendDeviceToken post: " + success + " " + errorCode + " " + message);
            }
        });
    }
}
