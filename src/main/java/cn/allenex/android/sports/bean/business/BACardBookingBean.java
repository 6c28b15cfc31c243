/*
 * Holds a titled list of booking items, each a plain mutable record of selection state, display
 * names, chosen date and minute text, available hour and minute values, and tips. The outer class
 * carries only the title and the list. Every field is reached through its getter and setter, and
 * nothing is checked or defaulted beyond Java's own null and false.
 */
package cn.allenex.android.sports.bean.business;

import java.util.List;

public class BACardBookingBean {
    private String title;
    /**
     * The list is stored and returned as the same reference, so edits made through getItem change
     * this bean. It stays null until setItem is called.
     */
    private List<ItemBean> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * Static nested, so items can be created without an outer instance. No toString, equals or
     * hashCode is defined, so logging prints the identity form and comparison is by reference.
     */
    public static class ItemBean {
        /**
         * Defaults to false, and setChecked is the only way to change it.
         */
        private boolean checked;
        private String gym_id;
        private String raw_name;
        private String show_name;
        private String image;
        private boolean must_show_name;
        private String sport_item;
        /**
         * Held as text rather than a number, so any parsing is left to callers.
         */
        private String minute_chose;
        private String chose_date;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getGym_id() {
            return gym_id;
        }

        public void setGym_id(String gym_id) {
            this.gym_id = gym_id;
        }

        public String getRaw_name() {
            return raw_name;
        }

        public void setRaw_name(String raw_name) {
            this.raw_name = raw_name;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isMust_show_name() {
            return must_show_name;
        }

        public void setMust_show_name(boolean must_show_name) {
            this.must_show_name = must_show_name;
        }

        public String getSport_item() {
            return sport_item;
        }

        public void setSport_item(String sport_item) {
            this.sport_item = sport_item;
        }

        public String getMinute_chose() {
            return minute_chose;
        }

        public void setMinute_chose(String minute_chose) {
            this.minute_chose = minute_chose;
        }

        public String getChose_date() {
            return chose_date;
        }

        public void setChose_date(String chose_date) {
            this.chose_date = chose_date;
        }

        /**
         * Declared after the first group of accessors but behaves like any other field.
         * can_booking defaults to false.
         */
        private boolean can_booking;
        private String button_title;
        /**
         * These are boxed Integer lists, so elements can be null, and unboxing such an element
         * throws NullPointerException.
         */
        private List<Integer> hour;
        private List<Integer> minute;
        private List<String> tips;

        public boolean isCan_booking() {
            return can_booking;
        }

        public void setCan_booking(boolean can_booking) {
            this.can_booking = can_booking;
        }

        public String getButton_title() {
            return button_title;
        }

        public void setButton_title(String button_title) {
            this.button_title = button_title;
        }

        public List<Integer> getHour() {
            return hour;
        }

        public void setHour(List<Integer> hour) {
            this.hour = hour;
        }

        public List<Integer> getMinute() {
            return minute;
        }

        public void setMinute(List<Integer> minute) {
            this.minute = minute;
        }

        public List<String> getTips() {
            return tips;
        }

        public void setTips(List<String> tips) {
            this.tips = tips;
        }
    }
}
