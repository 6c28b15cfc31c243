/*
 * Tracks Retrofit calls in groups keyed by a tag, so that a whole group can be canceled together.
 * register(tag) opens a fresh list, maps the tag to it, queues it and makes it current. post(call)
 * adds each call to the current list. unregister(tag) cancels that tag's calls, drops the list
 * from the map and the queue, and makes the newest list still queued current. The map, the queue
 * and the current list are shared by every caller of the one instance.
 */
package cn.allenex.android.sports.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import retrofit2.Call;

public class CancelSubscribe {


    private LinkedBlockingQueue<List<Call>> mCallQueue = new LinkedBlockingQueue<List<Call>>();
    private Map<Object, List<Call>> mCallMap = new HashMap<>();

    private List<Call> mCurrentRequestList = null;
    /**
     * Volatile, so the double-checked locking in getInstance cannot hand out an instance whose
     * construction another thread has not yet finished publishing.
     */
    private volatile static CancelSubscribe sInstance = null;

    private CancelSubscribe() {

    }


    public static CancelSubscribe getInstance() {

        if (sInstance == null) {
            synchronized (CancelSubscribe.class) {
                if (sInstance == null) {
                    sInstance = new CancelSubscribe();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册一个新的Call 到队列中
     */
    public void register(Object tag) {

        mCurrentRequestList = new ArrayList<>();
        mCallMap.put(tag, mCurrentRequestList);
        mCallQueue.offer(mCurrentRequestList);

    }

    /**
     * 取消该标记下的全部请求
     */
    public void unregister(Object tag) {
        // An unknown tag cancels nothing, yet the current list is still reset afterwards.
        if (mCallMap.containsKey(tag)) {
            List<Call> list = mCallMap.get(tag);
            for (Call call : list) {
                // A call that was canceled before it ever executed needs no second cancel; every
                // other call, executed or not, gets cancel().
                if(call.isCanceled() && !call.isExecuted()) {
                    continue;
                }
                call.cancel();
            }
            mCallMap.remove(tag);
            // Used here only to take this list out of the queue; the returned list is ignored
            // because the current list is chosen again below.
            newestQueuedExcept(list);
            list.clear();
        }
        // The newest list still queued becomes current; null if none.
        mCurrentRequestList = newestQueuedExcept(null);
    }

    /**
     * Walks the queue from oldest to newest, removes the list identical to removed and returns the
     * last other list seen. With lists A, B and C queued, passing C removes it and returns B;
     * passing null removes nothing and returns C; an empty queue returns null.
     */
    private List<Call> newestQueuedExcept(List<Call> removed) {
        List<Call> newest = null;
        Iterator<List<Call>> it = mCallQueue.iterator();
        while (it.hasNext()) {
            List<Call> queued = it.next();
            if (queued == removed) {
                it.remove();
            } else {
                newest = queued;
            }
        }
        return newest;
    }


    /**
     * Calls posted before any register, or after the last queued list has been unregistered, are
     * not kept anywhere.
     */
    public void post(Call call) {
        if (mCurrentRequestList != null) {
            mCurrentRequestList.add(call);
        }
    }
}
