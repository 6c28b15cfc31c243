/*
 * Keeps a hotline as two strings, raw and show, which are set and read independently with no
 * conversion between them.
 */
package cn.allenex.android.sports.bean.business;

public class BHotlineBean {

    private String raw;
    private String show;

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

}
