package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 商品适用场馆（ProductBean.gyms）；ProductBean 为 Serializable，所以它也必须是
 */
public class NewGymsBean implements Serializable {
}
