/*
 * Serializable record describing one gym and what it offers: address, description, facilities such
 * as parking, pool, wifi, lockers, showers and toiletries, price, phone, open hours and picture,
 * all stored as strings. It also carries identifiers (gymid, proid, pid, tid, catalogid,
 * lifecircleid), a type and a status code, a picture URL and a list of ProductBean entries. Every
 * method is a plain getter or setter with no validation, so values pass through unchanged.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GymBean implements Serializable {

    /**
     * Fixed at 1 so serialized instances still match after changes to the class. Changing it makes
     * previously serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String gym_address;
    private String gym_desc;
    private String gym_name;
    private String gym_parking;
    private String gym_pool;
    private String gym_price;
    private String gym_telephone;
    private String pro_desc;
    private String timetable_desc;
    private String appointment_lesson;
    private String gym_freewifi;
    private String gym_locker;
    private String gym_pm2_5;
    private String gym_shower;
    private String gym_toiletry;
    private String gym_pic;
    /**
     * Exposed through getGym_distance and setGym_distance rather than through accessors named
     * after the field. JavaBeans-style introspection therefore sees a property called
     * gym_distance, not distance.
     */
    private String distance;
    private String openclosetime;

    private String gymid;
    private String memo;
    /**
     * Stored as an int while gymid is a String, so an unset value reads as 0 rather than null.
     */
    private int lifecircleid;
    /**
     * Starts as an empty ArrayList, so getListGym never returns null on a fresh object.
     * Serializing a GymBean also needs every ProductBean in this list to be serializable, or Java
     * serialization throws NotSerializableException.
     */
    private List<ProductBean> listGym = new ArrayList<ProductBean>();
    private String catalogid;
    /**
     * Primitive int that defaults to 0 when never set, which selects the first category named in
     * the trailing note.
     */
    private int type; // 0 堂馆课程和体能训练, 可以适用 该类型 1，入场码，

    /**
     * Also defaults to 0; only the value 1 is given a meaning by the trailing note.
     */
    private int status; //1Banner
    private String picurl;
    /**
     * proid is an int while pid and tid are Strings, so a missing proid reads as 0 and a missing
     * pid or tid reads as null.
     */
    private int proid;
    private String pid;
    private String tid;

    /**
     * Returns the live list rather than a copy, so adding to the result changes this bean's
     * contents.
     */
    public List<ProductBean> getListGym() {
        return listGym;
    }

    /**
     * Replaces the list reference outright; passing null makes getListGym return null from then
     * on.
     */
    public void setListGym(List<ProductBean> list) {
        this.listGym = list;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCatalogid() {
        return catalogid;
    }

    public void setCatalogid(String catalogid) {
        this.catalogid = catalogid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getProid() {
        return proid;
    }

    public void setProid(int proid) {
        this.proid = proid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getLifecircleid() {
        return lifecircleid;
    }

    public void setLifecircleid(int lifecircleid) {
        this.lifecircleid = lifecircleid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGym_distance() {
        return distance;
    }

    public void setGym_distance(String gym_distance) {
        this.distance = gym_distance;
    }

    public String getOpenclosetime() {
        return openclosetime;
    }

    public void setOpenclosetime(String openclosetime) {
        this.openclosetime = openclosetime;
    }

    public String getTimetable_desc() {
        return timetable_desc;
    }

    public void setTimetable_desc(String timetable_desc) {
        this.timetable_desc = timetable_desc;
    }

    public String getAppointment_lesson() {
        return appointment_lesson;
    }

    public void setAppointment_lesson(String appointment_lesson) {
        this.appointment_lesson = appointment_lesson;
    }

    public String getGym_desc() {
        return gym_desc;
    }

    public void setGym_desc(String gym_desc) {
        this.gym_desc = gym_desc;
    }

    public String getGym_telephone() {
        return gym_telephone;
    }

    public void setGym_telephone(String gym_telephone) {
        this.gym_telephone = gym_telephone;
    }

    public String getPro_desc() {
        return pro_desc;
    }

    public void setPro_desc(String pro_desc) {
        this.pro_desc = pro_desc;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getGym_parking() {
        return gym_parking;
    }

    public void setGym_parking(String gym_parking) {
        this.gym_parking = gym_parking;
    }

    public String getGym_price() {
        return gym_price;
    }

    public void setGym_price(String gym_price) {
        this.gym_price = gym_price;
    }

    public String getGym_pool() {
        return gym_pool;
    }

    public void setGym_pool(String gym_pool) {
        this.gym_pool = gym_pool;
    }

    public String getGym_address() {
        return gym_address;
    }

    public void setGym_address(String gym_address) {
        this.gym_address = gym_address;
    }

    public String getGym_name() {
        return gym_name;
    }

    public void setGym_name(String gym_name) {
        this.gym_name = gym_name;
    }

    public String getGym_locker() {
        return gym_locker;
    }

    public void setGym_locker(String gym_locker) {
        this.gym_locker = gym_locker;
    }

    public String getGym_pm2_5() {
        return gym_pm2_5;
    }

    public void setGym_pm2_5(String gym_pm2_5) {
        this.gym_pm2_5 = gym_pm2_5;
    }

    public String getGym_shower() {
        return gym_shower;
    }

    public void setGym_shower(String gym_shower) {
        this.gym_shower = gym_shower;
    }

    public String getGym_freewifi() {
        return gym_freewifi;
    }

    public void setGym_freewifi(String gym_freewifi) {
        this.gym_freewifi = gym_freewifi;
    }

    public String getGym_pic() {
        return gym_pic;
    }

    public void setGym_pic(String gym_pic) {
        this.gym_pic = gym_pic;
    }

    public String getGym_toiletry() {
        return gym_toiletry;
    }

    public void setGym_toiletry(String gym_toiletry) {
        this.gym_toiletry = gym_toiletry;
    }

    public String getGymid() {
        return gymid;
    }

    public void setGymid(String gymid) {
        this.gymid = gymid;
    }
}
