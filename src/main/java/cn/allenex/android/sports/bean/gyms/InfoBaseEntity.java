package cn.allenex.android.sports.bean.gyms;

/**
 * 场馆基本信息项 {name, value}
 */
public class InfoBaseEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
