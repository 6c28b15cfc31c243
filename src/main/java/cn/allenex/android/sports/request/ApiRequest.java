/*
 * Collects request parameters in a key-sorted map, copies them into a KApiRequest when post is
 * called, and turns that request's completion callbacks into success or fail calls on a Delegate.
 * A constructor must run first to choose the URL and the transport: the integer flags select fixed
 * endpoints, while the boolean form takes any URL and a POST or GET choice. setParam calls fill
 * the map. post then copies every entry into the KApiRequest, adds a fixed get_corp_service=1
 * parameter and sends.
 */
package cn.allenex.android.sports.request;

import android.content.Context;

import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.utils.LogUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

public class ApiRequest {

    private URL mUrl = null;
    private KApiRequest mRequest;
    /**
     * A TreeMap keeps keys in sorted order, so post copies parameters into the request, and so
     * into its signature string, sorted by name; putting the same name twice keeps only the last
     * value.
     */
    private Map<String, Object> mParams = new TreeMap<String, Object>();


    public ApiRequest(Context context, int flag, String actionId) {
        // Only flag 1 sets anything here; for any other flag mUrl and mRequest stay null, as they
        // also do when building the URL throws.
        try {
            if (flag == 1) {
                mUrl = new URL(cn.allenex.android.sports.ui.AppConfig.apiUrl("https://api.sports-app.example/interface.php"));
                mRequest = new KApiRequest(context, mUrl, 1);
                // The action id is sent as the actionid parameter and is sorted with the other
                // keys like any of them.
                mParams.put("actionid", actionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ApiRequest(int flag, String actionId) {
        try {
            if (flag == 1) {
                mUrl = new URL(cn.allenex.android.sports.ui.AppConfig.apiUrl("https://api.sports-app.example/interface.php"));
                mRequest = new KApiRequest(mUrl, 1);
                mParams.put("actionid", actionId);
            } else if (flag == 2) {
                mUrl = new URL("http://app.sports-app.example/api/androidFirstRun.html");
                mRequest = new KApiRequest(mUrl, 2);
            } else if (flag == 3) {
                mUrl = new URL("http://app.sports-app.example/api/androidRun.html");
                mRequest = new KApiRequest(mUrl, 3);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public ApiRequest(boolean isPost, String url) {
        try {
            mUrl = new URL(url);
            mRequest = new KApiRequest(isPost, mUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void setParam(String name, String value) {
        // A null String would fail every instanceof test in post and be silently dropped, so it is
        // stored as "" and sent as an empty value.
        if (value == null) {
            value = "";
        }
        mParams.put(name, value);
    }

    public void setParam(String name, int value) {
        mParams.put(name, value);
    }

    public void setParam(String name, float value) {
        mParams.put(name, value);
    }

    public void setParam(String name, double value) {
        mParams.put(name, value);
    }

    public interface Delegate {

        /**
         * Called when the server reports success
         *
         * @param response the parsed server response
         */
        void success(KApiResponse response);

        void fail(KApiResponse response);
    }

    public void post(final Delegate delegate) {

        // Each value goes by its boxed type to the matching addParam overload, and every setParam
        // overload stores one of these four types. Each post appends to the KApiRequest list
        // again, so posting the same object twice sends every name twice.
        for (String key : mParams.keySet()) {
            if (mParams.get(key) instanceof String) {
                mRequest.addParam(key, (String) mParams.get(key));
            } else if (mParams.get(key) instanceof Integer) {
                mRequest.addParam(key, (Integer) mParams.get(key));

            } else if (mParams.get(key) instanceof Float) {
                mRequest.addParam(key, (Float) mParams.get(key));

            } else if (mParams.get(key) instanceof Double) {
                mRequest.addParam(key, (Double) mParams.get(key));

            }
        }
        // This is added after the sorted loop, so get_corp_service always comes last in the
        // request and in the signed string: parameters b=2 and a=x give
        // a=x&b=2&get_corp_service=1.
        mRequest.addParam("get_corp_service", 1);

        mRequest.send(new KApiDelegate() {
            @Override
            public void onComplete(KApiRequest request) {
                // A reply that arrives over the network still counts as a failure here unless its
                // parsed retValue equals ServiceAction.RESPONSE_SUCCESS_CODE.
                if (request.getResponseApi().getCode() == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    LogUtil.e("TAG","ParamsSuccess:"+mParams.toString()+"\n"+"ApiRequest Success with Response:" + request.getResponseApi().getResponseString() );
                    delegate.success(request.getResponseApi());
                } else {
                    LogUtil.e("TAG","ParamsFailed:"+mParams.toString()+"\n"+"ApiRequest Failed with Response:" + request.getResponseApi().getResponseString());
                    delegate.fail(request.getResponseApi());
                }
            }

            @Override
            public void onFail(KApiRequest request) {
                // After a network error the request's own response is null, so a response is
                // parsed from a fixed body instead, giving the delegate code 0, an empty message
                // and no data.
                KApiResponse response = new KApiResponse(
                        "{ \"retValue\":0, \"retMessage\":\"\", \"data\":null }");
                delegate.fail(response);
            }
        });

    }
}
