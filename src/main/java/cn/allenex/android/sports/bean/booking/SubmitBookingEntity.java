/*
 * Carries every parameter of a booking submission and is passed whole between booking screens, so
 * each screen can read what earlier ones set and add its own fields. All fields are strings except
 * the checkFriends flag, and each has a getter and a setter. Because the only field types are
 * String and boolean, default Java serialization writes the whole object with nothing extra to
 * implement.
 */
package cn.allenex.android.sports.bean.booking;

import java.io.Serializable;

/**
 * 提交预约（20070）的参数，也在预约页面之间传递
 */
public class SubmitBookingEntity implements Serializable {
    private String userid;
    private String orderid;
    private String gymid;
    private String trainerid;
    private String trainer_name;
    private String year;
    private String date;
    private String time;
    private String name; // 场馆名称
    private String note;
    private String type;
    /**
     * Defaults to false, so a new instance describes the user's own booking until this is set.
     */
    private boolean checkFriends; // 是否为亲友预约
    /**
     * friendUserId, friendsName and friendsPhone hold the friend as separate strings, while
     * newOrderData holds a friend as one JSON text; nothing here keeps them in step, so set them
     * together.
     */
    private String friendUserId;
    private String friendsName;
    private String friendsPhone;
    /**
     * Stored as ready-made text; this class neither builds nor parses the JSON.
     */
    private String newOrderData; // 亲友信息 JSON

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getGymid() {
        return gymid;
    }

    public void setGymid(String gymid) {
        this.gymid = gymid;
    }

    public String getTrainerid() {
        return trainerid;
    }

    public void setTrainerid(String trainerid) {
        this.trainerid = trainerid;
    }

    public String getTrainer_name() {
        return trainer_name;
    }

    public void setTrainer_name(String trainer_name) {
        this.trainer_name = trainer_name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheckFriends() {
        return checkFriends;
    }

    public void setCheckFriends(boolean checkFriends) {
        this.checkFriends = checkFriends;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public String getFriendsName() {
        return friendsName;
    }

    public void setFriendsName(String friendsName) {
        this.friendsName = friendsName;
    }

    public String getFriendsPhone() {
        return friendsPhone;
    }

    public void setFriendsPhone(String friendsPhone) {
        this.friendsPhone = friendsPhone;
    }

    public String getNewOrderData() {
        return newOrderData;
    }

    public void setNewOrderData(String newOrderData) {
        this.newOrderData = newOrderData;
    }
}
