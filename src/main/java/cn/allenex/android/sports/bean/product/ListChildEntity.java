/*
 * One gym with an id, a name and a remark, all read-only strings. It is Serializable so it can sit
 * inside ProductDetailsEntity's gym tree.
 */
package cn.allenex.android.sports.bean.product;

import java.io.Serializable;

/**
 * 适用场馆：一个场馆
 */
public class ListChildEntity implements Serializable {
    private String gymid;
    private String name;
    private String remark;

    public String getGymid() {
        return gymid;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }
}
