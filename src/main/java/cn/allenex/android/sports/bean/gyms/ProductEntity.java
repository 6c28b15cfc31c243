/*
 * Recommended product with a read-only id, title and two price strings, price_show_str and
 * price_hide_str, kept side by side.
 */
package cn.allenex.android.sports.bean.gyms;

/**
 * 场馆推荐的商品
 */
public class ProductEntity {
    private String pid;
    private String title;
    private String price_show_str;
    private String price_hide_str;

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice_show_str() {
        return price_show_str;
    }

    public String getPrice_hide_str() {
        return price_hide_str;
    }
}
