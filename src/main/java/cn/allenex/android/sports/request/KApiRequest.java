/*
 * Builds and sends one HTTP request through OkHttpUtils and reports the result to a KApiDelegate.
 * Parameters build up as ordered pairs of name and value strings. send stores the delegate and
 * calls apiRequest, which picks the form of the request. Flag 1 or the post flag gives a form POST
 * with an X-Signature header, flags 2 and 3 give a GET with all parameters packed into one encoded
 * query string, and anything else gives a GET of the bare URL. Both paths store a parsed
 * KApiResponse, or null after a network error, before calling the delegate back.
 */
package cn.allenex.android.sports.request;

import android.content.Context;

import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.SignUtil;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.apache.http.message.BasicNameValuePair;

public class KApiRequest {

    /**
     * The list keeps insertion order, which sets the order of the signature and query strings, and
     * addParam with an existing name keeps both pairs.
     */
    private List<BasicNameValuePair> mParams = new ArrayList<BasicNameValuePair>();
    private URL mUrl;
    private boolean mIsPost = false;
    private KApiDelegate mDelegate;
    private KApiResponse mResponseApi;
    private int mFlag;
    public static boolean isShowDialog = false;
    private Context mContext = null;
    /**
     * Lets the anonymous callbacks pass this request to the delegate and update its stored
     * response.
     */
    private KApiRequest mRequest = this;

    public KApiRequest(boolean isPost, URL url) {
        this.mUrl = url;
        this.mIsPost = isPost;
    }

    public KApiRequest(URL url, int flag) {
        this.mUrl = url;
        this.mFlag = flag;
    }

    public KApiRequest(Context context, URL url, int flag) {
        this.mUrl = url;
        this.mFlag = flag;
        mContext = context;
    }

    public void addParam(String name, String value) {
        this.mParams.add(new BasicNameValuePair(name, value));
    }

    public void addParam(String name, int value) {
        // Numbers are stored as their String.valueOf text, so 3 gives "3", 1.5f gives "1.5" and
        // 2.0 gives "2.0".
        this.mParams.add(new BasicNameValuePair(name, String.valueOf(value)));
    }

    public void addParam(String name, float value) {
        this.mParams.add(new BasicNameValuePair(name, String.valueOf(value)));
    }

