/*
 * Describes a node in a filter option tree. checked is the only field with a setter, so a node's
 * selection can change while its title, value and children stay as received.
 */
package cn.allenex.android.sports.http.response;

import java.util.List;

/**
 * 生活圈 / 项目筛选项：title 显示，value 提交；child 为下一级，checked 为弹窗中的选中状态。
 */
public class LifeCirclesData {

    private String title;
    private String value;
    private boolean checked;
    private List<LifeCirclesData> child;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<LifeCirclesData> getChild() {
        return child;
    }
}
