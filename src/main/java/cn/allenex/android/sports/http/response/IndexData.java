package cn.allenex.android.sports.http.response;

/**
 * 首页数据（21006）。调用方只引用类型，不读取字段。
 */
public class IndexData {
}
