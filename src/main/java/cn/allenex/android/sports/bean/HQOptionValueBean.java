/*
 * Questionnaire option: value is read-only once filled, while checked can be toggled through
 * setChecked.
 */
package cn.allenex.android.sports.bean;

/**
 * 健康问卷的选项 {value, checked}
 */
public class HQOptionValueBean {
    private String value;
    private boolean checked;

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
