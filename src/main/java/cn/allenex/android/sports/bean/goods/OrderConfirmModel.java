/*
 * Order confirmation: product lines, the chosen address both as an id and as a full AddressBean,
 * express fee, unit and total price, all read-only.
 */
package cn.allenex.android.sports.bean.goods;

import java.util.List;

/**
 * 订单确认（70088）
 */
public class OrderConfirmModel {
    private List<OrderConfirmBean> item;
    private String addressID;
    private AddressBean addressInfo;
    /**
     * datas is a single string kept as is; nothing here parses it.
     */
    private String datas;
    private String express;
    private String unit;
    private String totalPrice;

    public List<OrderConfirmBean> getItem() {
        return item;
    }

    public String getAddressID() {
        return addressID;
    }

    public AddressBean getAddressInfo() {
        return addressInfo;
    }

    public String getDatas() {
        return datas;
    }

    public String getExpress() {
        return express;
    }

    public String getUnit() {
        return unit;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
