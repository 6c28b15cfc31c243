/*
 * Declares the Retrofit calls for user accounts, each posting form fields to the same
 * interface.php path as CommonApi and parsing the reply into a BaseResponse envelope. Four calls
 * parse a NewUserInfoBean; settingUserInfo parses a list of strings.
 */
package cn.allenex.android.sports.http.api;

import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.http.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {


    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<NewUserInfoBean>> userRegister(@FieldMap Map<String, Object> maps);


    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<NewUserInfoBean>> userRegisterVerify(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<NewUserInfoBean>> requestUserData(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<List<String>>> settingUserInfo(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<NewUserInfoBean>> userLogin(@FieldMap Map<String, Object> maps);

}
