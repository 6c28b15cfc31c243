/*
 * Carries everything one booking screen needs for an order: ids and titles, online and offline gym
 * lists, a gym note, a transfer flag and alert, trainers, a default timetable, and two conditions
 * checked before booking. The timetable fields here are laid out like BookingTimeEntity; each
 * TrainersEntity carries its own timetable. Every member is read-only through getters. Every
 * nested type must stay Serializable because the whole object is serialized.
 */
package cn.allenex.android.sports.bean.reservation;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: “场馆预定”数据 (20070 type 1)。Serializable: passed to BookingActivity as the
 * "reservation" extra. year/date/time/content 是不选教练时的时间表（见 BookingTimeEntity）。
 */
public class ReservationEntity implements Serializable {
    private String orderid;
    private String title;
    private String type;
    private String note;
    private String trainer_title;
    private String gymImg;
    /**
     * gym and gymoffline hold the same element type, so which list an entry sits in is the only
     * thing that tells them apart.
     */
    private List<GymsEntity> gym;
    private List<GymsEntity> gymoffline;
    private GymNoteEntity gymnote;
    /**
     * transferFlag and transferAlert are separate fields; nothing here guarantees an alert exists
     * when the flag is true.
     */
    private boolean transferFlag;
    private TransferAlertEntity transferAlert;
    private List<TrainersEntity> trainers;
    private List<String> year;
    private List<String> date;
    private List<String> time;
    private List<List<Integer>> content;
    /**
     * true: 预约前须先填写健康问卷
     */
    private boolean is_need_question;
    /**
     * 须先评价的预约 id；非空时不能预约
     */
    private List<String> must_comment_id;
    private String comment_tips;

    public String getOrderid() {
        return orderid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getNote() {
        return note;
    }

    public String getTrainer_title() {
        return trainer_title;
    }

    public String getGymImg() {
        return gymImg;
    }

    public List<GymsEntity> getGym() {
        return gym;
    }

    public List<GymsEntity> getGymoffline() {
        return gymoffline;
    }

    public GymNoteEntity getGymnote() {
        return gymnote;
    }

    public boolean isTransferFlag() {
        return transferFlag;
    }

    public TransferAlertEntity getTransferAlert() {
        return transferAlert;
    }

    public List<TrainersEntity> getTrainers() {
        return trainers;
    }

    public List<String> getYear() {
        return year;
    }

    public List<String> getDate() {
        return date;
    }

    public List<String> getTime() {
        return time;
    }

    public List<List<Integer>> getContent() {
        return content;
    }

    /**
     * The getter keeps the field's name, so it reads is_need_question() and not
     * isIs_need_question(); it returns false when unset.
     */
    public boolean is_need_question() {
        return is_need_question;
    }

    /**
     * Returns null when the field was never filled, so a caller testing for a non-empty list must
     * check for null first.
     */
    public List<String> getMust_comment_id() {
        return must_comment_id;
    }

    public String getComment_tips() {
        return comment_tips;
    }

    /**
     * 转赠订单的提示
     */
    public static class TransferAlertEntity implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
