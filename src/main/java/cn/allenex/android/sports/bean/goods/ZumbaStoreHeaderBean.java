package cn.allenex.android.sports.bean.goods;

/**
 * 商城头部信息（70083 shop）
 */
public class ZumbaStoreHeaderBean {
}
