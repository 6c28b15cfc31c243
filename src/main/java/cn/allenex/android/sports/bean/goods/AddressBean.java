/*
 * Delivery address with read-only id, name, phone, full address text and default marker; with only
 * String fields it serializes whole for passing between screens.
 */
package cn.allenex.android.sports.bean.goods;

import java.io.Serializable;

/**
 * 收货地址（70090）；在 Intent/Bundle 中以 Serializable 传递
 */
public class AddressBean implements Serializable {
    private String id;
    private String name;
    private String tel;
    private String address; // 完整地址文本
    private String isdefault; // "yes" | "no"

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getIsdefault() {
        return isdefault;
    }
}
