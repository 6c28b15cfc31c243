/*
 * Gives callers one method per CommonApi endpoint. Each method turns its PageReqBean into a map
 * with map(), gets the matching Retrofit Call from CommonApi, and passes it to the two-argument
 * BasicService.call. That call runs the callback's onStart, registers the Call with
 * CancelSubscribe, enqueues it with the callback, and returns the same Call so the caller can
 * cancel it later. The only shared state is the CommonApi given to the constructor. No method
 * checks that service or the request bean for null.
 */
package cn.allenex.android.sports.http.api.impl;

import cn.allenex.android.sports.bean.LemonSearchBean;
import cn.allenex.android.sports.bean.gyms.GymsDetailsEntity;
import cn.allenex.android.sports.bean.product.ProductDetailsEntity;
import cn.allenex.android.sports.http.BaseResponse;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.api.CommonApi;
import cn.allenex.android.sports.http.request.PageReqBean;
import cn.allenex.android.sports.http.response.ChoiceData;
import cn.allenex.android.sports.http.response.CityData;
import cn.allenex.android.sports.http.response.ClubData;
import cn.allenex.android.sports.http.response.FindData;
import cn.allenex.android.sports.http.response.FitnessData;
import cn.allenex.android.sports.http.response.IndexData;
import cn.allenex.android.sports.http.response.WebData;

import java.util.List;

import retrofit2.Call;

public class CommonApiImpl extends BasicService {

    /**
     * Set once by the constructor and read by every request method, so a null service makes the
     * first request throw NullPointerException.
     */
    private CommonApi mCommonApi = null;

    public CommonApiImpl(CommonApi service) {
        mCommonApi = service;
    }

    /**
     * 版本更新
     */
    public Call<BaseResponse<Void>> requestCheckUpdate(PageReqBean data, ResponseCallback<Void> response){
        // The payload type is Void, so the callback learns only whether the check succeeded and
        // gets no data.
        return call(mCommonApi.checkUpdate(data.map()),response);
    }

    /**
     * 精选信息
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<ChoiceData>> requestChoiceData(PageReqBean data, ResponseCallback<ChoiceData> response) {
        // The callback receives ChoiceData, which is Parcelable, so the result can be passed
        // between Android components.
        return call(mCommonApi.requestChoiceData(data.map()), response);
    }

    /**
     * 场馆详情
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<GymsDetailsEntity>> requestGymsDetailsData(PageReqBean data, ResponseCallback<GymsDetailsEntity> response) {
        return call(mCommonApi.requestGymsDetailsData(data.map()), response);
    }

    /**
     * 俱乐部详情
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<GymsDetailsEntity>> requestClubDetailData(PageReqBean data, ResponseCallback<GymsDetailsEntity> response) {
        // Club details use their own endpoint but return the same GymsDetailsEntity type as gym
        // details, so one callback type serves both.
        return call(mCommonApi.requestClubDetailsData(data.map()), response);
    }

    /**
     * 产品详情
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<ProductDetailsEntity>> requestProductDetailsData(PageReqBean data, ResponseCallback<ProductDetailsEntity> response) {
        return call(mCommonApi.requestProductDetailsData(data.map()), response);
    }

    /**
     * 其他详情
     */
    public Call<BaseResponse<WebData>> requestWebData(PageReqBean data, ResponseCallback<WebData> response) {
        return call(mCommonApi.requestWebData(data.map()), response);
    }

    /**
     * 用户收藏操作
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<Boolean>> userCollectOperation(PageReqBean data, ResponseCallback<Boolean> response) {
        // The result is a Boolean wrapped in BaseResponse, not the updated object, so callers
        // re-query if they need fresh data.
        return call(mCommonApi.userCollectOperation(data.map()), response);
    }

    /**
     * 获取城市数据
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<List<CityData>>> requestCityData(PageReqBean data, ResponseCallback<List<CityData>> response) {
        // The payload is a list, so the callback gets every CityData in a single response.
        return call(mCommonApi.requestCityData(data.map()), response);
    }

    /**
     * 搜索数据
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<LemonSearchBean>> requestSearchData(PageReqBean data, ResponseCallback<LemonSearchBean> response) {
        return call(mCommonApi.requestSearchData(data.map()), response);
    }

    /**
     * 查询主页数据
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<IndexData>> requestIndexData(PageReqBean data, ResponseCallback<IndexData> response) {
        return call(mCommonApi.requestIndexData(data.map()), response);
    }

    /**
     * 查询健身中心
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<FitnessData>> requestFitnessCentreList(PageReqBean data, ResponseCallback<FitnessData> response) {
        return call(mCommonApi.requestFitnessCentreList(data.map()), response);
    }

    /**
     * 查询俱乐部
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<ClubData>> requestClubList(PageReqBean data, ResponseCallback<ClubData> response) {
        // Club list and club store list share the ClubData payload and differ only in the
        // CommonApi method called.
        return call(mCommonApi.requestClubList(data.map()), response);
    }

    /**
     * 查询俱乐部门店
     *
     * @param data   请求参数
     * @param response 回调接口
     */
    public Call<BaseResponse<ClubData>> requestClubStoreList(PageReqBean data, ResponseCallback<ClubData> response) {
        return call(mCommonApi.requestClubStoreList(data.map()), response);
    }

    /**
     * 查询发现推荐信息
     */
    public Call<BaseResponse<FindData>> requestFindRecommend(PageReqBean data, ResponseCallback<FindData> response) {
        // This method and the two below all yield FindData from different endpoints, so one
        // parsing and display path can handle all three.
        return call(mCommonApi.requestFindRecommend(data.map()), response);
    }

    /**
     * 查询发现推荐信息(俱乐部)
     */
    public Call<BaseResponse<FindData>> requestFindClubData(PageReqBean data, ResponseCallback<FindData> response) {
        return call(mCommonApi.requestFindClubData(data.map()), response);
    }

    /**
     * 查询发现推荐信息(场馆)
     */
    public Call<BaseResponse<FindData>> requestFindGymsData(PageReqBean data, ResponseCallback<FindData> response) {
        return call(mCommonApi.requestFindGymsData(data.map()), response);
    }
}
