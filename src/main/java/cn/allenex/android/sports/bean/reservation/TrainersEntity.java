/*
 * One trainer, described by id, name, headpic and good_at, plus that trainer's own timetable. That
 * timetable is the one to use instead of ReservationEntity's default once this trainer is chosen.
 */
package cn.allenex.android.sports.bean.reservation;

import java.io.Serializable;

/**
 * Describe: “场馆预定”教练实体类，带该教练自己的时间表
 */
public class TrainersEntity implements Serializable {
    private String id;
    private String name;
    private String headpic;
    private String good_at;
    /**
     * Null if unset, so a screen reading slots from it must check first.
     */
    private BookingTimeEntity bookingTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getGood_at() {
        return good_at;
    }

    public BookingTimeEntity getBookingTime() {
        return bookingTime;
    }
}
