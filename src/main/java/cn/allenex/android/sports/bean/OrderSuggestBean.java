/*
 * Read-only text of a rating, null until filled.
 */
package cn.allenex.android.sports.bean;

/**
 * 评价内容
 */
public class OrderSuggestBean {
    private String value;

    public String getValue() {
        return value;
    }
}
