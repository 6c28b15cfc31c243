/*
 * Holds invoice setup data: one duty_identity string and three lists of OrderRefundKeyBean items
 * for type, catalog and title, with plain getters and setters and a toString.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

/**
 * 发票基础配置数据
 */
public class OrderInvoiceBaseBean {

    private String duty_identity;
    private List<OrderRefundKeyBean> type;
    private List<OrderRefundKeyBean> catalog;
    private List<OrderRefundKeyBean> title;


    public String getDuty_identity() {
        return duty_identity;
    }

    public void setDuty_identity(String duty_identity) {
        this.duty_identity = duty_identity;
    }


    /**
     * Returns the stored list itself, or null if setType was never called.
     */
    public List<OrderRefundKeyBean> getType() {
        return type;
    }

    public void setType(List<OrderRefundKeyBean> type) {
        this.type = type;
    }

    public List<OrderRefundKeyBean> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<OrderRefundKeyBean> catalog) {
        this.catalog = catalog;
    }

    public List<OrderRefundKeyBean> getTitle() {
        return title;
    }

    public void setTitle(List<OrderRefundKeyBean> title) {
        this.title = title;
    }

    /**
     * Prints only the three lists. duty_identity is left out, so it never appears in this string.
     */
    @Override
    public String toString() {
        return "OrderInvoiceBaseBean{" +
                "type=" + type +
                ", catalog=" + catalog +
                ", title=" + title +
                '}';
    }
}
