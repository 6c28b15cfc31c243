/*
 * One activity list entry with read-only id, name and image text, each null until filled.
 */
package cn.allenex.android.sports.bean.goods;

/**
 * Zumba 活动列表项（70020 list）
 */
public class ActiveBean {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
