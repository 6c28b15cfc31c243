/*
 * Read-only enterprise project entry: the project name plus its image string.
 */
package cn.allenex.android.sports.bean;

/**
 * 企业首页项目
 */
public class IndexFItemBean {
    private String project_name;
    private String img;

    public String getProject_name() {
        return project_name;
    }

    public String getImg() {
        return img;
    }
}
