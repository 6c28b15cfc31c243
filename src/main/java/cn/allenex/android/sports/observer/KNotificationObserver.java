package cn.allenex.android.sports.observer;

/**
 * Receiver for KNotificationCenter posts, given the posted name and its payload, which may be
 * null.
 */
public interface KNotificationObserver {
    void onReceiveNotification(String name, Object object);
}
