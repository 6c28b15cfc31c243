/*
 * A single read-only address string for the rating page.
 */
package cn.allenex.android.sports.bean;

/**
 * 评价页的地址
 */
public class OrderAddressBean {
    private String address;

    public String getAddress() {
        return address;
    }
}
