/*
 * Holds a title and a list of ZumbaGoodsBean items. setList stores the given list reference
 * itself, so later changes to that list show through getList. toString prints the list through
 * each element's own toString.
 */
package cn.allenex.android.sports.bean.goods;

import java.util.List;

public class RecommendBean {
    private String title;
    private List<ZumbaGoodsBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ZumbaGoodsBean> getList() {
        return list;
    }

    public void setList(List<ZumbaGoodsBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RecommendBean{" +
                "title='" + title + '\'' +
                ", list=" + list +
                '}';
    }
}
