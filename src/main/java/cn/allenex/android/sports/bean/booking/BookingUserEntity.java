/*
 * Holds one friend or relative offered for booking or for gifting sessions: id, name and phone,
 * each readable and settable, plus a gift count that has a setter only.
 */
package cn.allenex.android.sports.bean.booking;

/**
 * 预约/转赠的亲友用户（20116 返回；也被序列化为 newOrderData）
 */
public class BookingUserEntity {
    private String userid;
    private String username;
    private String mobile;
    /**
     * Primitive int, so it reads 0 until set rather than null.
     */
    private int maxCount; // 转赠的课时数（20117）

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
