/*
 * Option created from a name alone. value stays null unless it is filled reflectively, and ischeck
 * stays false until setIscheck is called.
 */
package cn.allenex.android.sports.bean;

/**
 * 选项 {name, value}（退款原因、发票类型等）；ischeck 为本地勾选状态
 */
public class OrderRefundKeyBean {
    private String name;
    private String value;
    private boolean ischeck;

    public OrderRefundKeyBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
