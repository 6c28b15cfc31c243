/*
 * Sends a generic request whose action id and parameters all come from one map built by the
 * caller, then reports the outcome, the success flag and the response object to a
 * KJSONObjectDelegate.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;

import java.util.Map;

public class BusinessRelateApi {

    /**
     * 以map中的actionid发起请求，map中所有键值都作为参数
     */
    public static void applyOperation1(Map<String,Object> map, KJSONObjectDelegate delegate) {
        // The map must hold an actionid entry; without one, get returns null and toString throws
        // NullPointerException.
        ApiRequest api = new ApiRequest(1, map.get("actionid").toString());
        // Every entry, including actionid itself, becomes a string parameter. A null value also
        // throws, and parameters are set in the map's iteration order.
        for (String key : map.keySet()) {
            api.setParam(key, map.get(key).toString());
        }
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
            }
        });
    }
}
