/*
 * Holds one body report screen: a MBodyHealthRecordBean record, a title, a list of CoachBaseBean
 * trainers, the string arrays ilike_list and protocol, a button name, a can_do_submit flag and a
 * msg. toString prints the arrays with Arrays.toString so their elements show, and relies on the
 * toString of record and of each trainer.
 */
package cn.allenex.android.sports.bean;

import cn.allenex.android.sports.bean.business.CoachBaseBean;

import java.util.Arrays;
import java.util.List;

/**
 * 多身体 报告
 */
public class MBodyHealthBean {

    private MBodyHealthRecordBean record;
    private String title;
    private List<CoachBaseBean> trainer_list; // 专职教练列表
    private String[] ilike_list; // ilike列表
    private String button_name;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean can_do_submit;
    private String msg;
    private String[] protocol;

    @Override
    public String toString() {
        // Arrays.toString is needed because concatenating an array directly prints only its type
        // tag and hash code. It also prints a null array as null.
        return "MBodyHealthBean{" +
                "record=" + record +
                ", title='" + title + '\'' +
                ", trainer_list=" + trainer_list +
                ", ilike_list=" + Arrays.toString(ilike_list) +
                ", button_name='" + button_name + '\'' +
                ", can_do_submit=" + can_do_submit +
                ", msg='" + msg + '\'' +
                ", protocol=" + Arrays.toString(protocol) +
                '}';
    }

    public List<CoachBaseBean> getTrainer_list() {
        return trainer_list;
    }

    public void setTrainer_list(List<CoachBaseBean> trainer_list) {
        this.trainer_list = trainer_list;
    }

    /**
     * Returns the array itself, so writing into the result changes this bean's contents.
     */
    public String[] getIlike_list() {
        return ilike_list;
    }

    public void setIlike_list(String[] ilike_list) {
        this.ilike_list = ilike_list;
    }

    /**
     * Both this method and getCan_do_submit return the same can_do_submit field, so either
     * accessor gives the same value.
     */
    public boolean isCan_do_submit() {
        return can_do_submit;
    }

    public String[] getProtocol() {
        return protocol;
    }

    public void setProtocol(String[] protocol) {
        this.protocol = protocol;
    }

    public MBodyHealthRecordBean getRecord() {
        return record;
    }

    public void setRecord(MBodyHealthRecordBean record) {
        this.record = record;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public boolean getCan_do_submit() {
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
