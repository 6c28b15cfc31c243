/*
 * One selectable date, kept as read-only text so it can be sent back unchanged.
 */
package cn.allenex.android.sports.bean.business;

/**
 * 团课可选日期项（BGChooseDateListBean.chosetime）：date 为 yyyy-MM-dd（预约时回传）
 */
public class BChooseDateBean {
    private String date;

    public String getDate() {
        return date;
    }
}
