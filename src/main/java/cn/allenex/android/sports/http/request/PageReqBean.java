/*
 * Collects optional request parameters as strings and turns them into form fields for an API call.
 * Callers set only the fields a given request needs, then call map(), which copies each non-null
 * field into a new sorted map keyed by the field's name. Fields that were never set are left out.
 * Setters can be called in any order, and only the values present when map() runs are used.
 */
package cn.allenex.android.sports.http.request;

import java.util.Map;
import java.util.TreeMap;

/**
 * 列表/详情类请求参数（CommonApi），map() 作为 interface.php 的表单字段
 */
public class PageReqBean {

    private String actionid;
    private String userid;
    private String id;
    private String gymid;
    private String onlyPids;
    private String cancel;
    private String pid;
    private String from_gymid;
    private String lng;
    private String lat;
    private String lifecircleid;
    private String tag;
    private String content;
    private String enpid;
    private String page;
    private String sort;
    private String price;
    private String item;
    private String ver;

    /**
     * Each setter just overwrites the field; setting a field to null removes it from the next
     * map().
     */
    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGymid(String gymid) {
        this.gymid = gymid;
    }

    public void setOnlyPids(String onlyPids) {
        this.onlyPids = onlyPids;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setFrom_gymid(String from_gymid) {
        this.from_gymid = from_gymid;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLifecircleid(String lifecircleid) {
        this.lifecircleid = lifecircleid;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnpid(String enpid) {
        this.enpid = enpid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * 表单字段：键为字段名，未设置（null）的字段不发送（Retrofit 的 @FieldMap 不接受 null 值）。
     */
    public Map<String, Object> map() {
        // TreeMap keeps the keys in alphabetical order, so the field order is the same whatever
        // the call order. For example, with page "2" and userid "7" set, the map holds page and
        // then userid, and no other key.
        Map<String, Object> map = new TreeMap<>();
        put(map, "actionid", actionid);
        put(map, "userid", userid);
        put(map, "id", id);
        put(map, "gymid", gymid);
        put(map, "onlyPids", onlyPids);
        put(map, "cancel", cancel);
        put(map, "pid", pid);
        put(map, "from_gymid", from_gymid);
        put(map, "lng", lng);
        put(map, "lat", lat);
        put(map, "lifecircleid", lifecircleid);
        put(map, "tag", tag);
        put(map, "content", content);
        put(map, "enpid", enpid);
        put(map, "page", page);
        put(map, "sort", sort);
        put(map, "price", price);
        put(map, "item", item);
        put(map, "ver", ver);
        return map;
    }

    /**
     * Skips null so that unset fields are absent from the request. An empty string is not null and
     * is still sent as an empty field.
     */
    private static void put(Map<String, Object> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
