package cn.allenex.android.sports.bean.business;

/**
 * A/B 卡余额转移中的单项（BCardATransferBean.content 的值）
 */
public class BCardATBValueBean {
}
