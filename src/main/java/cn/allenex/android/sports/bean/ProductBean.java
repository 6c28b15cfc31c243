/*
 * Serializable holder for a product's detail data: title and type ids, price strings, gym and
 * service info, image, coupon, address and price lists, sharing and favorite state, and discount
 * fields. It does no computation. Getters return the stored values and setters overwrite them, so
 * callers share every list they pass in. Three lists start as empty ArrayLists while all other
 * references start null, and toString covers only part of the fields.
 */
package cn.allenex.android.sports.bean;

import cn.allenex.android.sports.beans.HomeCarouselBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情实体类
 */
public class ProductBean implements Serializable {

	/**
	 * Java serialization writes every non-null field, so each referenced object, including list
	 * elements and nested ProductBean entries, must be serializable or writing fails with
	 * NotSerializableException. The id is fixed at 1L, so data written before a field is added or
	 * removed still reads back, with missing fields left at defaults such as null or 0.
	 */
	private static final long serialVersionUID = 1L;

	private String title; // 商品名（瑜伽卡 课程卡 年金卡...）

	private List<EquipmentBean> listEquipment;

	private GymBean gym;// 训练馆信息

	private ServiceBean service;// 训练馆服务信息

	private List<GymBean> listPromote;

	/**
	 * An int, separate from the String ids tid and pType. It is 0 when never set.
	 */
	private int type;// 商品类型

	private String pid;// 商品id 唯一

	private String tid;// 商品类型id

	private String pTitle;// 商品类型名字

	private List<HomeCarouselBean> listImage;

	/**
	 * Prices here are Strings, as are oldPrice and couponPrice. Nothing parses them, so any
	 * arithmetic needs a conversion that can fail on non-numeric text.
	 */
	private String price;// 商品价格

	private String note;// 商品价格说明

	private String valid;// 商品说明

	/**
	 * Each entry is itself a ProductBean, so descriptions nest. toString prints them recursively,
	 * and a bean placed in its own listDesc would recurse until StackOverflowError.
	 */
	private List<ProductBean> listDesc;// 商品说明2

	private String name;
	private String mobile;
	/**
	 * The int fields isNew, is_favorite and buyStatus default to 0 when never set, unlike
	 * needCode, which is a boolean defaulting to false.
	 */
	private int isNew;
	private NewGymsBean gyms;
	private String pType;
	private String quantity;

	/**
	 * Starts as an empty ArrayList, so a fresh bean returns a list rather than null. The same
	 * holds for listCoupon and listAddress, but a setter call with null undoes this.
	 */
	private List<EquipmentBean> listProductIntro = new ArrayList<EquipmentBean>();
	private List<CouponBean> listCoupon= new ArrayList<CouponBean>();

	private String picurl;
	private String gymid;
	private String gym_address;// 训练馆地址
	private String gym_name;
	private String catalogid;
	private String catalog_name;
	private String distance;
	/**
	 * Capitalised name. setNewUrl assigns it without this because the parameter newUrl differs
	 * only in case.
	 */
	private String NewUrl;

	private List<UserBean> listAddress = new ArrayList<UserBean>();

	private String oldPrice;
	private String couponPrice;

	// 分享
	private ShareBean shareBean;

	// 收藏
	private int is_favorite;

	private String dirname;
	private String filename;

	// 判断是否验证券码
	private boolean needCode;

	private String subTitle;
	private List<PriceBean> listPrice;
	private String buyAlert;// 购买会员提醒
	private int buyStatus;// 是否可购买
	//折扣符、折扣符id
	private String discount_name;
	private String discount_id;
	private String discount_type;
	private String discount;
	private String price_show_str;
	private String price_hide_str;

	/**
	 * Static accessor that only returns the constant 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Reads imageUrl, which is declared further down, as Java allows. It skips gyms, subTitle,
	 * listPrice, buyAlert, buyStatus, the four discount fields, and both price_show_str and
	 * price_hide_str, so those never appear in this output.
	 */
	@Override
    public String toString() {
		return "ProductBean [title=" + title + ", listEquipment="
				+ listEquipment + ", gym=" + gym + ", service=" + service
				+ ", listPromote=" + listPromote + ", type=" + type + ", pid="
				+ pid + ", tid=" + tid + ", pTitle=" + pTitle
				+ ", listImage=" + listImage + ", price=" + price + ", note="
				+ note + ", valid=" + valid + ", imageUrl=" + imageUrl
				+ ", needCode=" + needCode + ", name=" + name + ", mobile="
				+ mobile + ", isNew=" + isNew + ", pType=" + pType
				+ ", quantity=" + quantity + ", listProductIntro="
				+ listProductIntro + ", listCoupon=" + listCoupon
				+ ", picurl=" + picurl + ", gymid=" + gymid + ", gym_address="
				+ gym_address + ", gym_name=" + gym_name + ", catalogid="
				+ catalogid + ", catalog_name=" + catalog_name + ", distance="
				+ distance + ", NewUrl=" + NewUrl + ", listAddress="
				+ listAddress + ", oldPrice=" + oldPrice + ", couponPrice="
				+ couponPrice + ", shareBean=" + shareBean + ", is_favorite="
				+ is_favorite + ", dirname=" + dirname + ", filename="
				+ filename + ", listDesc=" + listDesc + "]";
	}

