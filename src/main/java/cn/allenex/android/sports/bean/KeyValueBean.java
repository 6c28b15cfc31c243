/*
 * Option record: key is read-only after filling, while title, value and check can be rewritten, so
 * one list can be shown and toggled.
 */
package cn.allenex.android.sports.bean;

/**
 * 键/标题/值 选项；check 为勾选状态（评价原因、"我的"列表项）
 */
public class KeyValueBean {
    private String key;
    private String title;
    private String value;
    /**
     * Starts false; OrderOptionBean.clearAllData and selectAllData set it on every entry of a
     * reason list.
     */
    private boolean check;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
