/*
 * Groups a title, a head_title, a head_body string array, two lists of MPostureItemBean (text_area
 * and list), a button name, a can_do_submit flag and a msg. toString covers every field: it prints
 * head_body through Arrays.toString and prints the lists through each item's own toString.
 */
package cn.allenex.android.sports.bean;

import java.util.Arrays;
import java.util.List;

public class MPostureBean {

    /**
     * MPostureBean
     */

    private String title;


    private String head_title;
    private String[] head_body;
    /**
     * text_area and list share the element type MPostureItemBean but are separate lists, and both
     * are null until set.
     */
    private List<MPostureItemBean> text_area;
    private List<MPostureItemBean> list;

    private String button_name;
    /**
     * Stored as a boolean that defaults to false, whereas MTestRecordBean keeps its can_do_submit
     * as a String.
     */
    private boolean can_do_submit;
    private String msg;

    @Override
    public String toString() {
        return "MPostureBean{" +
                "title='" + title + '\'' +
                ", head_title='" + head_title + '\'' +
                ", head_body=" + Arrays.toString(head_body) +
                ", text_area=" + text_area +
                ", list=" + list +
                ", button_name='" + button_name + '\'' +
                ", can_do_submit=" + can_do_submit +
                ", msg='" + msg + '\'' +
                '}';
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

    /**
     * Returns the array itself rather than a copy, so changes made through the result show up in
     * this bean.
     */
    public String[] getHead_body() {
        return head_body;
    }

    public void setHead_body(String[] head_body) {
        this.head_body = head_body;
    }

    public List<MPostureItemBean> getText_area() {
        return text_area;
    }

    public void setText_area(List<MPostureItemBean> text_area) {
        this.text_area = text_area;
    }

    public List<MPostureItemBean> getList() {
        return list;
    }

    public void setList(List<MPostureItemBean> list) {
        this.list = list;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public boolean isCan_do_submit() {
        return can_do_submit;
    }

    public void setCan_do_submit(boolean can_do_submit) {
        this.can_do_submit = can_do_submit;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
