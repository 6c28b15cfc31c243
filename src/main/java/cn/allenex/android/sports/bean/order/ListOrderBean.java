/*
 * A mutable, serializable record of one order as a flat set of text fields, plus a few typed
 * nested objects: gym, transfer, invoice, extension, refund and trainer beans, and lists of gyms
 * and reservations. Each member is reached only through a plain getter and setter, and no method
 * checks, converts or links values. Several facts appear twice, once as a raw string (invoice,
 * extension, refund) and once as a parsed bean, and the two copies are set separately. toString
 * gives a debugging summary of most fields.
 */
package cn.allenex.android.sports.bean.order;

import cn.allenex.android.sports.bean.GymBean;
import cn.allenex.android.sports.bean.OrderExtensionBean;
import cn.allenex.android.sports.bean.OrderInvoiceResultBean;
import cn.allenex.android.sports.bean.OrderRefundInfoBean;
import cn.allenex.android.sports.bean.OrderTransferBean;

import java.io.Serializable;
import java.util.List;

public class ListOrderBean implements Serializable {

	@Override
	public String toString() {
		// The output starts with the label "OrderBean", not the class name. Strings are
		// single-quoted, so unset ones print as 'null'. The int, boolean, bean and list fields
		// print through their own string forms, and userid is unquoted even though it is a String.
		// The comment_title, trainerInfoBean and method_label fields do not appear in this output.
		return "OrderBean{" +
				"gymaddress='" + gymaddress + '\'' +
				", lesson='" + lesson + '\'' +
				", memo='" + memo + '\'' +
				", proname='" + proname + '\'' +
				", subject='" + subject + '\'' +
				", user_realname='" + user_realname + '\'' +
				", gympic='" + gympic + '\'' +
				", procatalog='" + procatalog + '\'' +
				", gymid='" + gymid + '\'' +
				", gymname='" + gymname + '\'' +
				", price='" + price + '\'' +
				", promote='" + promote + '\'' +
				", user_mobile='" + user_mobile + '\'' +
				", ordertitle='" + ordertitle + '\'' +
				", propic='" + propic + '\'' +
				", validity='" + validity + '\'' +
				", quantity='" + quantity + '\'' +
				", pagetitle='" + pagetitle + '\'' +
				", picurl='" + picurl + '\'' +
				", status='" + status + '\'' +
				", statusID='" + statusID + '\'' +
				", catalogid='" + catalogid + '\'' +
				", qprice='" + qprice + '\'' +
				", pprice='" + pprice + '\'' +
				", priceId='" + priceId + '\'' +
				", discount='" + discount + '\'' +
				", discount_id='" + discount_id + '\'' +
				", discount_type='" + discount_type + '\'' +
				", discount_name='" + discount_name + '\'' +
				", title='" + title + '\'' +
				", note='" + note + '\'' +
				", orderid='" + orderid + '\'' +
				", date='" + date + '\'' +
				", time='" + time + '\'' +
				", category='" + category + '\'' +
				", type=" + type +
				", pid='" + pid + '\'' +
				", userid=" + userid +
				", name='" + name + '\'' +
				", mobile='" + mobile + '\'' +
				", count='" + count + '\'' +
				", code='" + code + '\'' +
				", comefrom='" + comefrom + '\'' +
				", qid='" + qid + '\'' +
				", delflag='" + delflag + '\'' +
				", ordertime='" + ordertime + '\'' +
				", paytime='" + paytime + '\'' +
				", donetime='" + donetime + '\'' +
				", method='" + method + '\'' +
				", pname='" + pname + '\'' +
				", ptype='" + ptype + '\'' +
				", codetitle='" + codetitle + '\'' +
				", codedesc='" + codedesc + '\'' +
				", invoice='" + invoice + '\'' +
				", extension='" + extension + '\'' +
				", refund='" + refund + '\'' +
				", last_booking_id='" + last_booking_id + '\'' +
				", extensionBean=" + extensionBean +
				", invoiceResultBean=" + invoiceResultBean +
				", refundInfoBean=" + refundInfoBean +
				", time_to_pay=" + time_to_pay +
				", use_left='" + use_left + '\'' +
				", isexpire=" + isexpire +
				", transfer=" + transfer +
				", uquantity='" + uquantity + '\'' +
				", gymList=" + gymList +
				", qpriceshow='" + qpriceshow + '\'' +
				", qpricereal='" + qpricereal + '\'' +
				", pay='" + pay + '\'' +
				", valid='" + valid + '\'' +
				", reservationList=" + reservationList +
				", gymBean=" + gymBean +
				'}';
	}

	/**
	 * These and most other fields are raw strings with no format applied. Numeric or date values
	 * must be parsed by the caller, and null or malformed text must be handled there.
	 */
	private String gymaddress;
	private String lesson;
	private String memo;
	private String proname;
	private String subject;
	private String user_realname;
	private String gympic;
	private String procatalog;
	private String gymid;

	public String getComment_title() {
		return comment_title;
	}

	public void setComment_title(String comment_title) {
		this.comment_title = comment_title;
	}

