/*
 * Holds one record entry: image, name, item, time and unit strings, a cancel flag with cancelid
 * and action_id, and a list of BNameValueBean sub-items. Nothing ties the flag to the IDs, and
 * each field is set and read on its own.
 */
package cn.allenex.android.sports.bean.business;

import java.util.List;

public class BRecordBean {

    private String image;
    private String name;
    private String item;
    private String time;
    private String unit;
    /**
     * Defaults to false until set.
     */
    private boolean can_cancel_Booking;
    private String cancelid;
    private String action_id;
    private List<BNameValueBean> sub_item;

    @Override
    public String toString() {
        return "BRecordBean{" +
                "image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", item='" + item + '\'' +
                ", time='" + time + '\'' +
                ", unit='" + unit + '\'' +
                ", can_cancle_Booking=" + can_cancel_Booking +
                ", cancelid='" + cancelid + '\'' +
                ", actionid='" + action_id + '\'' +
                ", sub_item=" + sub_item +
                '}';
    }

    /**
     * The accessors spell the flag can_cancle_Booking while the field is can_cancel_Booking.
     * toString prints the accessor spelling, so that is the form that appears in printed output.
     */
    public boolean isCan_cancle_Booking() {
        return can_cancel_Booking;
    }

    public void setCan_cancle_Booking(boolean can_cancel_Booking) {
        this.can_cancel_Booking = can_cancel_Booking;
    }

    public String getCancelid() {
        return cancelid;
    }

    public void setCancelid(String cancelid) {
        this.cancelid = cancelid;
    }

    /**
     * Returns action_id even though it is named getActionid. toString also labels this value
     * actionid.
     */
    public String getActionid() {
        return action_id;
    }

    public void setActionid(String action_id) {
        this.action_id = action_id;
    }

    public List<BNameValueBean> getSub_item() {
        return sub_item;
    }

    public void setSub_item(List<BNameValueBean> sub_item) {
        this.sub_item = sub_item;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
