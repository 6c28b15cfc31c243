/*
 * Mutable parameter holder that a screen fills and hands to an endpoint class, which reads the
 * fields it needs. Unset values keep Java defaults: strings are null, type is 0 and entity is
 * false. No setter validates its input, so checks such as an empty mobile or a missing id fall to
 * the caller or the endpoint. The static encryptStr1 only forwards to KString, so it always gives
 * the same result as KString for the same action.
 */
package cn.allenex.android.sports.bean;

import cn.allenex.android.sports.utils.KString;

import java.io.File;
import java.util.List;

/**
 * 请求参数：界面填好后交给 request/api 下的接口类，由接口类决定各字段发送时的参数名。
 */
public class RequestParams {

    /**
     * 接口 actionid
     */
    private String action;
    /**
     * 参与 encryptStr1 的串（通常与 action 相同）
     */
    private String secretString;
    /**
     * Ids are strings, so null, an empty string and "0" are three different values to any code
     * that compares them.
     */
    private String user_id;
    private String orderId;
    private String targetId;
    private String courseId;
    private String code;
    private String content;
    /**
     * A primitive int, so an unset type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int type;
    private String address;
    private String mobile;
    private String username;
    private String note;
    private String msgcode;
    private String paymethod;
    private String selectNum;
    private String provinceId;
    private String cityId;
    private String countyId;
    /**
     * Kept as text rather than a boolean, so the endpoint receives exactly the string the caller
     * set.
     */
    private String isDefault;
    /**
     * Coordinates are strings; a caller holding doubles must format them itself, and that text is
     * what the endpoint gets.
     */
    private String lng;
    private String lat;
    private String companyname;
    private String email;
    private String city;
    private String businessType;
    /**
     * Holds the caller's list by reference, so files added to that list after the setter call also
     * appear here.
     */
    private List<File> userResoursesFile;
    /**
     * Primitive flag, false when never set.
     */
    private boolean entity;

    /**
     * 接口的 secretString（两次 MD5，前缀为占位值），与 KString.encryptStr1 相同
     */
    public static String encryptStr1(String action) {
        // Pure delegation, so any change to KString.encryptStr1 changes this method's result too.
        return KString.encryptStr1(action);
    }

    public String getAction() {
        return action;
    }

    /**
     * Setting action does not fill secretString; callers that need both values must set both.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public String getSecretString() {
        return secretString;
    }

    public void setSecretString(String secretString) {
        this.secretString = secretString;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public List<File> getUserResoursesFile() {
        return userResoursesFile;
    }

    public void setUserResoursesFile(List<File> userResoursesFile) {
        this.userResoursesFile = userResoursesFile;
    }

    public boolean isEntity() {
        return entity;
    }

    public void setEntity(boolean entity) {
        this.entity = entity;
    }
}
