/*
 * Names one area and lists its gyms, forming the middle level of the city, area and gym tree under
 * ProductDetailsEntity.CityEntity.
 */
package cn.allenex.android.sports.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * 适用场馆：一个区及其场馆
 */
public class ListEntity implements Serializable {
    private String name;
    private List<ListChildEntity> list;

    public String getName() {
        return name;
    }

    public List<ListChildEntity> getList() {
        return list;
    }
}
