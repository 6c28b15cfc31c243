/*
 * Read-only search result row, used for both product and gym results, with id, name, image,
 * address and distance.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 搜索结果项（20102 productList / gymList）；LemonSearchBean 为 Serializable，所以它也必须是
 */
public class HomeSearchBean implements Serializable {
    private String id;
    private String name;
    private String img;
    private String address;
    /**
     * A string rather than a number, so sorting or unit conversion must parse it first and must
     * also handle null.
     */
    private String distance; // 米

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }
}
