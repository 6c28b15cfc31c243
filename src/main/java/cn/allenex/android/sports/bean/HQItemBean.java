/*
 * Groups a title, a button title and a tips string with a list of HQOptionBean entries, each of
 * which nests its own list of option values. toString walks the whole nested structure in one
 * string.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

public class HQItemBean {

    /**
     * 大数据Item
     */

    private String title;
    private String button_title;
    private String tips;

    /**
     * Null until setItem is called; there is no default empty list, unlike GymBean.listGym.
     */
    private List<HQOptionBean> item;

    @Override
    public String toString() {
        // Concatenating item calls List.toString, which calls each HQOptionBean's toString in
        // turn, so the nested option values appear as well. A null list prints as item=null.
        return "HQItemBean{" +
                "title='" + title + '\'' +
                ", button_title='" + button_title + '\'' +
                ", tips='" + tips + '\'' +
                ", item=" + item +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButton_title() {
        return button_title;
    }

    public void setButton_title(String button_title) {
        this.button_title = button_title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<HQOptionBean> getItem() {
        return item;
    }

    public void setItem(List<HQOptionBean> item) {
        this.item = item;
    }
}
