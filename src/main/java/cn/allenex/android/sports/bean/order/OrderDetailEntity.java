/*
 * Carries one order's detail: identity and status strings, money fields, a payment countdown, and
 * nested refund, extension, invoice, transfer and per-booking records. Only price, pay and
 * qpricereal can be written after the object exists; every other member is read-only through its
 * getter. Because those three are overwritten in place, any code that needs their numeric value
 * has to read it before the setters run, or use price_show, which keeps the raw value.
 */
package cn.allenex.android.sports.bean.order;

import cn.allenex.android.sports.bean.OrderExtensionBean;
import cn.allenex.android.sports.bean.OrderInvoiceResultBean;
import cn.allenex.android.sports.bean.OrderRefundInfoBean;

import java.util.List;

/**
 * 订单详情 (20076)。price_show / pay / qpricereal 为分的数字串，bcount 为整数串；
 * 界面把 price、pay、qpricereal 改写为带 ￥ 的文字。
 */
public class OrderDetailEntity {
    private String id;
    private String pid;
    private String type;
    private String name;
    private String picurl;
    private String ordertime;
    private String method_label;
    private String status;
    private String statusID;
    private String price;
    /**
     * price_show has no setter, so it still holds the numeric string after setPrice has replaced
     * price with display text.
     */
    private String price_show;
    private String bcount;
    private String pay;
    private String qpricereal;
    private String ucount;
    private String valid;
    private String discount_name;
    private String discount_desc;
    /**
     * 剩余支付秒数
     */
    private int time_to_pay;
    /**
     * raw_invoice, raw_extension and raw_refund are plain strings kept beside the parsed refund,
     * extension and invoice objects; nothing in this class links a raw string to its parsed
     * counterpart.
     */
    private String raw_invoice;
    private String raw_extension;
    private String raw_refund;
    private OrderRefundInfoBean refund;
    private OrderExtensionBean extension;
    private OrderInvoiceResultBean invoice;
    private OrderDetailTransferBean transfer;
    /**
     * Stays null when the order list was never filled, so callers must check for null before
     * iterating.
     */
    private List<OrderDetailBookBean> order;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getMethod_label() {
        return method_label;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusID() {
        return statusID;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Overwrites in place: later getPrice calls return the new text, not the original numeric
     * string, and passing null clears it.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_show() {
        return price_show;
    }

    public String getBcount() {
        return bcount;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getQpricereal() {
        return qpricereal;
    }

    public void setQpricereal(String qpricereal) {
        this.qpricereal = qpricereal;
    }

    public String getUcount() {
        return ucount;
    }

    public String getValid() {
        return valid;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public String getDiscount_desc() {
        return discount_desc;
    }

    /**
     * Returns 0 when the countdown was never set, because int fields default to zero.
     */
    public int getTime_to_pay() {
        return time_to_pay;
    }

    public String getRaw_invoice() {
        return raw_invoice;
    }

    public String getRaw_extension() {
        return raw_extension;
    }

    public String getRaw_refund() {
        return raw_refund;
    }

    public OrderRefundInfoBean getRefund() {
        return refund;
    }

    public OrderExtensionBean getExtension() {
        return extension;
    }

    public OrderInvoiceResultBean getInvoice() {
        return invoice;
    }

    public OrderDetailTransferBean getTransfer() {
        return transfer;
    }

    public List<OrderDetailBookBean> getOrder() {
        return order;
    }
}
