/*
 * One city entry exposing only its read-only title text.
 */
package cn.allenex.android.sports.bean.business;

/**
 * 城市项（BStadiumBean.citys）
 */
public class BCitysBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
