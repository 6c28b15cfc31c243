/*
 * Collects optional user-related request parameters and turns them into form fields. Callers set
 * only what a request needs and then call map(), which builds a new alphabetically sorted map
 * holding each non-null field under its own name. Unset fields are omitted, and calling a setter
 * with null removes that field again.
 */
package cn.allenex.android.sports.http.request;

import java.util.Map;
import java.util.TreeMap;

/**
 * 用户类请求参数（UserApi），map() 作为 interface.php 的表单字段
 */
public class UserReqBean {

    private String actionid;
    private String mobile;
    private String valid_code;
    private String chose;
    private String code;
    private String username;
    private String userid;
    private String gender;
    private String like;

    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValid_code(String valid_code) {
        this.valid_code = valid_code;
    }

    public void setChose(String chose) {
        this.chose = chose;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLike(String like) {
        this.like = like;
    }

    /**
     * 表单字段：键为字段名，未设置（null）的字段不发送（Retrofit 的 @FieldMap 不接受 null 值）。
     */
    public Map<String, Object> map() {
        // A fresh map is built on each call, so changing the returned map does not touch this
        // object, and a later map() reflects later setter calls.
        Map<String, Object> map = new TreeMap<>();
        put(map, "actionid", actionid);
        put(map, "mobile", mobile);
        put(map, "valid_code", valid_code);
        put(map, "chose", chose);
        put(map, "code", code);
        put(map, "username", username);
        put(map, "userid", userid);
        put(map, "gender", gender);
        put(map, "like", like);
        return map;
    }

    /**
     * Empty strings pass this check and are sent.
     */
    private static void put(Map<String, Object> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
