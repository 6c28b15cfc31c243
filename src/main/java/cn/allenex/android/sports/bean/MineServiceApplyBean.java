/*
 * Serializable holder for a msg string and a list of MineServiceApplyChildBean projects, both null
 * until set. toString prints msg quoted and prints the list through each child's toString.
 * Serializing this bean also needs every MineServiceApplyChildBean in the list to be serializable.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;
import java.util.List;

public class MineServiceApplyBean implements Serializable {

    /**
     * MineServiceApplyBean
     */

    private String msg;
    private List<MineServiceApplyChildBean> project_list;

    @Override
    public String toString() {
        return "MineServiceApplyBean{" +
                "msg='" + msg + '\'' +
                ", project_list=" + project_list +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<MineServiceApplyChildBean> getProject_list() {
        return project_list;
    }

    public void setProject_list(List<MineServiceApplyChildBean> project_list) {
        this.project_list = project_list;
    }
}
