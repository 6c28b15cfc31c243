package cn.allenex.android.sports.bean.business;

/**
 * 企业首页项目（BHomeItemModel）
 */
public class BHomeItemBean {
}
