/*
 * One product variant with read-only id, title, price and stock text and a settable int check;
 * check starts at 0, meaning not selected.
 */
package cn.allenex.android.sports.bean.goods;

/**
 * 商品型号；check 为 1 表示已选
 */
public class SkuBean {
    private String id;
    private String title;
    private String price;
    private String stock;
    private int check;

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

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
