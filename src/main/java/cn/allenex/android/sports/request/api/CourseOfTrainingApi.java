/*
 * Fetches training content through ApiRequest, taking both the action id and the input for
 * secretString from a RequestParams built by the caller instead of fixing them in code. Both
 * methods pass params.getSecretString() through encryptStr1, send params.getCourseId() as id, and
 * forward the flag, code, message and response object to the delegate.
 */
package cn.allenex.android.sports.request.api;

import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.ApiRequest;
import cn.allenex.android.sports.request.KApiResponse;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.utils.LoginUtils;

public class CourseOfTrainingApi {
    /**
     * 获取训练课程
     */
    public static void getCourseContent(RequestParams params, KJSONObjectDelegate delegate) {
        // The endpoint is whatever params.getAction() returns, so the caller decides which action
        // this call hits.
        ApiRequest api = new ApiRequest(1, params.getAction());
        api.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
        api.setParam("id", params.getCourseId());
        // userid is read from the shared login at call time, while subject_id comes from
        // params.getTargetId().
        api.setParam("userid", LoginUtils.sharedLogin().getUserId());
        api.setParam("subject_id", params.getTargetId());
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
            }
        });
    }

    /**
     * 运动方案信息
     */
    public static void getContentOfHistoryPlan(RequestParams params, KJSONObjectDelegate delegate) {
        ApiRequest api = new ApiRequest(1, params.getAction());
        api.setParam("secretString", RequestParams.encryptStr1(params.getSecretString()));
        api.setParam("id", params.getCourseId());
        // scene is fixed to health, and unlike getCourseContent, no userid or subject_id is sent.
        api.setParam("scene", "health");
        api.post(new ApiRequest.Delegate() {
            @Override
            public void success(KApiResponse response) {
                delegate.onDone(true, response.getCode(), response.getMessage(), response.getResponseObject());
            }

            @Override
            public void fail(KApiResponse response) {
                delegate.onDone(false, response.getCode(), response.getMessage(), response.getResponseObject());
            }
        });
    }
}
