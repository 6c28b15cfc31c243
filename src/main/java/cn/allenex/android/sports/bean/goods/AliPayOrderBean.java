/*
 * Holds the fields of a payment order, each as read-only text, for another class to join into the
 * order string. Field names keep the underscore style of the order parameters.
 */
package cn.allenex.android.sports.bean.goods;

/**
 * 支付宝订单信息，由 PayUtils.createAliOrderInfo 拼成订单串
 */
public class AliPayOrderBean {
    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String subject;
    private String body;
    /**
     * Text, so the amount is passed on exactly as given, with no rounding or parsing here.
     */
    private String total_fee;
    private String notify_url;
    private String service;
    private String payment_type;
    /**
     * The leading underscore comes from the parameter name, so the getter is get_input_charset.
     */
    private String _input_charset;
    private String it_b_pay;
    private String return_url;

    public String getPartner() {
        return partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getService() {
        return service;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String get_input_charset() {
        return _input_charset;
    }

    public String getIt_b_pay() {
        return it_b_pay;
    }

    public String getReturn_url() {
        return return_url;
    }
}
