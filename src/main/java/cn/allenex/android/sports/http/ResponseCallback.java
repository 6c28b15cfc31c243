/*
 * Retrofit callback that relays each outcome through an Android Handler, so onStart, onComplete,
 * onSuccess and onFailure run on the Looper of the thread that built the callback rather than on
 * the network thread. onResponse and onFailure post a completed message and then a success or
 * failure message, and handMessage turns each message back into the matching hook. Instances built
 * with a tag are kept in a static map shared by all callbacks. cancel(tag) detaches each of them
 * by dropping its pending messages and nulling its handler, after which later results are ignored.
 */
package cn.allenex.android.sports.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.allenex.android.sports.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 自定义回调函数
 *
 */
public abstract class ResponseCallback<T> implements retrofit2.Callback<BaseResponse<T>> {

    private static final int WHAT_SUCCESS = 0x01;
    private static final int WHAT_FAILURE = 0x02;
    private static final int WHAT_START = 0x03;
    private static final int WHAT_COMPLETED = 0x04;

    /**
     * Static, so cancel(tag) reaches callbacks created anywhere in the app; entries leave this map
     * only through cancel.
     */
    private static Map<Object, List<ResponseCallback>> mTagList = new HashMap<>();
    private ResponseHandler mHandler = new ResponseHandler(this);

    public ResponseCallback() {
        // Only the no-argument constructor queues the start message, so callbacks made with a tag
        // never receive onStart.
        mHandler.sendEmptyMessage(WHAT_START);
    }

    public ResponseCallback(Object tag) {
        // A null tag, or one whose toString is empty, is not registered, so cancel can never reach
        // that callback.
        if (tag == null || "".equals(tag.toString())) {
            return;
        }
        if (mTagList.containsKey(tag)) {
            mTagList.get(tag).add(this);
        } else {
            List<ResponseCallback> list = new ArrayList<>();
            list.add(this);
            mTagList.put(tag, list);
        }
    }

    public static void cancel(Object tag) {
        if (mTagList.containsKey(tag)) {
            for (ResponseCallback responseCallback : mTagList.get(tag)) {
                responseCallback.cancelImmediate();
            }
            mTagList.remove(tag);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {

        if (mHandler == null || call.isCanceled()) {
            return;
        }
        // Queued before the result message, so onComplete runs before onSuccess or onFailure.
        mHandler.sendEmptyMessage(WHAT_COMPLETED);
        if (response.isSuccessful()) {
            BaseResponse baseResponse = response.body();
            Object data = baseResponse.getData();
            Message msg = Message.obtain();

            Bundle bundle = new Bundle();
            // retValue and retMessage travel in the Bundle because msg.obj already carries the
            // data payload.
            bundle.putInt("retValue", baseResponse.getRetValue());
            bundle.putString("retMessage", baseResponse.getRetMessage());
            msg.setData(bundle);

            msg.obj = data;
            msg.what = WHAT_SUCCESS;
            mHandler.sendMessage(msg);
            LogUtil.e(" code: " + baseResponse.getRetValue() + "\n==> message: " + baseResponse.getRetMessage());
            if (data != null) {
                LogUtil.e(" data:" + data.toString());
            }

        } else {
            String errorMessage = "Error code:" + response.code() + ", message:" + response.message();
            Message msg = Message.obtain();
            msg.obj = new Throwable(errorMessage);
            // The HTTP status, such as 404, reaches onFailureCode through arg1, after onFailure
            // has received a Throwable whose text is "Error code:404, message:" followed by the
            // reason phrase.
            msg.arg1 = response.code();
            msg.what = WHAT_FAILURE;
            mHandler.sendMessage(msg);

        }
        // If the call was canceled while this method ran, the messages just queued are removed
        // before the Handler delivers them.
        if (call.isCanceled()) {
            cancelImmediate();
        }

    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        if (mHandler == null || call.isCanceled()) {
            return;
        }
        mHandler.sendEmptyMessage(WHAT_COMPLETED);
        Message msg = Message.obtain();
        msg.obj = new Throwable("请求失败，请检查网络");
        // -99 marks a transport failure, which keeps it apart from the HTTP statuses that
        // onResponse puts in arg1.
        msg.arg1 = -99;
        msg.what = WHAT_FAILURE;
        mHandler.sendMessage(msg);
        if (call.isCanceled()) {
            cancelImmediate();
        }
    }

    private void cancelImmediate() {
        mHandler.removeMessages(WHAT_SUCCESS);
        mHandler.removeMessages(WHAT_FAILURE);
        mHandler.removeMessages(WHAT_START);
        mHandler.removeMessages(WHAT_COMPLETED);
        mHandler = null;
    }

    public void onFailureCode(int errorCode) {

    }

    public void onStart() {
    }

    public void onComplete() {

    }

    public abstract void onSuccess(int retValue, String retMessage, T responseBody);

    public abstract void onFailure(Throwable t);


    private void handMessage(Message msg) {
        switch (msg.what) {
            case WHAT_SUCCESS:
                Bundle bundle = msg.getData();
                onSuccess(bundle.getInt("retValue"), bundle.getString("retMessage"), (T) msg.obj);
                break;
            case WHAT_FAILURE:
                onFailure((Throwable) msg.obj);
                onFailureCode(msg.arg1);
                break;
            case WHAT_START:
                onStart();
                break;
            case WHAT_COMPLETED:
                onComplete();
                break;
        }
    }

    /**
     * Static, and holding only a weak reference, so queued messages do not keep the callback
     * reachable; once the callback has been collected, its messages are dropped.
     */
    private static class ResponseHandler extends Handler {

        private WeakReference<ResponseCallback> mObj = null;

        private ResponseHandler(ResponseCallback responseCallback) {
            mObj = new WeakReference<ResponseCallback>(responseCallback);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mObj.get() != null) {
                mObj.get().handMessage(msg);
            }
        }
    }
}
