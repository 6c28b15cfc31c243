package cn.allenex.android.sports.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import retrofit2.Call;

/**
 * Groups Retrofit calls under a tag so that one unregister call cancels the whole group.
 */
public class CancelSubscribe {


    private LinkedBlockingQueue<List<Call>> mCallQueue = new LinkedBlockingQueue<List<Call>>();
    private Map<Object, List<Call>> mCallMap = new HashMap<>();

    private List<Call> mCurrentRequestList = null;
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

        // Each register starts a fresh list, and post adds to it until the next register or
        // unregister. Registering a tag again replaces its map entry, but the old list stays in
        // the queue.
        mCurrentRequestList = new ArrayList<>();
        mCallMap.put(tag, mCurrentRequestList);
        mCallQueue.offer(mCurrentRequestList);

    }

    /**
     * 取消该标记下的全部请求
     */
    public void unregister(Object tag) {
        // An unknown tag cancels nothing, yet the queue is still polled afterwards.
        if (mCallMap.containsKey(tag)) {
            List<Call> list = mCallMap.get(tag);
            for (Call call : list) {
                if(call.isCanceled() && !call.isExecuted()) {
                    continue;
                }
                call.cancel();
            }
            list.clear();
            mCallMap.remove(tag);
        }
        //移除
        mCurrentRequestList = mCallQueue.poll();
    }


    /**
     * A call posted when no list is current is not kept, so unregister can never cancel it.
     */
    public void post(Call call) {
        if (mCurrentRequestList != null) {
            mCurrentRequestList.add(call);
        }
    }
}
