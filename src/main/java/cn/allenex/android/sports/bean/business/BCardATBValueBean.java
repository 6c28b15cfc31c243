/*
 * One balance value in yuan, kept as read-only text.
 */
package cn.allenex.android.sports.bean.business;

/**
 * A/B 卡余额转移中的单项（BCardATransferBean.content 的值）：余额（元）
 */
public class BCardATBValueBean {
    private String value;

    public String getValue() {
        return value;
    }
}
