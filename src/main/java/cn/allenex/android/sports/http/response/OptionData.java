/*
 * Describes one option group, or one option inside a group. checked is the only field with a
 * setter, so selection can change while title, value, option and the nested list stay as received.
 */
package cn.allenex.android.sports.http.response;

import java.util.List;

/**
 * 排序 / 价格筛选项：FindData.option 的每组用 list 放具体选项（第一组排序，第二组价格）。
 * 排序提交 value，价格提交 option。
 */
public class OptionData {

    private String title;
    private String value;
    private String option;
    private boolean checked;
    private List<OptionData> list;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getOption() {
        return option;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<OptionData> getList() {
        return list;
    }
}
