package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 商品价格项（ProductBean.listPrice）；ProductBean 为 Serializable，所以它也必须是
 */
public class PriceBean implements Serializable {
}
