/*
 * Pairs a title and a post_key string with a list of HQOptionValueBean choices; HQItemBean holds
 * lists of these beans.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

public class HQOptionBean {
    private String title;
    private String post_key;

    private List<HQOptionValueBean> option;

    @Override
    public String toString() {
        // The option list is printed via List.toString, so its content depends on
        // HQOptionValueBean's own toString. A null list prints as option=null.
        return "HQOptionBean{" +
                "title='" + title + '\'' +
                ", post_key='" + post_key + '\'' +
                ", option=" + option +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPost_key() {
        return post_key;
    }

    public void setPost_key(String post_key) {
        this.post_key = post_key;
    }

    public List<HQOptionValueBean> getOption() {
        return option;
    }

    public void setOption(List<HQOptionValueBean> option) {
        this.option = option;
    }
}
