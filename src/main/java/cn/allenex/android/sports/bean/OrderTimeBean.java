/*
 * Date and time of the rating page, kept as two separate read-only strings.
 */
package cn.allenex.android.sports.bean;

/**
 * 评价页的时间
 */
public class OrderTimeBean {
    private String date;
    private String time;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
