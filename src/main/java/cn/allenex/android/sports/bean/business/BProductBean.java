package cn.allenex.android.sports.bean.business;

/**
 * 企业专属商品（BExclusiveBean.item）
 */
public class BProductBean {
}
