package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 省/市/区 {id, name}（70091）；选中的数组经 Bundle 以 Serializable 传递
 */
public class DistrictBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
