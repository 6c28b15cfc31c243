/*
 * Holds the data for confirming an order before submission: title and image, an order description
 * made of content entries, the selectable quantity string, contact name and mobile, address and
 * coupon lists, and three discount fields. Every member is read-only through its getter.
 */
package cn.allenex.android.sports.bean.order;

import java.util.List;

/**
 * 确认订单数据 (20066)。quantity 为可选购买数量，以逗号分隔，如 "1,2,3"。
 */
public class OrderEntity {
    private String title;
    private DescEntity desc;
    private String quantity;
    private String name;
    private String mobile;
    private List<AddrEntity> addr;
    private String image;
    private List<CouponEntity> quan;
    /**
     * The getter uses a get prefix rather than is, so it reads getNeedRecommendMobile(); it
     * returns false when unset.
     */
    private boolean needRecommendMobile;
    private String discount;
    private String discount_id;
    private String discount_type;

    public String getTitle() {
        return title;
    }

    public DescEntity getDesc() {
        return desc;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public List<AddrEntity> getAddr() {
        return addr;
    }

    public String getImage() {
        return image;
    }

    public List<CouponEntity> getQuan() {
        return quan;
    }

    public boolean getNeedRecommendMobile() {
        return needRecommendMobile;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_id() {
        return discount_id;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    /**
     * 订单说明
     */
    public static class DescEntity {
        private String title;
        /**
         * Null when the description has no entries, so check before iterating.
         */
        private List<ContentEntity> content;

        public String getTitle() {
            return title;
        }

        public List<ContentEntity> getContent() {
            return content;
        }
    }
}
