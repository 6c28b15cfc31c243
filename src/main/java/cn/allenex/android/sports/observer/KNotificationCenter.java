/*
 * Process-wide publish/subscribe registry keyed by notification name. Observers register under a
 * name. Posting that name calls onReceiveNotification on each observer listed under it, in
 * registration order, with an optional payload. Registration ignores duplicates per name, and
 * removal works for a single name or across every name.
 */
package cn.allenex.android.sports.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KNotificationCenter {
    private Map<String, List<KNotificationObserver>> mObservers = new HashMap<>();
    private static KNotificationCenter mInstance = null;


    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static KNotificationCenter defaultCenter() {
        if (mInstance == null) {
            mInstance = new KNotificationCenter();
        }
        return mInstance;
    }


    public void addObserver(String name, KNotificationObserver observer) {
        List<KNotificationObserver> observers = mObservers.get(name);

        // A fresh list is made for an unseen name and is stored in the map only when the observer
        // is added just below.
        if (observers == null) {
            observers = new ArrayList<>();
        }

        // An observer already listed under this name is not added twice, so it gets one call per
        // post; the same observer may still be listed under several names.
        if (!observers.contains(observer)) {
            observers.add(observer);
            mObservers.put(name, observers);
        }
    }

    public void removeObserver(KNotificationObserver observer) {
        // Removes the observer from every name's list; lists emptied this way stay in the map as
        // empty entries.
        for (Iterator<List<KNotificationObserver>> iterator = mObservers.values().iterator(); iterator.hasNext();) {
            iterator.next().remove(observer);
        }
    }

    public void removeObserver(String name, KNotificationObserver observer) {
        List<KNotificationObserver> observers = mObservers.get(name);

        // An unknown name is ignored.
        if (observers != null) {
            observers.remove(observer);
        }
    }

    public void postNotification(String name, Object object) {
        List<KNotificationObserver> observers = mObservers.get(name);
        // A name with no registrations makes the post a no-op.
        if (observers != null) {
            // Iterates over a copy so an observer can add or remove observers, itself included,
            // during delivery without a ConcurrentModificationException; such changes take effect
            // on the next post.
            for (KNotificationObserver obs : new ArrayList<>(observers)) {
                obs.onReceiveNotification(name, object);
            }
        }
    }

    public void postNotification(String name) {
        // Posts with a null payload.
        postNotification(name, null);
    }

    /**
     * Returns the live map rather than a copy, so changes made through it alter the registry.
     */
    public Map<String, List<KNotificationObserver>> getObservers() {
        return mObservers;
    }

    public List<KNotificationObserver> getObservers(String name) {
        // Returns null for a name never registered, and an empty list once all its observers were
        // removed.
        return mObservers.get(name);
    }
}
