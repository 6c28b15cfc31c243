// Stands for RequestCall of okhttputils: sends one built request asynchronously and hands the
// result to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * The body is read on OkHttp's thread; onResponse gets it for a 2xx answer, onError gets the
     * transport failure or the bad HTTP status. A cancelled call reports nothing. The id is 0.
     */
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    deliver(call, null, callback.parseNetworkResponse(response, 0));
                } catch (Exception e) {
                    deliver(call, e, null);
                } finally {
                    response.close();
                }
            }

            private void deliver(final Call call, final Exception e, final Object result) {
                utils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) return;
                        if (e != null) callback.onError(call, e, 0);
                        else callback.onResponse(result, 0);
                    }
                });
            }
        });
    }
}
