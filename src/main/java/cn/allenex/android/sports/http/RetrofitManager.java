/*
 * Builds the single Retrofit client for the app's HTTP services and signs every outgoing request.
 * getInstance rebuilds the manager whenever the base URL from AppConfig no longer matches the URL
 * the current client was built with, and the lazily made service wrappers are rebuilt along with
 * it. Each request passes through HttpHeaderInterceptor. The interceptor collects the request's
 * parameters with getSignature, which sorts them and hashes them in createSign. It then sends the
 * request on with User-Agent and X-Signature headers.
 */
package cn.allenex.android.sports.http;

import cn.allenex.android.sports.http.api.CommonApi;
import cn.allenex.android.sports.http.api.UserApi;
import cn.allenex.android.sports.http.api.impl.CommonApiImpl;
import cn.allenex.android.sports.http.api.impl.UserApiImpl;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.SignUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {
    private static final String BASE_URL = "https://api.service.example/";
    private static final int TIMEOUT = 30;

    private Retrofit mRetrofit = null;
    private CommonApiImpl mCommonApi = null;
    private UserApiImpl mUserApi = null;
    private volatile static RetrofitManager sInstance = null;

    private RetrofitManager() {
        init();
    }

    public static RetrofitManager getInstance() {

        // Comparing base URLs on every call means a change to AppConfig.apiUrl takes effect on the
        // next getInstance; the check is repeated inside the lock so that two threads do not both
        // rebuild.
        if (sInstance == null || !sInstance.mRetrofit.baseUrl().toString().equals(AppConfig.apiUrl(BASE_URL))) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null || !sInstance.mRetrofit.baseUrl().toString().equals(AppConfig.apiUrl(BASE_URL))) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Joins the sorted entries as key=value pairs separated by &, skipping null or empty keys and
     * values, then hashes the result with an AppConfig constant appended. For {a=1, b=2, c=""} the
     * string is a=1&b=2 before the constant is added.
     */
    private static String createSign(SortedMap<String, Object> parameters) {
        //签名步骤一：按字典序拼接非空参数
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v) && null != k && !"".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        String result = sb.toString(); //待签名字符串
        //签名步骤二：使用sha256加密
        result = result.endsWith("&") ? result.substring(0, result.length() - 1) : result;
        result = SignUtil.SHA256Encrypt(result + AppConfig.INTERFACE_SECRETSTRNG);
        return result;
    }

    private void init() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HttpHeaderInterceptor())
                .build();

        // Retrofit consults converter factories in the order they were added, so the Gson factory
        // is tried before the scalars one.
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(AppConfig.apiUrl(BASE_URL))
                .client(okHttpClient)
                .build();
    }

    /**
     * Fills parames with the request's parameters and returns their signature. GET takes every
     * query pair with its value URL-decoded. A POST form body takes each encoded name with its
     * decoded value, and a multipart body takes each part that is not a file. Values that fail to
     * decode are left out, and methods other than GET and POST add nothing.
     */
    private String getSignature(Request request, Map<String, Object> parames) {
        String method = request.method();
        if ("GET".equals(method)) {
            HttpUrl url = request.url();
            for (int i = 0; i < url.querySize(); i++) {
                try {
                    parames.put(url.queryParameterName(i), URLDecoder.decode(url.queryParameterValue(i), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                }
            }
        } else if ("POST".equals(method)) {
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody) {
                FormBody oldFormBody = (FormBody) requestBody;
                for (int i = 0; i < oldFormBody.size(); i++) {
                    try {
                        parames.put(oldFormBody.encodedName(i), URLDecoder.decode(oldFormBody.encodedValue(i),"UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                    }
                }
            } else if (requestBody instanceof okhttp3.MultipartBody) {
                okhttp3.MultipartBody oldMultiBody = (MultipartBody) requestBody;
                for (int i = 0; i < oldMultiBody.size(); i++) {
                    okhttp3.MultipartBody.Part multiPart = oldMultiBody.part(i);
                    Headers mHeaders = multiPart.headers();
                    if (mHeaders != null && mHeaders.size() > 0) {
                        String keyName = mHeaders.value(0);
                        // A part whose first header mentions filename carries a file upload and is
                        // left out of the signature.
                        if (keyName.contains("filename")) {
                            continue;
                        }
                        // Takes the text between the first and the last quote, so form-data;
                        // name="age" yields age.
                        keyName = keyName.substring(keyName.indexOf("\"") + 1, keyName.lastIndexOf("\""));
                        RequestBody body = multiPart.body();
                        String value = "";
                        Buffer buffer = new Buffer();
                        try {
                            body.writeTo(buffer);
                            value = buffer.readUtf8();
                            // Strips one pair of surrounding quotes when the value holds at least
                            // two; an IOException leaves the value empty.
                            if (value.indexOf("\"") < value.lastIndexOf("\"")) {
                                value = value.substring((value.indexOf("\"") + 1), value.lastIndexOf("\""));
                            }
                        } catch (IOException e) {
                        }
                        parames.put(keyName, value);
                    }
                }
            }
        }
        // The TreeMap orders the keys by natural string order, which gives createSign the same
        // string for the same parameters regardless of their order in the request.
        SortedMap sortedMap = new TreeMap(parames);

        return createSign(sortedMap);
    }

    /**
     * Created once per manager; a rebuilt manager makes a new wrapper on its new Retrofit
     * instance.
     */
    public UserApiImpl getUserService() {
        if (mUserApi == null) {
            mUserApi = new UserApiImpl(mRetrofit.create(UserApi.class));
        }
        return mUserApi;
    }

    public CommonApiImpl getCommonService() {
        if (mCommonApi == null) {
            mCommonApi = new CommonApiImpl(mRetrofit.create(CommonApi.class));
        }
        return mCommonApi;
    }


    /**
     * Inner class, so that it can call the manager's getSignature.
     */
    private class HttpHeaderInterceptor implements Interceptor {


        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            LogUtil.e("request:"+request.toString());
            Map<String,Object> parames = new HashMap<>();
            // The rebuilt request keeps the original method and body and only sets the two
            // headers, replacing any values they already had.
            Request newRequest = request.newBuilder()
                    .header("User-Agent", AppConfig.getUserAgent())
                    .header("X-Signature", getSignature(request,parames))
                    .method(request.method(), request.body())
                    .build();
            // Recomputes the signature for the log line, refilling the same map.
            LogUtil.e("LemonSports","User-Agent "+ AppConfig.getUserAgent()+ "\n X-Signature "+getSignature(request,parames));
            return chain.proceed(newRequest);
        }

    }

}
