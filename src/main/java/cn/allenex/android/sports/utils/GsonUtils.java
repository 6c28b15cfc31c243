/*
 * Converts between JSON text and entity objects or lists through one shared Gson instance. The
 * read methods catch every exception, log it and return null. The write methods let exceptions
 * pass through.
 */
package cn.allenex.android.sports.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 转换工具。解析失败时记录日志并返回 null，由调用方按“无数据”处理。
 */
public class GsonUtils {

    /**
     * Gson keeps no per-call state, so one static instance serves every call.
     */
    private static final Gson sGson = new Gson();

    /**
     * JSON 对象 -> 实体
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        try {
            return sGson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.exception(e);
            return null;
        }
    }

    /**
     * Same as toObject.
     */
    public static <T> T fromJsontoBean(String json, Class<T> clazz) {
        return toObject(json, clazz);
    }

    /**
     * JSON 数组 -> 实体列表
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        try {
            // The whole text must be a JSON array; an object or malformed text throws here, and
            // the method returns null rather than a partial list.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            ArrayList<T> list = new ArrayList<T>();
            for (JsonElement element : array) {
                // Mapping each element with clazz yields real T instances; a single element that
                // fails to map discards the whole list.
                list.add(sGson.fromJson(element, clazz));
            }
            return list;
        } catch (Exception e) {
            LogUtil.exception(e);
            return null;
        }
    }

    /**
     * Same as fromJsonList.
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }

    /**
     * 实体 -> JSON
     */
    public static String toJsonFromBean(Object bean) {
        return sGson.toJson(bean);
    }

    /**
     * 列表 -> JSON 数组
     */
    public static String toJsonFromList(List<?> list) {
        return sGson.toJson(list);
    }
}
