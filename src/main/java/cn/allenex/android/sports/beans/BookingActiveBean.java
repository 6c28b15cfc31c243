/*
 * Holds one entry of the user's booking list: ids, type, display text, a date and time, gym and
 * trainer summaries, a code with its title and description, whether cancelling is allowed, and the
 * data for the cancel page. All members are read-only through getters. The nested beans are static
 * nested classes, so serializing them carries no reference to an outer instance.
 */
package cn.allenex.android.sports.beans;

import cn.allenex.android.sports.bean.booking.OptionsEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的预约列表的一项 (20068)。type 为 "active" 时是活动报名（id 为报名 id），否则是课程预约
 * （按 orderid 取消）。Serializable: passed to BookingDetailsActivity / BookingCancelActivity as
 * the "bookingEntity" extra, so the nested beans and OptionsEntity must be Serializable too.
 */
public class BookingActiveBean implements Serializable {
    private String id;
    private String orderid;
    private String type;
    private String title;
    private String image;
    private String note;
    /**
     * yyyy.MM.dd
     */
    private String date;
    private String time;
    private GyminfoBean gyminfo;
    private TrainerInfoBean trainerInfo;
    private String code;
    private String codetitle;
    private String codedesc;
    /**
     * can_cancel and cancel_page_data are separate fields; nothing here ties the two, so the page
     * data may be present when cancelling is not allowed, or null when it is.
     */
    private boolean can_cancel;
    /**
     * Null unless filled, so a cancel screen reading the head, options or other text must check it
     * first.
     */
    private CancelPageDataBean cancel_page_data;

    public String getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getNote() {
        return note;
    }

    /**
     * Returned exactly as stored, so a caller parsing it needs a dotted pattern matching values
     * such as 2024.05.01, not a dashed one.
     */
    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public GyminfoBean getGyminfo() {
        return gyminfo;
    }

    public TrainerInfoBean getTrainerInfo() {
        return trainerInfo;
    }

    public String getCode() {
        return code;
    }

    public String getCodetitle() {
        return codetitle;
    }

    public String getCodedesc() {
        return codedesc;
    }

    /**
     * Returns false when unset, so a missing value reads as not cancellable.
     */
    public boolean isCan_cancel() {
        return can_cancel;
    }

    public CancelPageDataBean getCancel_page_data() {
        return cancel_page_data;
    }

    /**
     * 场馆
     */
    public static class GyminfoBean implements Serializable {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * 教练
     */
    public static class TrainerInfoBean implements Serializable {
        private String name;
        private String headpic;

        public String getName() {
            return name;
        }

        public String getHeadpic() {
            return headpic;
        }
    }

    /**
     * 取消预约页：标题、原因选项和“其他原因”
     */
    public static class CancelPageDataBean implements Serializable {
        private String head;
        private String title;
        /**
         * Null when no reason options were given, so check before building the choice list.
         */
        private List<OptionsEntity> options;
        /**
         * Null when the page carries no other-reason block, so check before reading its value.
         */
        private OtherBean other;

        public String getHead() {
            return head;
        }

        public String getTitle() {
            return title;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }

        public OtherBean getOther() {
            return other;
        }
    }

    /**
     * 其他原因的预填文字
     */
    public static class OtherBean implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
