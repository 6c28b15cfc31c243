/*
 * Uploads a profile picture as a multipart form post through OkHttpUtils instead of ApiRequest.
 * The form carries the fixed action id 20093, the logged-in user id, a twice-hashed MD5
 * secretString and the file under the headpic field. The result string or the error is handed
 * unchanged to the caller's StringCallback.
 */
package cn.allenex.android.sports.request.api;

import android.content.Context;

import cn.allenex.android.sports.utils.KString;
import cn.allenex.android.sports.utils.LoginUtils;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

public class UploadHeadPicApi {

    public static void uploadHeadPic(Context mContext, File file, StringCallback callback) {

        PostFormBuilder okHttpClientBuilder = OkHttpUtils.post();

        okHttpClientBuilder.addParams("actionid", "20093");
        okHttpClientBuilder.addParams("userid", LoginUtils.sharedLogin().getUserId());
        // Hashed twice with MD5, the same way UserInfoApi.setUserInfo builds its secretString for
        // action 20093.
        okHttpClientBuilder.addParams("secretString", KString.md5(KString.md5("API_SECRET_PLACEHOLDER_20093")));

        //基础头像上传
        okHttpClientBuilder.addFile("headpic", file.getName(), file);

        // The request is tagged with the context, so OkHttpUtils can cancel it by that tag; the
        // URL comes from AppConfig.apiUrl given a fixed address.
        okHttpClientBuilder.url(cn.allenex.android.sports.ui.AppConfig.apiUrl("https://api.sports-app.example/interface.php")).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call e, Exception e2, int i) {

                callback.onError(e, e2, i);

            }

            @Override
            public void onResponse(String s, int i) {

                callback.onResponse(s, i);

            }
        });
    }
}
