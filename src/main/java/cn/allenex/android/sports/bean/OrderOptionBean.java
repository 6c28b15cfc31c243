/*
 * Rating option with a key, value, title, tips and a list of reason entries. The two bulk methods
 * set the check flag of every reason to the same value in one call.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

/**
 * 评价选项（满意/不满意）及其原因列表
 */
public class OrderOptionBean {
    private String key;
    private String value;
    private String title;
    private String tips;
    private List<KeyValueBean> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public List<KeyValueBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying, so the bulk methods then act on that
     * same list.
     */
    public void setList(List<KeyValueBean> list) {
        this.list = list;
    }

    /**
     * 取消勾选全部原因（可提交评价时）
     */
    public void clearAllData() {
        // A null list is skipped, so calling this before the list is filled does nothing instead
        // of throwing.
        if (list != null) {
            for (KeyValueBean bean : list) {
                bean.setCheck(false);
            }
        }
    }

    /**
     * 勾选全部原因（已评价时只读显示用户选过的原因）
     */
    public void selectAllData() {
        // Has the same null guard as clearAllData. Each element is used directly, so every entry
        // in the list must be non-null.
        if (list != null) {
            for (KeyValueBean bean : list) {
                bean.setCheck(true);
            }
        }
    }
}
