/*
 * Pairs one title string with a list of DetailAttrValueBean items. Both start null and change only
 * through the setters, and the setter keeps the caller's list reference rather than a copy, so
 * later changes to that list show through getAttr_values.
 */
package cn.allenex.android.sports.bean.goods;

import java.util.List;

public class DetailAttrValuesBean {
    private String attr_title;
    private List<DetailAttrValueBean> attr_values;

    public List<DetailAttrValueBean> getAttr_values() {
        return attr_values;
    }

    public void setAttr_values(List<DetailAttrValueBean> attr_values) {
        this.attr_values = attr_values;
    }

    public String getAttr_title() {
        return attr_title;
    }

    public void setAttr_title(String attr_title) {
        this.attr_title = attr_title;
    }

    @Override
    public String toString() {
        return "DetailAttrValuesBean{" +
                "attr_title='" + attr_title + '\'' +
                ", attr_values=" + attr_values +
                '}';
    }
}
