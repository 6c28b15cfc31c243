/*
 * Service-application project entry. Its id and name can be set locally, and checked records
 * whether it is selected.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 服务申请项目；MineServiceApplyBean 为 Serializable，所以它也必须是
 */
public class MineServiceApplyChildBean implements Serializable {
    private String id;
    private String project_name;
    /**
     * Defaults to false. The field is not transient, so the flag is kept when the object is
     * serialized.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
