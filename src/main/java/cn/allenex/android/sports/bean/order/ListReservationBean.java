package cn.allenex.android.sports.bean.order;

import java.io.Serializable;

/**
 * 订单中的预约项。Serializable because ListOrderBean holds a list of them; nothing reads its
 * members yet.
 */
public class ListReservationBean implements Serializable {
}
