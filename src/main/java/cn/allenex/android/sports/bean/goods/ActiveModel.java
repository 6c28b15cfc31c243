/*
 * Groups a list of ActiveBean items with the tag, history_tag and nextid text values. There is no
 * constructor or validation, so list stays null until setList is called, and callers must check it
 * before iterating.
 */
package cn.allenex.android.sports.bean.goods;

import java.util.List;

public class ActiveModel {
    private String tag;
    private String history_tag;
    private String nextid;
    private List<ActiveBean> list;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNextid() {
        return nextid;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    public List<ActiveBean> getList() {
        return list;
    }

    public void setList(List<ActiveBean> list) {
        this.list = list;
    }

    public String getHistory_tag() {
        return history_tag;
    }

    public void setHistory_tag(String history_tag) {
        this.history_tag = history_tag;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which calls toString on each ActiveBean
        // element in turn.
        return "ActiveModel{" +
                "tag='" + tag + '\'' +
                ", history_tag='" + history_tag + '\'' +
                ", nextid='" + nextid + '\'' +
                ", list=" + list +
                '}';
    }
}
