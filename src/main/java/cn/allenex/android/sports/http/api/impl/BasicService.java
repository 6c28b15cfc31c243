package cn.allenex.android.sports.http.api.impl;

import cn.allenex.android.sports.http.BaseResponse;
import cn.allenex.android.sports.http.CancelSubscribe;
import cn.allenex.android.sports.http.ResponseCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class BasicService {

    /**
     * 发送请求
     *
     * @param call     请求
     * @param response 回调接口
     * @param isPost   是否登记到 CancelSubscribe
     * @param <T>      泛型
     * @return         返回请求
     */
    protected <T> Call<BaseResponse<T>> call(final Call<BaseResponse<T>> call, ResponseCallback<T> response,boolean isPost) {
        // onStart fires before the call is posted or enqueued, so the callback always sees the
        // start before any result can arrive.
        response.onStart();
        if (isPost){
            CancelSubscribe.getInstance().post(call);
        }
        // Asynchronous: the call object is returned at once so the caller can still cancel it.
        call.enqueue(response);
        return call;
    }

    /**
     * 发送请求
     *
     * @param call     请求
     * @param response 回调接口
     * @param <T>      泛型
     * @return         返回请求
     */
    protected <T> Call<BaseResponse<T>> call(final Call<BaseResponse<T>> call, ResponseCallback<T> response) {
        return call(call, response, true);
    }

    /**
     * Blocking variant: it is always posted to CancelSubscribe, and network failures come out as
     * IOException.
     */
    protected <T> Response<BaseResponse<T>> call(final Call<BaseResponse<T>> call) throws IOException {
        CancelSubscribe.getInstance().post(call);
        return call.execute();
    }
}