	private String comment_title;

	/**
	 * The trainer info type is nested in ListBookingBean from the same package, so no import is
	 * needed. For Java serialization to succeed, the stored instance must also be serializable,
	 * and the same holds for every object field here.
	 */
	public ListBookingBean.TrainerInfoBean getTrainerInfoBean() {
		return trainerInfoBean;
	}

	public void setTrainerInfoBean(ListBookingBean.TrainerInfoBean trainerInfoBean) {
		this.trainerInfoBean = trainerInfoBean;
	}

	private ListBookingBean.TrainerInfoBean trainerInfoBean;


	/**
	 * The parsed invoice bean is separate from the invoice string field. Setting one does not
	 * update the other, so callers must keep them consistent if both are used.
	 */
	public OrderInvoiceResultBean getInvoiceResultBean() {
		return invoiceResultBean;
	}

	/**
	 * This transfer field is typed as OrderTransferBean, which is a different type from the
	 * transfer field of ListItemOrderBean. Values cannot be moved between the two beans without
	 * converting them.
	 */
	public OrderTransferBean getTransfer() {
		return transfer;
	}

	public void setTransfer(OrderTransferBean transfer) {
		this.transfer = transfer;
	}

	/**
	 * An int that reads 0 until it is set. A caller cannot tell "not provided" apart from an
	 * actual zero.
	 */
	public int getTime_to_pay() {
		return time_to_pay;
	}

	public void setTime_to_pay(int time_to_pay) {
		this.time_to_pay = time_to_pay;
	}

	private OrderTransferBean transfer;

	public void setInvoiceResultBean(OrderInvoiceResultBean invoiceResultBean) {
		this.invoiceResultBean = invoiceResultBean;
	}

	private OrderInvoiceResultBean invoiceResultBean;
	private int time_to_pay;

	/**
	 * Like the invoice pair, these beans live beside the extension and refund strings and are
	 * filled in on their own. Either the bean or the string may be null while the other is set.
	 */
	private OrderExtensionBean extensionBean;
	private OrderRefundInfoBean refundInfoBean;

	public OrderExtensionBean getExtensionBean() {
		return extensionBean;
	}

	public void setExtensionBean(OrderExtensionBean extensionBean) {
		this.extensionBean = extensionBean;
	}

	/**
	 * This boolean defaults to false, so an order whose expiry was never set reads as not expired.
	 */
	public boolean isexpire() {
		return isexpire;
	}

	public void setIsexpire(boolean isexpire) {
		this.isexpire = isexpire;
	}

	public OrderRefundInfoBean getRefundInfoBean() {
		return refundInfoBean;
	}

	public void setRefundInfoBean(OrderRefundInfoBean refundInfoBean) {
		this.refundInfoBean = refundInfoBean;
	}

	public String getUse_left() {
		return use_left;
	}

	public void setUse_left(String use_left) {
		this.use_left = use_left;
	}

	private String use_left;
	private boolean isexpire;


	private String codetitle;
	private String codedesc;

	public String getCodetitle() {
		return codetitle;
	}

	public void setCodetitle(String codetitle) {
		this.codetitle = codetitle;
	}

	public String getCodedesc() {
		return codedesc;
	}

	public void setCodedesc(String codedesc) {
		this.codedesc = codedesc;
	}

	public String getDiscount_name() {
		return discount_name;
	}

	public void setDiscount_name(String discount_name) {
		this.discount_name = discount_name;
	}

	private String discount_name;

	/**
	 * Price, promotion and discount values are stored as strings. For example, a price of "30" and
	 * a discount of "5" must both be parsed before any arithmetic. String concatenation would
	 * instead give "305".
	 */
	private String price;
	private String promote;
	private String user_mobile;
	private String ordertitle;
	private String propic;

	public String getDiscount_id() {
		return discount_id;
	}

	public void setDiscount_id(String discount_id) {
		this.discount_id = discount_id;
	}

	private String discount_id;

	public String getDiscount_type() {
		return discount_type;
	}

	public void setDiscount_type(String discount_type) {
		this.discount_type = discount_type;
	}

