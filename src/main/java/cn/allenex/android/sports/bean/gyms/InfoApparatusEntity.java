package cn.allenex.android.sports.bean.gyms;

/**
 * 场馆器械信息项 {name, value}
 */
public class InfoApparatusEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
