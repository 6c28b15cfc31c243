/*
 * Holds a record-detail table view. It carries a table head title, a list of MTestRecordListBean
 * column headers, and a list of String-to-String maps, plus title, head and history titles, a
 * button name, a can_do_submit string, a msg and an is_first flag. All fields other than is_first
 * are null until set, and toString prints every field.
 */
package cn.allenex.android.sports.bean;

import java.util.List;
import java.util.Map;

public class MTestRecordBean {

    /**
     * 记录详情
     */

    private boolean is_first;
    private String table_head_title;
    private List<MTestRecordListBean> table_title; // 表头
    /**
     * Each element is a flat String-to-String map. toString prints each map as {key=value, ...} in
     * that map's own iteration order.
     */
    private List<Map<String, String>> list;
    private String title; // 顶部标题
    private String head_title; // 头部标题
    private String history_title;

    private String button_name; // 底部按钮
    /**
     * Kept as a String here, while MBodyHealthBean and MPostureBean store can_do_submit as a
     * boolean. Callers have to compare text, and null means the value was never set.
     */
    private String can_do_submit;
    private String msg;

    @Override
    public String toString() {
        return "MTestRecordBean{" +
                "is_first=" + is_first +
                ", table_head_title='" + table_head_title + '\'' +
                ", table_title=" + table_title +
                ", list=" + list +
                ", title='" + title + '\'' +
                ", head_title='" + head_title + '\'' +
                ", history_title='" + history_title + '\'' +
                ", button_name='" + button_name + '\'' +
                ", can_do_submit='" + can_do_submit + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Named is_first() rather than isIs_first or getIs_first. Bean introspection that expects
     * those names finds setIs_first but no matching reader for is_first.
     */
    public boolean is_first() {
        return is_first;
    }

    public void setIs_first(boolean is_first) {
        this.is_first = is_first;
    }

    public String getTable_head_title() {
        return table_head_title;
    }

    public void setTable_head_title(String table_head_title) {
        this.table_head_title = table_head_title;
    }

    public List<MTestRecordListBean> getTable_title() {
        return table_title;
    }

    public void setTable_title(List<MTestRecordListBean> table_title) {
        this.table_title = table_title;
    }

    /**
     * Returns the stored list of maps directly, so edits to a map or to the list change this bean.
     */
    public List<Map<String, String>> getList() {
        return list;
    }

    public void setList(List<Map<String, String>> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead_title() {
        return head_title;
    }

    public void setHead_title(String head_title) {
        this.head_title = head_title;
    }

    public String getHistory_title() {
        return history_title;
    }

    public void setHistory_title(String history_title) {
        this.history_title = history_title;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getCan_do_submit() {
        return can_do_submit;
    }

    public void setCan_do_submit(String can_do_submit) {
        this.can_do_submit = can_do_submit;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
