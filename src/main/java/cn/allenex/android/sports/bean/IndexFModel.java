/*
 * Holds a list of IndexFItemBean projects plus one IndexFItemBean top_info, both null until set.
 * toString prints both fields and delegates to IndexFItemBean.toString for every element.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

public class IndexFModel {
    /**
     * Model bean
     */
    private List<IndexFItemBean> project ;
    private IndexFItemBean top_info;

    @Override
    public String toString() {
        return "IndexFModel{" +
                "project=" + project +
                ", top_info=" + top_info +
                '}';
    }

    public List<IndexFItemBean> getProject() {
        return project;
    }

    public void setProject(List<IndexFItemBean> project) {
        this.project = project;
    }

    public IndexFItemBean getTop_info() {
        return top_info;
    }

    public void setTop_info(IndexFItemBean top_info) {
        this.top_info = top_info;
    }
}
