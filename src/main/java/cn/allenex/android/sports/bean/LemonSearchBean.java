/*
 * Serializable search result holding two lists of HomeSearchBean (products and gyms), a list of
 * SearchTagBean hot tags and a msg string, all null until set. No serialVersionUID is declared, so
 * the JVM computes one from the class shape, and changing the fields can break reading older
 * serialized data. Serialization also needs the list elements to be serializable.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 柠檬搜索实体类
 *
 */
public class LemonSearchBean implements Serializable {
    private List<HomeSearchBean> productList; // 堂馆课程
    private List<HomeSearchBean> gymList; // 场馆预约
    private String msg;
    private List<SearchTagBean> searchTags; // 热门搜索

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<HomeSearchBean> getProductList() {
        return productList;
    }

    public void setProductList(List<HomeSearchBean> productList) {
        this.productList = productList;
    }

    public List<HomeSearchBean> getGymList() {
        return gymList;
    }

    public void setGymList(List<HomeSearchBean> gymList) {
        this.gymList = gymList;
    }

    public List<SearchTagBean> getSearchTags() {
        return searchTags;
    }

    public void setSearchTags(List<SearchTagBean> searchTags) {
        this.searchTags = searchTags;
    }
}
