/*
 * Read-only table column: key and title are filled once and have no setters.
 */
package cn.allenex.android.sports.bean;

/**
 * 测试记录表格列 {key, title}
 */
public class MTestRecordItemBean {
    private String key;
    private String title;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