	private String discount_type;
	private String discount;

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}


	public String getPriceId() {
		return priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	private String priceId;

	public String getPtype() {
		return ptype;
	}

	public void setPtype(String ptype) {
		this.ptype = ptype;
	}

	private String ptype;


	public GymBean getGymBean() {
		return gymBean;
	}

	public void setGymBean(GymBean gymBean) {
		this.gymBean = gymBean;
	}

	/**
	 * The setter stores the caller's list reference and the getter returns that same reference.
	 * Changes made to the list through either side are seen by everyone holding it, and a null
	 * list stays null.
	 */
	public List<GymBean> getGymList() {
		return gymList;
	}

	public void setGymList(List<GymBean> gymList) {
		this.gymList = gymList;
	}

	private GymBean gymBean;
	private List<GymBean> gymList;

	/**
	 * This list is held by reference in the same way as gymList. It may be null when it was never
	 * set, so iterating callers must check for null first.
	 */
	public List<ListReservationBean> getReservationList() {
		return reservationList;
	}

	public void setReservationList(List<ListReservationBean> reservationList) {
		this.reservationList = reservationList;
	}

	private List<ListReservationBean> reservationList;

	public String getOrdertime() {
		return ordertime;
	}

	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}

	public String getPaytime() {
		return paytime;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public String getDonetime() {
		return donetime;
	}

	public void setDonetime(String donetime) {
		this.donetime = donetime;
	}

	/**
	 * The order, payment and completion times are plain strings. Ordering or comparing them needs
	 * parsing, unless the text happens to sort in time order.
	 */
	private String ordertime;
	private String paytime;
	private String donetime;


	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	private String method;

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	private String pname;

	public String getUquantity() {
		return uquantity;
	}

	public void setUquantity(String uquantity) {
		this.uquantity = uquantity;
	}

	private String uquantity;

	public String getQpriceshow() {
		return qpriceshow;
	}

	public void setQpriceshow(String qpriceshow) {
		this.qpriceshow = qpriceshow;
	}

	public String getQpricereal() {
		return qpricereal;
	}

	public void setQpricereal(String qpricereal) {
		this.qpricereal = qpricereal;
	}

	private String qpriceshow;

	public String getPay() {
		return pay;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	private String pay;

	private String qpricereal;

	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	private String valid;


	public String getDelflag() {
		return delflag;
	}

	public void setDelflag(String delflag) {
		this.delflag = delflag;
	}

	private String delflag;

	public String getQid() {
		return qid;
	}

	public void setQid(String qid) {
		this.qid = qid;
	}

	private String qid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	private String pid;

	/**
	 * userid is a String, yet toString prints it without quotes, unlike the other string fields.
	 */
	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	private String userid;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String name;
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	private String mobile;
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	private String count;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	private String code;

	public String getComefrom() {
		return comefrom;
	}

	public void setComefrom(String comefrom) {
		this.comefrom = comefrom;
	}

	private String comefrom;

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

	private String qprice;
	private String pprice;


	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	private String category;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String title;

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	private String note;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	private String date;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	private String time;

	public String getCatalogid() {
		return catalogid;
	}

	public void setCatalogid(String catalogid) {
		this.catalogid = catalogid;
	}

	private String catalogid;

	public String getGymid() {
		return gymid;
	}

	public void setGymid(String gymid) {
		this.gymid = gymid;
	}

	public String getStatusID() {
		return statusID;
	}

	public void setStatusID(String statusID) {
		this.statusID = statusID;
	}

	private String statusID;

	public String getPicurl() {
		return picurl;
	}

	/**
	 * type is an int here, while ListItemOrderBean stores its type as a String. It is 0 when
	 * unset, and toString prints the bare number.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	private String picurl;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	private String orderid;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	private String status;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}


	private int type;


	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	private String validity;

	//	地址
	public String getGymaddress() {
		return gymaddress;
	}

	public void setGymaddress(String gymaddress) {
		this.gymaddress = gymaddress;
	}

	public String getLesson() {
		return lesson;
	}

	public void setLesson(String lesson) {
		this.lesson = lesson;
	}

	//	备注
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getProname() {
		return proname;
	}

	public void setProname(String proname) {
		this.proname = proname;
	}

	public String getUser_realname() {
		return user_realname;
	}

	public void setUser_realname(String user_realname) {
		this.user_realname = user_realname;
	}

	public String getGympic() {
		return gympic;
	}

	public void setGympic(String gympic) {
		this.gympic = gympic;
	}

	public String getProcatalog() {
		return procatalog;
	}

	public void setProcatalog(String procatalog) {
		this.procatalog = procatalog;
	}


	public String getGymname() {
		return gymname;
	}

	public void setGymname(String gymname) {
		this.gymname = gymname;
	}

	private String gymname;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}


	public String getPromote() {
		return promote;
	}

	public void setPromote(String promote) {
		this.promote = promote;
	}

	public String getUser_mobile() {
		return user_mobile;
	}

	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}

	public String getOrdertitle() {
		return ordertitle;
	}

	public void setOrdertitle(String ordertitle) {
		this.ordertitle = ordertitle;
	}

	public String getPropic() {
		return propic;
	}

	public void setPropic(String propic) {
		this.propic = propic;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	private String quantity;
	public String getPagetitle() {
		return pagetitle;
	}

	public void setPagetitle(String pagetitle) {
		this.pagetitle = pagetitle;
	}

	private String pagetitle;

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

	private String last_booking_id;

	/**
	 * The method label is kept apart from method, and setting one does not change the other. It is
	 * also left out of toString.
	 */
	public String getMethod_label() {
		return method_label;
	}

	public void setMethod_label(String method_label) {
		this.method_label = method_label;
	}

	private String method_label;

	/**
	 * These three raw strings pair with the invoiceResultBean, extensionBean and refundInfoBean
	 * objects declared earlier. They are returned exactly as stored, with no parsing.
	 */
	private String invoice;
	private String extension;
	private String refund;
}
