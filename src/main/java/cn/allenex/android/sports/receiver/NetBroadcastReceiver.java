/*
 * Listens for connectivity broadcasts and reports the current network type to a single NetEvent
 * listener. onReceive ignores other actions and does nothing until setNetEvent has been called.
 * Otherwise it asks ConnectivityManager for the active network and maps it to one of the four
 * constants.
 */
package cn.allenex.android.sports.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播（CONNECTIVITY_ACTION），把当前网络类型交给 NetEvent：
 * -1 无网络，0 移动网络，1 WIFI，2 其他网络。
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_OTHER = 2;

    private NetEvent mNetEvent;

    public void setNetEvent(NetEvent netEvent) {
        mNetEvent = netEvent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || mNetEvent == null) {
            return;
        }
        mNetEvent.onNetChange(getNetWorkState(context));
    }

    private static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // An active network that is not yet connected counts as none, so a Wi-Fi link that is
        // still connecting reports -1, not 1.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        return NETWORK_OTHER;
    }

    /**
     * 网络变化回调
     */
    public interface NetEvent {
        void onNetChange(int netState);
    }
}
