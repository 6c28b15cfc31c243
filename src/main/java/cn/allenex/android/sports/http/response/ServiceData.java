/*
 * Read-only record of a fitness service with a name, a description and an image; it has no
 * setters.
 */
package cn.allenex.android.sports.http.response;

/**
 * 健身中心服务项：名称、描述、背景图
 */
public class ServiceData {

    private String name;
    private String desc;
    private String image;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }
}
