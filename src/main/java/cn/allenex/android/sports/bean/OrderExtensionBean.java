/*
 * Read-only pair: the extension text and its end time, both null until filled.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 订单延期信息（20076 extension）；ListOrderBean 为 Serializable，所以它也必须是
 */
public class OrderExtensionBean implements Serializable {
    private String extension;
    private String endtime;

    public String getExtension() {
        return extension;
    }

    public String getEndtime() {
        return endtime;
    }
}
