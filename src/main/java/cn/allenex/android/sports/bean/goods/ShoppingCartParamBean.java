/*
 * One cart entry of size id and quantity, both text with setters only.
 */
package cn.allenex.android.sports.bean.goods;

/**
 * 购物车/下单参数，序列化为 datas: [{sizeID, num}]
 */
public class ShoppingCartParamBean {
    private String sizeID;
    private String num;

    public void setSizeID(String sizeID) {
        this.sizeID = sizeID;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
