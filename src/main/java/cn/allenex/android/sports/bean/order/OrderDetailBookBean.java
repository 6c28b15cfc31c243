/*
 * Holds one booking line of an order detail as read-only values: there are only getters, so an
 * instance keeps whatever values it was filled with and nothing here changes them.
 */
package cn.allenex.android.sports.bean.order;

/**
 * 订单详情中的一条预约记录
 */
public class OrderDetailBookBean {
    private String id;
    private String name;
    private String status;
    private String statusID;
    private String date;
    private String time;
    private String type;
    /**
     * The getter keeps the underscored field name, so it reads isCan_comment(); it returns false
     * when the value was never set.
     */
    private boolean can_comment;
    private String comment_title;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusID() {
        return statusID;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public String getComment_title() {
        return comment_title;
    }
}
