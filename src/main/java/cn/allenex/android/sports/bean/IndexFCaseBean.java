/*
 * Holds a single read-only image string for one enterprise case.
 */
package cn.allenex.android.sports.bean;

/**
 * 企业首页案例图
 */
public class IndexFCaseBean {
    private String img;

    public String getImg() {
        return img;
    }
}
