/*
 * Read-only header group: a title plus its list of MTestRecordItemBean columns. The list is null
 * if it was never filled.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

/**
 * 测试记录表头分组 {title, table_list}
 */
public class MTestRecordListBean {
    private String title;
    private List<MTestRecordItemBean> table_list;

    public String getTitle() {
        return title;
    }

    public List<MTestRecordItemBean> getTable_list() {
        return table_list;
    }
}
