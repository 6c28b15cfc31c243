/*
 * Holds one order record as plain fields, with one getter and one setter per field and no logic of
 * its own. Almost every value, including ids, quantity, prices and times, is kept as an unparsed
 * String. The exceptions are use_limit and use_left, which are ints, and isexpire, which is a
 * boolean. Setters store exactly the reference they are given and getters return it unchanged, so
 * no field is validated, defaulted or derived from another.
 */
package cn.allenex.android.sports.bean.order;

public class UserOrderEntity {

    /**
     * Every String field stays null until its setter runs, so any caller that reads one must
     * handle null.
     */
    private String orderid;
    private String subject;
    private String picurl;
    /**
     * quantity is stored as text, not as a number, so any arithmetic needs a parse that copes with
     * null or non-numeric content; for example, "2" must first become the int 2.
     */
    private String quantity;
    private String type;
    private String gymid;
    private String category;
    private String catalogid;
    private String catetype;
    private String statusID;
    private String status;
    /**
     * price, qprice and pprice are independent strings. Nothing here links them, so one can be set
     * without the others, and no rounding or sum is ever applied.
     */
    private String price;
    private String qprice;
    private String pprice;
    private String delflag;
    /**
     * create_time, like endtime further down, is stored as raw text with no date parsing or format
     * check.
     */
    private String create_time;
    private String pid;
    private String discount_name;
    /**
     * Typed as Object, so any value can be stored here. Readers must check its runtime type before
     * casting, or a ClassCastException follows.
     */
    private Object discount_desc;
    private String comment_title;
    private String invoice;
    private String extension;
    private String refund;
    private String last_booking_id;
    private String endtime;
    /**
     * use_limit and use_left are primitives that default to 0, so an unset value reads the same as
     * an explicit 0. Nothing keeps use_left within use_limit.
     */
    private int use_limit;
    private int use_left;
    /**
     * Defaults to false, so an entity whose flag was never set reads as not expired.
     */
    private boolean isexpire;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGymid() {
        return gymid;
    }

    public void setGymid(String gymid) {
        this.gymid = gymid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCatalogid() {
        return catalogid;
    }

    public void setCatalogid(String catalogid) {
        this.catalogid = catalogid;
    }

    public String getCatetype() {
        return catetype;
    }

    public void setCatetype(String catetype) {
        this.catetype = catetype;
    }

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQprice() {
        return qprice;
    }

    public void setQprice(String qprice) {
        this.qprice = qprice;
    }

    public String getPprice() {
        return pprice;
    }

    public void setPprice(String pprice) {
        this.pprice = pprice;
    }

    public String getDelflag() {
        return delflag;
    }

    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public Object getDiscount_desc() {
        return discount_desc;
    }

    public void setDiscount_desc(Object discount_desc) {
        this.discount_desc = discount_desc;
    }

    public String getComment_title() {
        return comment_title;
    }

    public void setComment_title(String comment_title) {
        this.comment_title = comment_title;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getLast_booking_id() {
        return last_booking_id;
    }

    public void setLast_booking_id(String last_booking_id) {
        this.last_booking_id = last_booking_id;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getUse_limit() {
        return use_limit;
    }

    public void setUse_limit(int use_limit) {
        this.use_limit = use_limit;
    }

    public int getUse_left() {
        return use_left;
    }

    public void setUse_left(int use_left) {
        this.use_left = use_left;
    }

    /**
     * The boolean accessor puts the is prefix on a field name that already starts with is, which
     * gives isIsexpire; setIsexpire is its pair.
     */
    public boolean isIsexpire() {
        return isexpire;
    }

    public void setIsexpire(boolean isexpire) {
        this.isexpire = isexpire;
    }
}
