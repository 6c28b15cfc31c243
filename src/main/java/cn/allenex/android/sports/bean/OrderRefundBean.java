/*
 * Holds an order id, a list of OrderRefundKeyBean entries, a title, button text, a note prompt and
 * a list of tip lines. The accessors simply read and replace fields, and toString prints all six.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

public class OrderRefundBean {

    private String orderid;
    private List<OrderRefundKeyBean> refund_key;
    private String title;
    private String button_title;
    private String refund_note_tips;
    /**
     * Unlike the single tips string in OrderCommentBean, this is a list with one String per entry.
     * It is null until setTips runs.
     */
    private List<String> tips;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and lists print through their own toString, so an
        // unset refund_key shows as null without quotes.
        return "OrderRefundBean{" +
                "orderid='" + orderid + '\'' +
                ", refund_key=" + refund_key +
                ", title='" + title + '\'' +
                ", button_title='" + button_title + '\'' +
                ", refund_note_tips='" + refund_note_tips + '\'' +
                ", tips=" + tips +
                '}';
    }

    public List<OrderRefundKeyBean> getRefund_key() {
        return refund_key;
    }

    public void setRefund_key(List<OrderRefundKeyBean> refund_key) {
        this.refund_key = refund_key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButton_title() {
        return button_title;
    }

    public void setButton_title(String button_title) {
        this.button_title = button_title;
    }

    public String getRefund_note_tips() {
        return refund_note_tips;
    }

    public void setRefund_note_tips(String refund_note_tips) {
        this.refund_note_tips = refund_note_tips;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
