package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 订单转赠信息（ListOrderBean.transfer）；ListOrderBean 为 Serializable，所以它也必须是
 */
public class OrderTransferBean implements Serializable {
}
