/*
 * Declares Retrofit calls that each return a BaseResponse envelope around a different data type.
 * Every method posts the map's entries as a form-encoded body to the same interface.php path under
 * the base URL. Calls therefore differ only by the fields the caller supplies and by the type the
 * envelope's data is parsed into. Because the body is a form, the signing interceptor in
 * RetrofitManager reads each field when it computes X-Signature.
 */
package cn.allenex.android.sports.http.api;

import cn.allenex.android.sports.bean.LemonSearchBean;
import cn.allenex.android.sports.bean.gyms.GymsDetailsEntity;
import cn.allenex.android.sports.bean.product.ProductDetailsEntity;
import cn.allenex.android.sports.http.BaseResponse;
import cn.allenex.android.sports.http.response.ChoiceData;
import cn.allenex.android.sports.http.response.CityData;
import cn.allenex.android.sports.http.response.ClubData;
import cn.allenex.android.sports.http.response.FindData;
import cn.allenex.android.sports.http.response.FitnessData;
import cn.allenex.android.sports.http.response.IndexData;
import cn.allenex.android.sports.http.response.WebData;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 获取服务API 的接口
 */
public interface CommonApi {


    /**
     * 首页数据
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<IndexData>> requestIndexData(@FieldMap Map<String, Object> maps);


    /**
     * 精选数据
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<ChoiceData>> requestChoiceData(@FieldMap Map<String, Object> maps);


    /**
     * 城市列表
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<List<CityData>>> requestCityData(@FieldMap Map<String, Object> maps);


    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<ProductDetailsEntity>> requestProductDetailsData(@FieldMap Map<String, Object> maps);

    /**
     * 场馆详情
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<GymsDetailsEntity>> requestGymsDetailsData(@FieldMap Map<String, Object> maps);


    /**
     * 俱乐部列表
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<ClubData>> requestClubList(@FieldMap Map<String, Object> maps);


    /**
     * 俱乐部详情
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<GymsDetailsEntity>> requestClubDetailsData(@FieldMap Map<String, Object> maps);


    /**
     * 俱乐部门店列表
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<ClubData>> requestClubStoreList(@FieldMap Map<String, Object> maps);


    /**
     * 健身中心首页列表
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<FitnessData>> requestFitnessCentreList(@FieldMap Map<String, Object> maps);


    /**
     * 发现列表
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<FindData>> requestFindGymsData(@FieldMap Map<String, Object> maps);

    /**
     * 发现列表
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<FindData>> requestFindClubData(@FieldMap Map<String, Object> maps);


    /**
     * 获取发现推荐列表
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<FindData>> requestFindRecommend(@FieldMap Map<String, Object> maps);


    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<WebData>> requestWebData(@FieldMap Map<String, Object> maps);

    /**
     * The envelope's data is parsed as a Boolean, so the caller receives a boxed value that may be
     * null.
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<Boolean>> userCollectOperation(@FieldMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<LemonSearchBean>> requestSearchData(@FieldMap Map<String, Object> maps);


    /**
     * Declared with Void, so nothing useful is read from the envelope's data; callers rely on its
     * code and message fields.
     */
    @FormUrlEncoded
    @POST("interface.php")
    Call<BaseResponse<Void>> checkUpdate(@FieldMap Map<String, Object> maps);


}
