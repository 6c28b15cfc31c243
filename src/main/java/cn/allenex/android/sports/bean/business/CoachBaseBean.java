/*
 * Named option with a local checked flag; both fields have setters, and checked starts false, so
 * new options are unselected.
 */
package cn.allenex.android.sports.bean.business;

/**
 * 教练/爱好选项 {name}；checked 为本地勾选状态
 */
public class CoachBaseBean {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
