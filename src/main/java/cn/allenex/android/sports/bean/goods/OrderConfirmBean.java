/*
 * One product line on the order confirmation: name, image, price, quantity and sku, all read-only
 * text; num is text, so totals need parsing first.
 */
package cn.allenex.android.sports.bean.goods;

/**
 * 订单确认页的商品行（70088 item）
 */
public class OrderConfirmBean {
    private String name;
    private String image;
    private String price;
    private String num;
    private String sku;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getSku() {
        return sku;
    }
}
