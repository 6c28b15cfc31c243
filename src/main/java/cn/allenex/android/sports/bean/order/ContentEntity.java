package cn.allenex.android.sports.bean.order;

/**
 * 确认订单说明中的一行（名称：内容）
 */
public class ContentEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
