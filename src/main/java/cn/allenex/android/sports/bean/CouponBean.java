package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 优惠券（ProductBean.listCoupon）；ProductBean 为 Serializable，所以它也必须是
 */
public class CouponBean implements Serializable {
}
