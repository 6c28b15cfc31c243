/*
 * Bundles one ZumbaStoreHeaderBean, one RecommendBean, a nextid string and a list of
 * ZumbaGoodsBean items, each reached through a plain getter and setter. Nothing is created by
 * default, so every getter returns null until its setter runs.
 */
package cn.allenex.android.sports.bean.goods;

import java.util.List;

public class ZumbaStoreModel {
    private ZumbaStoreHeaderBean shop;
    private RecommendBean recommend;
    private String nextid;
    private List<ZumbaGoodsBean> itemlist;

    public ZumbaStoreHeaderBean getShop() {
        return shop;
    }

    public void setShop(ZumbaStoreHeaderBean shop) {
        this.shop = shop;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public String getNextid() {
        return nextid;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    public List<ZumbaGoodsBean> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<ZumbaGoodsBean> itemlist) {
        this.itemlist = itemlist;
    }

    @Override
    public String toString() {
        // shop and recommend print through their own toString methods, so RecommendBean's title
        // and list appear nested inside this output.
        return "ZumbaStoreModel{" +
                "shop=" + shop +
                ", recommend=" + recommend +
                ", nextid='" + nextid + '\'' +
                ", itemlist=" + itemlist +
                '}';
    }
}
