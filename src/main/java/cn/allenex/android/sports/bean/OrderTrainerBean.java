/*
 * Read-only trainer name and head image string for the rating page.
 */
package cn.allenex.android.sports.bean;

/**
 * 评价页的教练
 */
public class OrderTrainerBean {
    private String name;
    private String head_image;

    public String getName() {
        return name;
    }

    public String getHead_image() {
        return head_image;
    }
}
