/*
 * One address split into parts: province, city and area as DistrictBean objects, plus street,
 * name, phone and a default marker as text.
 */
package cn.allenex.android.sports.bean.goods;

import cn.allenex.android.sports.bean.DistrictBean;

/**
 * 单个地址详情（70094 result）
 */
public class AddressDetailBean {
    private String name;
    private String tel;
    /**
     * Each district part is its own object and is null when absent, so check them one by one
     * rather than assuming all three exist.
     */
    private DistrictBean pro;
    private DistrictBean city;
    private DistrictBean area;
    private String street;
    private String isdefault; // "yes" | "no"

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public DistrictBean getPro() {
        return pro;
    }

    public DistrictBean getCity() {
        return city;
    }

    public DistrictBean getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getIsdefault() {
        return isdefault;
    }
}
