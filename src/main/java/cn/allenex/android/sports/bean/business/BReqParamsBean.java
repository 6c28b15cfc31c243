/*
 * Collects request parameters for business gym and booking calls in one mutable holder. A caller
 * sets only the fields a given action needs, and the rest stay null. Every value, including
 * coordinates, counts and dates, is text, so numbers must be turned into strings before being set.
 * lifecircleId and card_type have getters but no setters, so they stay null unless filled by
 * reflection.
 */
package cn.allenex.android.sports.bean.business;

/**
 * 企业场馆/预约请求参数
 */
public class BReqParamsBean {
    private String actionid;
    private String userid;
    private String enterpriseid;
    private String lifecircleId;
    private String city;
    /**
     * Longitude and latitude are strings, so their precision is whatever text the caller sets.
     */
    private String lng;
    private String lat;
    private String type;
    private String card_type;
    private String gymid;
    private String item;
    /**
     * addBooking is text rather than a flag, so its allowed values are not checked here.
     */
    private String addBooking;
    private String username;
    /**
     * count is text as well; no range check happens here, so zero, negative or non-numeric values
     * pass through unchanged.
     */
    private String count;
    /**
     * year, date, time and bookingTime are independent strings, and nothing here keeps them
     * consistent with one another.
     */
    private String year;
    private String date;
    private String time;
    private String bookingTime;

    public String getActionid() {
        return actionid;
    }

    public String getUserid() {
        return userid;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public String getLifecircleId() {
        return lifecircleId;
    }

    public String getCity() {
        return city;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getType() {
        return type;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getGymid() {
        return gymid;
    }

    public String getItem() {
        return item;
    }

    public String getAddBooking() {
        return addBooking;
    }

    public String getUsername() {
        return username;
    }

    public String getCount() {
        return count;
    }

    public String getYear() {
        return year;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGymid(String gymid) {
        this.gymid = gymid;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setAddBooking(String addBooking) {
        this.addBooking = addBooking;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }
}
