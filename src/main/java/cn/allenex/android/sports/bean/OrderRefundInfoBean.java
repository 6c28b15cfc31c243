/*
 * A single read-only tips string. It is serialized together with the order that holds it.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 订单退款信息（20076 refund）；ListOrderBean 为 Serializable，所以它也必须是
 */
public class OrderRefundInfoBean implements Serializable {
    private String tips;

    public String getTips() {
        return tips;
    }
}
