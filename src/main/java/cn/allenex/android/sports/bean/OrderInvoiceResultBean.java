/*
 * Read-only record of an issued invoice: title, type, catalog and type title, tax identity, note,
 * price, and a transport address of type AddressBean. Serializing this object also serializes that
 * address, so AddressBean must be Serializable too.
 */
package cn.allenex.android.sports.bean;

import cn.allenex.android.sports.bean.goods.AddressBean;

import java.io.Serializable;

/**
 * 已开发票信息（20076 invoice）；经 Intent 以 Serializable 传递
 */
public class OrderInvoiceResultBean implements Serializable {
    private String title;
    private String note;
    /**
     * A null transport is serialized without trouble; a non-null transport needs AddressBean to be
     * Serializable.
     */
    private AddressBean transport;
    private String price;
    private String type;
    private String catalog;
    private String type_title;
    private String duty_identity;

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public AddressBean getTransport() {
        return transport;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getType_title() {
        return type_title;
    }

    public String getDuty_identity() {
        return duty_identity;
    }
}
