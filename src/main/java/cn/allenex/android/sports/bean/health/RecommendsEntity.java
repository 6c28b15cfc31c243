/*
 * Read-only recommend entry; pic_url is its image, and id only has meaning together with type.
 */
package cn.allenex.android.sports.bean.health;

/**
 * 健康首页的推荐项。type 为 gym / product / subject，决定 id 打开哪个界面。
 */
public class RecommendsEntity {
    private String id;
    private String type;
    private String pic_url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPic_url() {
        return pic_url;
    }
}
