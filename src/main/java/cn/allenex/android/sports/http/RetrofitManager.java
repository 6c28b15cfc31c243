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

import okhttp3.aa;
import okhttp3.ab;
import okhttp3.ac;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.r;
import okhttp3.t;
import okhttp3.u;
import okhttp3.v;
import okhttp3.x;
import okhttp3.y;

import okio.c;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the single Retrofit instance and the API wrappers. Every request passes through the
 * interceptor that adds the signature header.
 */
public class RetrofitManager {
    private static final String BASE_URL = "https://api.service.example/";
    /**
     * In seconds; used for both timeout settings in init.
     */
    private static final int TIMEOUT = 30;

    private Retrofit mRetrofit = null;
    private CommonApiImpl mCommonApi = null;
    private UserApiImpl mUserApi = null;
    private volatile static RetrofitManager sInstance = null;

    private RetrofitManager() {
        init();
    }

    public static RetrofitManager getInstance() {

        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Keys arrive sorted, so the signed string is in key order. Entries with a null or empty key
     * or value are skipped. Example: {a=1, b=2, c=""} gives "a=1&b=2", then the secret is appended
     * and the result goes to SignUtil.SHA256Encrypt.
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
        result = result.substring(result.length() - 1, result.length()).equals("&") ? result.substring(0, result.length() - 1) : result;
        // The secret follows the parameters directly, with no separator.
        result = SignUtil.SHA256Encrypt(result + AppConfig.INTERFACE_SECRETSTRNG);
        return result;
    }

    private void init() {
        // BODY level logs the full body of every request and response.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);
        y okHttpClient = new y.a()
                .a(TIMEOUT, TimeUnit.SECONDS)
                .b(TIMEOUT, TimeUnit.SECONDS)
                .a(loggingInterceptor)
                .a(new HttpHeaderInterceptor())
                .c();

        // Retrofit tries converters in order, so Gson is consulted before scalars.
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .build();
    }

    /**
     * Fills parames with the request's fields and returns their signature; the caller's map is
     * changed.
     */
    private String getSignature(aa request, Map<String, Object> parames) {
        String method = request.b();
        if ("GET".equals(method)) {
            u headers = request.a();
            for (int i = 0; i < headers.q(); i++) {
                try {
                    // Values are URL-decoded so the signature covers the plain text. A pair that
                    // fails to decode is left out.
                    parames.put(headers.a(i), URLDecoder.decode(headers.b(i), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
        } else if ("POST".equals(method)) {
            ab requestBody = request.d();
            if (requestBody instanceof r) {
                r oldFormBody = (r) requestBody;
                for (int i = 0; i < oldFormBody.a(); i++) {
                    try {
                        parames.put(oldFormBody.a(i), URLDecoder.decode(oldFormBody.c(i),"UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                    }
                }
            } else if (requestBody instanceof okhttp3.x) {
                okhttp3.x oldMultiBody = (x) requestBody;
                for (int i = 0; i < oldMultiBody.c(); i++) {
                    okhttp3.x.b multiPart = oldMultiBody.a(i);
                    t mHeaders = multiPart.a();
                    if (mHeaders != null && mHeaders.a() > 0) {
                        String keyName = mHeaders.b(0);
                        // A part whose first header value contains "filename" is not signed.
                        if (keyName.contains("filename")) {
                            continue;
                        }
                        // The name lies between the first and last double quote; form-data;
                        // name="city" gives city.
                        keyName = keyName.substring(keyName.indexOf("\"") + 1, keyName.lastIndexOf("\""));
                        ab body = multiPart.b();
                        String value = "";
                        c buffer = new c();
                        try {
                            body.writeTo(buffer);
                            value = buffer.s();
                            // Quoted values are reduced to the text inside the outer quotes. On
                            // IOException the value stays empty, and createSign then drops it.
                            if (value.contains("\"")) {
                                value = value.substring((value.indexOf("\"") + 1), value.lastIndexOf("\""));
                            }
                        } catch (IOException e) {
                        }
                        parames.put(keyName, value);
                    }
                }
            }
        }
        // TreeMap orders keys lexically, which createSign relies on.
        SortedMap sortedMap = new TreeMap(parames);

        return createSign(sortedMap);
    }

    /**
     * Built on first use and reused afterwards; getCommonService works the same way.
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
     * Adds User-Agent and X-Signature to every request and keeps its method and body as they were.
     */
    private class HttpHeaderInterceptor implements v {


        @Override
        public ac intercept(v.a chain) throws IOException {
            aa request = chain.a();
            LogUtil.e("request:"+request.toString());
            Map<String,Object> parames = new HashMap<>();
            aa newRequest = request.f()
                    .a("User-Agent", AppConfig.getUserAgent())
                    .a("X-Signature", getSignature(request,parames))
                    .a(request.b(), request.d())
                    .d();
            // Signs again with the map already filled; the same keys get the same values, so the
            // logged signature matches the one sent.
            LogUtil.e("LemonSports","User-Agent "+ AppConfig.getUserAgent()+ "\n X-Signature "+getSignature(request,parames));
            return chain.a(newRequest);
        }

    }

}
