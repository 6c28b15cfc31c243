/*
 * Holds the text settings of a feedback form: a title, hint text for the content and contact
 * inputs, and a numeric content limit.
 */
package cn.allenex.android.sports.bean.business;

public class BFeedBackFormBean {

    private String title;
    private String content_tips;
    /**
     * This is a primitive int, so it reads 0 until set. The class stores the limit without
     * enforcing it, and a negative value is accepted unchanged.
     */
    private int content_word_limit;
    private String contact_tips;

    @Override
    public String toString() {
        return "BFeedBackFormBean{" +
                "title='" + title + '\'' +
                ", content_tips='" + content_tips + '\'' +
                ", content_word_limit=" + content_word_limit +
                ", contact_tips='" + contact_tips + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent_tips() {
        return content_tips;
    }

    public void setContent_tips(String content_tips) {
        this.content_tips = content_tips;
    }

    public int getContent_word_limit() {
        return content_word_limit;
    }

    public void setContent_word_limit(int content_word_limit) {
        this.content_word_limit = content_word_limit;
    }

    public String getContact_tips() {
        return contact_tips;
    }

    public void setContact_tips(String contact_tips) {
        this.contact_tips = contact_tips;
    }
}
