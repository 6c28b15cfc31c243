/*
 * A mutable, serializable record of one order entry as text fields, with two flags and a nested
 * transfer object. Every field has a plain getter and setter, and nothing checks or converts a
 * value, so callers get back exactly what they stored. toString gives a one-line summary of the
 * fields for logging and debugging.
 */
package cn.allenex.android.sports.bean.order;

import java.io.Serializable;

public class ListItemOrderBean implements Serializable {

	@Override
	public String toString() {
		return "ListItemOrderBean{" +
				"orderid='" + orderid + '\'' +
				", subject='" + subject + '\'' +
				", quantity='" + quantity + '\'' +
				", picurl='" + picurl + '\'' +
				", type='" + type + '\'' +
				", gymid='" + gymid + '\'' +
				", category='" + category + '\'' +
				", catalogid='" + catalogid + '\'' +
				", catetype='" + catetype + '\'' +
				", statusID='" + statusID + '\'' +
				", status='" + status + '\'' +
				", price='" + price + '\'' +
				", qprice='" + qprice + '\'' +
				", pprice='" + pprice + '\'' +
				", delflag='" + delflag + '\'' +
				", create_time='" + create_time + '\'' +
				", pid='" + pid + '\'' +
				", discount_name='" + discount_name + '\'' +
				", discount_desc='" + discount_desc + '\'' +
				", comment_title='" + comment_title + '\'' +
				", invoice='" + invoice + '\'' +
				", extension='" + extension + '\'' +
				", refund='" + refund + '\'' +
				", last_booking_id='" + last_booking_id + '\'' +
				", endtime='" + endtime + '\'' +
				", use_limit='" + use_limit + '\'' +
				", use_left='" + use_left + '\'' +
				", isexpire=" + isexpire +
				", transfer=" + transfer +
				'}';
	}

	/**
	 * All ids, counts and names are kept as raw strings. A caller that needs a number, such as
	 * quantity, has to parse it and handle null or non-numeric text itself.
	 */
	private String orderid;
	private String subject;
	private String quantity;
	private String picurl;
	private String type;
	private String gymid;
	private String category;
	private String catalogid;
	private String catetype;

	/**
	 * The getter shares the field's name instead of following the isX pattern, while the setter is
	 * named setIs_entity. Code that finds properties by accessor name will see these two as
	 * different names.
	 */
	public boolean is_entity() {
		return is_entity;
	}

	public void setIs_entity(boolean is_entity) {
		this.is_entity = is_entity;
	}

	/**
	 * Defaults to false until setIs_entity is called, so a bean that was never filled in reads as
	 * not an entity.
	 */
	private boolean is_entity;


	private String statusID;
	private String status;
	/**
	 * The three price fields are stored as text, with no rounding or format applied. For example,
	 * "12.50" and "12.5" stay as different strings and would not be equal if compared as strings.
	 */
	private String price;
	private String qprice;
	private String pprice;
	private String delflag;
	private String create_time;
	private String pid;
	private String discount_name;
	private String discount_desc;
	/**
	 * The bean implements Serializable, so Java serialization of the whole bean only succeeds if
	 * the object held here can also be serialized. A null value here causes no problem.
	 */
	private OrderDetailTransferBean transfer;

	public OrderDetailTransferBean getTransfer() {
		return transfer;
	}

	public void setTransfer(OrderDetailTransferBean transfer) {
		this.transfer = transfer;
	}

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

	public String getDiscount_desc() {
		return discount_desc;
	}

	public void setDiscount_desc(String discount_desc) {
		this.discount_desc = discount_desc;
	}

	public String getComment_title() {
		return comment_title;
	}

	public void setComment_title(String comment_title) {
		this.comment_title = comment_title;
	}

	private String comment_title;

	private String invoice;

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

	private String extension;

	public String getRefund() {
		return refund;
	}

	public void setRefund(String refund) {
		this.refund = refund;
	}

	private String refund;

	public String getLast_booking_id() {
		return last_booking_id;
	}

	public void setLast_booking_id(String last_booking_id) {
		this.last_booking_id = last_booking_id;
	}

	private String last_booking_id;

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getUse_limit() {
		return use_limit;
	}

	public void setUse_limit(String use_limit) {
		this.use_limit = use_limit;
	}

	public String getUse_left() {
		return use_left;
	}

	public void setUse_left(String use_left) {
		this.use_left = use_left;
	}

	/**
	 * Named like the field, as with is_entity. The flag stays false until setIsexpire(true) is
	 * called.
	 */
	public boolean isexpire() {
		return isexpire;
	}

	public void setIsexpire(boolean isexpire) {
		this.isexpire = isexpire;
	}

	/**
	 * The end time and the usage limits are kept as strings. Any date or count logic has to parse
	 * them where they are used.
	 */
	private String endtime;
	private String use_limit;
	private String use_left;
	private boolean isexpire;
}