	public NewGymsBean getGyms() {
		return gyms;
	}

	public void setGyms(NewGymsBean gyms) {
		this.gyms = gyms;
	}

	public String getDiscount_name() {
		return discount_name;
	}

	public void setDiscount_name(String discount_name) {
		this.discount_name = discount_name;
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

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

    public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public List<PriceBean> getListPrice() {
		return listPrice;
	}

	public void setListPrice(List<PriceBean> listPrice) {
		this.listPrice = listPrice;
	}

	public String getpType() {
		return pType;
	}

	public void setpType(String pType) {
		this.pType = pType;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public String getPrice_show_str() {
		return price_show_str;
	}

	public void setPrice_show_str(String price_show_str) {
		this.price_show_str = price_show_str;
	}

	public String getPrice_hide_str() {
		return price_hide_str;
	}

	public void setPrice_hide_str(String price_hide_str) {
		this.price_hide_str = price_hide_str;
	}

	public int getBuyStatus() {
		return buyStatus;
	}

	public void setBuyStatus(int buyStatus) {
		this.buyStatus = buyStatus;
	}

	public String getBuyAlert() {
		return buyAlert;
	}

	/**
	 * buyAlert and buyStatus are stored independently, so setting one does not update the other.
	 */
	public void setBuyAlert(String buyAlert) {
		this.buyAlert = buyAlert;
	}

	public int getIs_favorite() {
		return is_favorite;
	}

	public void setIs_favorite(int is_favorite) {
		this.is_favorite = is_favorite;
	}

	public ShareBean getShareBean() {
		return shareBean;
	}

	public void setShareBean(ShareBean shareBean) {
		this.shareBean = shareBean;
	}

	public String getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}

	/**
	 * Returns the stored list itself. Adding to it changes this bean, and a fresh bean returns the
	 * initial empty list.
	 */
	public List<UserBean> getListAddress() {
		return listAddress;
	}

	public void setListAddress(List<UserBean> listAddress) {
		this.listAddress = listAddress;
	}

	public List<EquipmentBean> getListProductIntro() {
		return listProductIntro;
	}

	public void setListProductIntro(List<EquipmentBean> listProductIntro) {
		this.listProductIntro = listProductIntro;
	}

	public String getDirname() {
		return dirname;
	}

	public void setDirname(String dirname) {
		this.dirname = dirname;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getNewUrl() {
		return NewUrl;
	}

	public void setNewUrl(String newUrl) {
		NewUrl = newUrl;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getCatalogid() {
		return catalogid;
	}

	public void setCatalogid(String catalogid) {
		this.catalogid = catalogid;
	}

	public String getCatalog_name() {
		return catalog_name;
	}

	public void setCatalog_name(String catalog_name) {
		this.catalog_name = catalog_name;
	}

	public String getGym_address() {
		return gym_address;
	}

	public void setGym_address(String gym_address) {
		this.gym_address = gym_address;
	}

	public String getGym_name() {
		return gym_name;
	}

	public void setGym_name(String gym_name) {
		this.gym_name = gym_name;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getGymid() {
		return gymid;
	}

	public void setGymid(String gymid) {
		this.gymid = gymid;
	}

	public List<CouponBean> getListCoupon() {
		return listCoupon;
	}

	public void setListCoupon(List<CouponBean> listCoupon) {
		this.listCoupon = listCoupon;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	/**
	 * This boolean getter uses the is prefix, unlike the int flags, whose getters use get.
	 */
	public boolean isNeedCode() {
		return needCode;
	}

	public void setNeedCode(boolean needCode) {
		this.needCode = needCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Declared here, after most accessors, but it is an ordinary instance field that starts null
	 * like the others above.
	 */
	private String imageUrl;// 商品图片路径

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getpTitle() {
		return pTitle;
	}

	public void setpTitle(String pTitle) {
		this.pTitle = pTitle;
	}

	public List<HomeCarouselBean> getListImage() {
		return listImage;
	}

	public void setListImage(List<HomeCarouselBean> listImage) {
		this.listImage = listImage;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public List<ProductBean> getListDesc() {
		return listDesc;
	}

	public void setListDesc(List<ProductBean> listDesc) {
		this.listDesc = listDesc;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public GymBean getGym() {
		return gym;
	}

	public void setGym(GymBean gym) {
		this.gym = gym;
	}

	public ServiceBean getService() {
		return service;
	}

	public void setService(ServiceBean service) {
		this.service = service;
	}

	public List<GymBean> getListPromote() {
		return listPromote;
	}

	public void setListPromote(List<GymBean> listPromote) {
		this.listPromote = listPromote;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<EquipmentBean> getListEquipment() {
		return listEquipment;
	}

	public void setListEquipment(List<EquipmentBean> listEquipment) {
		this.listEquipment = listEquipment;
	}

}
