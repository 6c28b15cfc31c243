/*
 * Wraps a UserApi so that each user action maps its UserReqBean to a map, gets the matching
 * Retrofit Call, and sends it through BasicService.call. That enqueues it asynchronously,
 * registers it with CancelSubscribe and returns it. Login, user data, registration and
 * registration verification all deliver a NewUserInfoBean. The info-setting call instead delivers
 * a list of strings.
 */
package cn.allenex.android.sports.http.api.impl;

import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.http.BaseResponse;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.api.UserApi;
import cn.allenex.android.sports.http.request.UserReqBean;

import java.util.List;

import retrofit2.Call;

public class UserApiImpl extends BasicService {

    /**
     * Assigned only in the constructor; each method dereferences it, so a null service fails on
     * first use.
     */
    private UserApi mUserApi = null;

    public UserApiImpl(UserApi service) {
        mUserApi = service;
    }

    /**
     * 用户登录，返回用户信息
     */
    public Call<BaseResponse<NewUserInfoBean>> userLogin(UserReqBean data, ResponseCallback<NewUserInfoBean> response) {
        return call(mUserApi.userLogin(data.map()), response);
    }

    /**
     * 查询用户基本数据
     */
    public Call<BaseResponse<NewUserInfoBean>> requestUserData(UserReqBean data, ResponseCallback<NewUserInfoBean> response) {
        return call(mUserApi.requestUserData(data.map()), response);
    }

    /**
     * 用户注册
     */
    public Call<BaseResponse<NewUserInfoBean>> userRegister(UserReqBean data, ResponseCallback<NewUserInfoBean> response) {
        return call(mUserApi.userRegister(data.map()), response);
    }

    /**
     * 用户注册验证
     */
    public Call<BaseResponse<NewUserInfoBean>> userRegisterVerify(UserReqBean data, ResponseCallback<NewUserInfoBean> response) {
        return call(mUserApi.userRegisterVerify(data.map()), response);
    }

    /**
     * Unlike the other methods, the callback here receives a List of String rather than a
     * NewUserInfoBean.
     */
    public Call<BaseResponse<List<String>>> settingUserInfo(UserReqBean data, ResponseCallback<List<String>> response){
        return call(mUserApi.settingUserInfo(data.map()),response);
    }



}
