/*
 * Carries four order values (must_pay, orderID, totalPrice and num) as Strings, with plain
 * accessors and no checks. Because it is Serializable and holds only String fields, the whole
 * object can go through Java serialization. toString lists the four fields in declaration order.
 */
package cn.allenex.android.sports.bean.goods;

import java.io.Serializable;

public class OrderBaseBean implements Serializable {

    private String must_pay;
    private String orderID;
    /**
     * totalPrice and num are text, not numbers, so a caller that sums or compares them must parse
     * them itself and deal with null.
     */
    private String totalPrice;
    private String num;

    @Override
    public String toString() {
        return "OrderBaseBean{" +
                "must_pay='" + must_pay + '\'' +
                ", orderID='" + orderID + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", num='" + num + '\'' +
                '}';
    }

    public String getMust_pay() {
        return must_pay;
    }

    public void setMust_pay(String must_pay) {
        this.must_pay = must_pay;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
