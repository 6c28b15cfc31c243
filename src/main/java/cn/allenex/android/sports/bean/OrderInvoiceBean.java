/*
 * Invoice form state in three parts: price, delivery address and form data. Each part has its own
 * setter, so a screen can replace one part and leave the others.
 */
package cn.allenex.android.sports.bean;

import cn.allenex.android.sports.bean.goods.AddressBean;

/**
 * 开发票信息（20106 data）
 */
public class OrderInvoiceBean {
    /**
     * Because the amount is a string in fen, display needs parsing and division by 100: "1250"
     * shows as 12.50.
     */
    private String price; // 分
    private AddressBean address;
    private OrderInvoiceBaseBean form;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public OrderInvoiceBaseBean getForm() {
        return form;
    }

    public void setForm(OrderInvoiceBaseBean form) {
        this.form = form;
    }
}
