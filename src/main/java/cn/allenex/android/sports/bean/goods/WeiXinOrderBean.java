package cn.allenex.android.sports.bean.goods;

/**
 * 微信支付订单信息（GoodsPayActivity 只创建实例）
 */
public class WeiXinOrderBean {
}
