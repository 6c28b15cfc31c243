/*
 * Coupon with a read-only enabled string and two settable amount strings.
 */
package cn.allenex.android.sports.bean.order;

/**
 * 优惠券。money / money_show 由服务器以分给出，确认订单界面改写为元。
 */
public class CouponEntity {
    private String enabled;
    /**
     * Amount as text, for example "1250" fen is 12.50 yuan once divided by 100.
     */
    private String money;
    private String money_show;

    public String getEnabled() {
        return enabled;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_show() {
        return money_show;
    }

    public void setMoney_show(String money_show) {
        this.money_show = money_show;
    }
}
