/*
 * Wraps the booking result returned after payment. The outer holder has one preBooking object,
 * which carries a status and message, a page block of display text and a bookingData block with
 * the booking's ids, date and time. Every member is a getter with no setter or constructor, so
 * outside code can only read them, and any block missing from the data stays null.
 */
package cn.allenex.android.sports.bean.booking;

/**
 * 支付成功后的预约信息（20082）
 */
public class PreBookingDataEntity {
    /**
     * Null if the data had no preBooking block, so check it before reading its members.
     */
    private PreBookingEntity preBooking;

    public PreBookingEntity getPreBooking() {
        return preBooking;
    }

    public static class PreBookingEntity {
        private String status; // "ok" | "fail"
        private String msg;
        /**
         * Display text for the result page; btime and etime stay plain strings, not parsed times.
         */
        private PageEntity page;
        /**
         * Ids, date and time of the booking, kept separate from page's display strings.
         */
        private BookingDataEntity bookingData;

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public PageEntity getPage() {
            return page;
        }

        public BookingDataEntity getBookingData() {
            return bookingData;
        }

        public static class PageEntity {
            private String gymName;
            private String trainerName;
            private String btime;
            private String etime;

            public String getGymName() {
                return gymName;
            }

            public String getTrainerName() {
                return trainerName;
            }

            public String getBtime() {
                return btime;
            }

            public String getEtime() {
                return etime;
            }
        }

        public static class BookingDataEntity {
            private String gymid;
            private String orderid;
            private String trainerid;
            private String date;
            private String time;

            public String getGymid() {
                return gymid;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getTrainerid() {
                return trainerid;
            }

            public String getDate() {
                return date;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
