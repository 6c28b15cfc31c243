/*
 * Groups a string-keyed map of BCardATBValueBean values with title and foot string arrays.
 * toString prints the arrays element by element through Arrays.toString and prints the map through
 * its own toString.
 */
package cn.allenex.android.sports.bean.business;

import java.util.Arrays;
import java.util.Map;

public class BCardATransferBean {

    private Map<String, BCardATBValueBean> content;
    private String[] title;
    private String[] foot;

    @Override
    public String toString() {
        return "BCardATransferBean{" +
                "title=" + Arrays.toString(title) +
                ", content=" + content +
                ", foot=" + Arrays.toString(foot) +
                '}';
    }

    /**
     * Returns the stored array itself, so writes into it change this bean. The same holds for foot
     * and for the map returned by getContent.
     */
    public String[] getTitle() {
        return title;
    }

    public void setTitle(String[] title) {
        this.title = title;
    }

    public Map<String, BCardATBValueBean> getContent() {
        return content;
    }

    public void setContent(Map<String, BCardATBValueBean> content) {
        this.content = content;
    }

    public String[] getFoot() {
        return foot;
    }

    public void setFoot(String[] foot) {
        this.foot = foot;
    }
}
