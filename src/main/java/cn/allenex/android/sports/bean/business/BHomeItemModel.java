/*
 * Holds one BHomeItemBean as top_info and a list of BHomeItemBean as project. The two are plain
 * references with no link between them, and toString prints project first.
 */
package cn.allenex.android.sports.bean.business;

import java.util.List;

public class BHomeItemModel {

    private BHomeItemBean top_info;
    private List<BHomeItemBean> project;

    @Override
    public String toString() {
        return "BHomeItemModel{" +
                "project=" + project +
                ", top_info=" + top_info +
                '}';
    }

    public List<BHomeItemBean> getProject() {
        return project;
    }

    public void setProject(List<BHomeItemBean> project) {
        this.project = project;
    }

    public BHomeItemBean getTop_info() {
        return top_info;
    }

    public void setTop_info(BHomeItemBean top_info) {
        this.top_info = top_info;
    }

}
