package cn.allenex.android.sports.bean.order;

import java.io.Serializable;

/**
 * 订单中的预约记录。Serializable because ListOrderBean holds TrainerInfoBean; nothing reads
 * their members yet.
 */
public class ListBookingBean implements Serializable {

    /**
     * 预约的教练
     */
    public static class TrainerInfoBean implements Serializable {
    }
}
