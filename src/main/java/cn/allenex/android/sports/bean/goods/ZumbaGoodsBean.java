/*
 * One goods list entry: id, Chinese and English names, image, two prices, unit and sku, all
 * read-only text.
 */
package cn.allenex.android.sports.bean.goods;

/**
 * 商品列表项（70083 itemlist）
 */
public class ZumbaGoodsBean {
    private String id;
    private String zh_name;
    private String en_name;
    private String image;
    /**
     * item_price and show_price are separate values; this class does not choose which is
     * displayed.
     */
    private String item_price;
    private String show_price;
    private String unit;
    private String sku;

    public String getId() {
        return id;
    }

    public String getZh_name() {
        return zh_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getImage() {
        return image;
    }

    public String getItem_price() {
        return item_price;
    }

    public String getShow_price() {
        return show_price;
    }

    public String getUnit() {
        return unit;
    }

    public String getSku() {
        return sku;
    }
}
