package cn.allenex.android.sports.http;

/**
 * 接口返回的外层结构 {"retValue":..., "retMessage":..., "data":...}，由 Gson 解析，data 按 T 解析。
 */
public class BaseResponse<T> {

    private int retValue;
    private String retMessage;
    private T data;

    public int getRetValue() {
        return retValue;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public T getData() {
        return data;
    }
}
