/*
 * Holds one pay-order answer from the server, filled in by Gson from JSON, with the nested PayInfo
 * carrying the payment parameters. The outer fields can be read and set; of PayInfo's fields, only
 * packageValue can be set from outside.
 */
package cn.allenex.common.pay;

/**
 * 支付下单结果（Gson 解析服务端返回）：payinfo 交给微信 / 支付宝支付。
 */
public class PayBean {

    private String orderid;
    private String userid;
    private String method;
    private String platform;
    /**
     * This field has no setter, so only Gson's reflective parsing fills it.
     */
    private PayInfo payinfo;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public PayInfo getPayinfo() {
        return payinfo;
    }

    /**
     * 支付参数。微信字段与 PayReq 相同；"package" 是 Java 关键字，
     * 由调用方从 JSON 取出后 setPackageValue。支付宝使用 orderinfo（签好的订单串）。
     */
    public static class PayInfo {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * Gson matches fields by their own names, so this one stays null after parsing until
         * setPackageValue is called.
         */
        private String packageValue;
        private String orderinfo;

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }
    }
}
