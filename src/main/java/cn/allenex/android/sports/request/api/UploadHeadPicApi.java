package cn.allenex.android.sports.request.api;

import android.content.Context;

import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.utils.LoginUtils;

import com.zhy.http.okhttp.a.g;
import com.zhy.http.okhttp.b.d;
import com.zhy.http.okhttp.b_2;

import java.io.File;

import okhttp3.e;

public class UploadHeadPicApi {

    public static void uploadHeadPic(Context mContext, File file, d callback) {

        g okHttpClientBuilder = b_2.g();

        okHttpClientBuilder.a("actionid", "20093");
        okHttpClientBuilder.a("userid", LoginUtils.sharedLogin().getUserId());
        okHttpClientBuilder.a("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER_20093")));

        //基础头像上传
        okHttpClientBuilder.a("headpic", file.getName(), file);

        okHttpClientBuilder.a("https://api.sports-app.example/interface.php").a(mContext).a().b(new d() {
            @Override
            public void onError(e e, Exception e2, int i) {

                callback.onError(e, e2, i);

            }

            @Override
            public void onResponse(String s, int i) {

                callback.onResponse(s, i);

            }
        });
    }
}
