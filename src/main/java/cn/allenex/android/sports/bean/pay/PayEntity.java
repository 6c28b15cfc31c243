/*
 * Holds what the payment and payment-success screens need for one order: ids, subject, count,
 * three price strings, discount text, a booking slot, a form URL and an optional share-coupon
 * link. Most fields have setters so the object can be put together piece by piece. userid,
 * safe_form_url and sharequan have only getters and keep whatever values the object was filled
 * with. Because the whole object travels through Java serialization, every field type, including
 * the nested SharequanEntity, has to be Serializable.
 */
package cn.allenex.android.sports.bean.pay;

import java.io.Serializable;

/**
 * 支付信息：提交订单 (20067) 的返回、网页 lemon_pay 链接或订单列表拼出，经 UIHelper.KEY_PAY
 * ("pay") 交给支付界面和支付成功界面，所以是 Serializable。价格为分。
 */
public class PayEntity implements Serializable {
    private String userid;
    private String orderid;
    private String tid;
    private String gymid;
    private String subject;
    private String count;
    /**
     * price, pprice and qprice are three separate strings; none is computed from the others here,
     * so each must be set on its own.
     */
    private String price;
    private String pprice;
    private String qprice;
    private String discount_name;
    private String discount_desc;
    private String booking_date;
    private String booking_time;
    private String safe_form_url;
    /**
     * Null unless filled, so a screen showing the coupon link must check it first. SharequanEntity
     * implements Serializable because serializing this object would throw NotSerializableException
     * on a non-Serializable field.
     */
    private SharequanEntity sharequan;
    /**
     * true when the payment was started from a web page (lemon_pay link)
     */
    private boolean web;

    public String getUserid() {
        return userid;
    }

    public String getOrderid() {
        return orderid;
    }

    /**
     * Overwrites the order id; the last call wins, and null clears it.
     */
    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getGymid() {
        return gymid;
    }

    public void setGymid(String gymid) {
        this.gymid = gymid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPprice() {
        return pprice;
    }

    public void setPprice(String pprice) {
        this.pprice = pprice;
    }

    public String getQprice() {
        return qprice;
    }

    public void setQprice(String qprice) {
        this.qprice = qprice;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public String getDiscount_desc() {
        return discount_desc;
    }

    public void setDiscount_desc(String discount_desc) {
        this.discount_desc = discount_desc;
    }

    /**
     * booking_date and booking_time are stored exactly as given, with no format check.
     */
    public String getBooking_date() {
        return booking_date;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public void setBooking_time(String booking_time) {
        this.booking_time = booking_time;
    }

    public String getSafe_form_url() {
        return safe_form_url;
    }

    public SharequanEntity getSharequan() {
        return sharequan;
    }

    /**
     * Defaults to false for objects built without calling this.
     */
    public void setWeb(boolean web) {
        this.web = web;
    }

    /**
     * 支付成功后分享领券的链接
     */
    public static class SharequanEntity implements Serializable {
        /**
         * url, title and body have getters only, so the share target and text are read exactly as
         * received.
         */
        private String url;
        private String title;
        private String body;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
