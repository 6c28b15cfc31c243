/*
 * A titled list of BProductBean entries. The list is stored and returned by reference, and
 * toString delegates to each entry's own toString.
 */
package cn.allenex.android.sports.bean.business;

import java.util.List;

public class BExclusiveBean {

    private String title;
    private List<BProductBean> item;

    @Override
    public String toString() {
        return "BExclusiveBean{" +
                "title='" + title + '\'' +
                ", item=" + item +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BProductBean> getItem() {
        return item;
    }

    public void setItem(List<BProductBean> item) {
        this.item = item;
    }

}
