/*
 * Price and stock for one combination of spec values, all read-only text; id identifies the
 * combination and title names it.
 */
package cn.allenex.android.sports.bean.goods;

/**
 * 规格组合信息（attr_info 的值）
 */
public class DetailAttrInfoBean {
    private String id;
    private String title;
    private String price;
    private String stock;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }
}