    public void setParam(String name, String value) {
        // Removes every pair with this name and then appends the new one, so a replaced parameter
        // moves to the end of the order and of the signed string.
        Iterator<BasicNameValuePair> iterator = mParams.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getName().equals(name)) {
                iterator.remove();
            }
        }
        addParam(name, value);
    }

    public void setParam(String name, int value) {
        Iterator<BasicNameValuePair> iterator = mParams.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getName().equals(name)) {
                iterator.remove();
            }
        }
        addParam(name, value);
    }

    public void setParam(String name, float value) {
        Iterator<BasicNameValuePair> iterator = mParams.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getName().equals(name)) {
                iterator.remove();
            }
        }
        addParam(name, value);
    }

    public void setParam(String name, double value) {
        Iterator<BasicNameValuePair> iterator = mParams.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getName().equals(name)) {
                iterator.remove();
            }
        }
        addParam(name, value);
    }

    public void addParam(String name, double value) {
        this.mParams.add(new BasicNameValuePair(name, String.valueOf(value)));
    }

    public String getUrl() {
        // With no URL set, this falls back to the same interface endpoint that the flag-1
        // ApiRequest constructors use.
        return mUrl != null ? mUrl.toString() : AppConfig.apiUrl("https://api.sports-app.example/interface.php");
    }

    public List<BasicNameValuePair> getParams() {
        return this.mParams;
    }

    public KApiDelegate getDelegate() {
        return this.mDelegate;
    }

    public KApiResponse getResponseApi() {
        return this.mResponseApi;
    }

    public void setResponseApi(KApiResponse responseApi) {
        this.mResponseApi = responseApi;
    }

    /**
     * The delegate must be stored before apiRequest runs, because both callbacks read it back
     * through getDelegate.
     */
    public void send(KApiDelegate delegate) {
        this.mDelegate = delegate;
        apiRequest();
    }

    public void apiRequest() {
        if (isShowDialog) {
        }
        // The boolean constructor leaves mFlag at 0 and the flag constructors leave mIsPost false,
        // so this test reads whichever of the two was set.
        if (mFlag == 1 || mIsPost) {
            // signed POST to the request URL (the interface endpoint for flag 1)
            PostFormBuilder client = OkHttpUtils.post();
            client.addHeader("User-Agent", AppConfig.getUserAgent());
            StringBuffer sb = new StringBuffer();
            for (BasicNameValuePair pair : getParams()) {
                // The signed string uses URL-encoded values while the form gets the raw values.
                // With pairs a=x y and b=2 it reads a=x+y&b=2&, that text goes through
                // AppConfig.rtrim with "&", and AppConfig.INTERFACE_SECRETSTRNG is appended before
                // SignUtil.SHA256Encrypt hashes it.
                sb.append(pair.getName() + "=" + URLEncoder.encode(pair.getValue()) + "&");
                client.addParams(pair.getName(), pair.getValue());
            }
            client.addHeader("X-Signature", SignUtil.SHA256Encrypt(AppConfig.rtrim(sb.toString(), "&") + AppConfig.INTERFACE_SECRETSTRNG));

            ((PostFormBuilder) client.tag(mContext)).url(getUrl());
            // The request was tagged with mContext just above, which is null unless the context
            // constructor was used.
            client.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The response is cleared, so a caller reading getResponseApi inside onFail
                    // sees null rather than an earlier result.
                    mRequest.setResponseApi(null);
                    mRequest.getDelegate().onFail(mRequest);
                    dismissDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    mRequest.setResponseApi(new KApiResponse(response));
                    mRequest.getDelegate().onComplete(mRequest);
                    dismissDialog();
                }
            });
        } else {
            try {
                String url = "";
                if (mFlag == 2 || mFlag == 3) {

                    StringBuilder sb = new StringBuilder();
                    List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                    for (BasicNameValuePair item : mRequest.getParams()) {
                        params.add(item);
                    }
                    for (int i = 0; i < params.size(); i++) {
                        if (mFlag == 2 || mFlag == 3) {
                            // Pairs are joined with || instead of &, so a=1 and b=2 give
                            // a=1||b=2||, and that text goes through AppConfig.rtrim with "||".
                            sb.append(params.get(i).getName() + "=" + params.get(i).getValue() + "||");
                        } else
                            sb.append(params.get(i).getName() + "=" + params.get(i).getValue() + "&");
                    }
                    url = AppConfig.rtrim(sb.toString(), "||");
                    // The whole joined string is encoded as one unit, so = and | are escaped too:
                    // a=1||b=2 becomes a%3D1%7C%7Cb%3D2 after the ?. With no parameters the URL
                    // ends in a bare ?, which goes through AppConfig.rtrim.
                    url = mRequest.getUrl() + "?" + URLEncoder.encode(url, "utf-8");
                    url = AppConfig.rtrim(url, "?");
                } else {
                    // On this path the parameter list is not sent at all; only the bare URL is
                    // requested.
                    url = mRequest.getUrl();
                }
                GetBuilder client = OkHttpUtils.get();
                ((GetBuilder) client.tag(mContext)).url(url);
                client.addHeader("User-Agent", AppConfig.getUserAgent());
                client.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequest.setResponseApi(null);
                        mRequest.getDelegate().onFail(mRequest);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // This works as on the POST path: the body is parsed into a KApiResponse
                        // and stored before the delegate is told the request is complete.
                        mRequest.setResponseApi(new KApiResponse(response));
                        mRequest.getDelegate().onComplete(mRequest);
                        dismissDialog();
                    }
                });
            } catch (UnsupportedEncodingException e1) {
                dismissDialog();
                e1.printStackTrace();
            }
        }
    }

    public void dismissDialog() {
    }
}
