/*
 * Collects the parameters of one order submission. Every field is a String with a plain getter and
 * setter, so a caller fills only the ones that apply and leaves the rest null. Nothing here
 * validates, converts or derives a value: a count such as "2" or a date string goes out exactly as
 * it was set. The booking fields, the discount trio and the contact fields all share this one flat
 * object.
 */
package cn.allenex.android.sports.bean.order;

/**
 * 提交订单参数 (20067)。OrderApi.submitOrder sends each field as the param of the same name,
 * except booking_trainer_id, which goes out as booking_trainerid.
 */
public class SubmitOrderEntity {
    private String userid;
    private String pid;
    private String name;
    private String price_id;
    private String mobile;
    /**
     * Kept as a String, not an int, so a choice taken from OrderEntity's comma-separated quantity
     * list, such as "2", can be stored without parsing; no range check happens here.
     */
    private String count;
    private String code;
    /**
     * discount, discount_id and discount_type share their names with OrderEntity's discount fields
     * but are set one by one; nothing here keeps the three consistent with each other.
     */
    private String discount;
    private String discount_id;
    private String discount_type;
    private String comefrom;
    private String recommend_mobile;
    private String from_gym;
    private String qid;
    /**
     * The four booking fields describe one slot together; setting only some of them is not
     * prevented here.
     */
    private String booking_gymid;
    /**
     * The accessors are getBooking_trainer_id and setBooking_trainer_id, matching the field name
     * and not the outgoing parameter name, so a rename must keep that mapping in step.
     */
    private String booking_trainer_id;
    private String booking_date;
    private String booking_time;

    public String getUserid() {
        return userid;
    }

    /**
     * Each setter simply overwrites: calling it twice keeps the last value, and passing null
     * clears the field.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice_id() {
        return price_id;
    }

    public void setPrice_id(String price_id) {
        this.price_id = price_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public String getRecommend_mobile() {
        return recommend_mobile;
    }

    public void setRecommend_mobile(String recommend_mobile) {
        this.recommend_mobile = recommend_mobile;
    }

    public String getFrom_gym() {
        return from_gym;
    }

    public void setFrom_gym(String from_gym) {
        this.from_gym = from_gym;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getBooking_gymid() {
        return booking_gymid;
    }

    public void setBooking_gymid(String booking_gymid) {
        this.booking_gymid = booking_gymid;
    }

    public String getBooking_trainer_id() {
        return booking_trainer_id;
    }

    public void setBooking_trainer_id(String booking_trainer_id) {
        this.booking_trainer_id = booking_trainer_id;
    }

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
}
