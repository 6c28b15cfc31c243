/*
 * Holds three text values, title, e_title and rate_unit, with accessors and a toString that quotes
 * each. No value is checked or combined here.
 */
package cn.allenex.android.sports.bean.business;

public class BCardExtBean {

    private String title;
    private String e_title;
    /**
     * Kept as one string, and nothing here splits it into parts.
     */
    private String rate_unit;

    @Override
    public String toString() {
        return "BCardExtBean{" +
                "title='" + title + '\'' +
                ", e_title='" + e_title + '\'' +
                ", rate_unit='" + rate_unit + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getE_title() {
        return e_title;
    }

    public void setE_title(String e_title) {
        this.e_title = e_title;
    }

    public String getRate_unit() {
        return rate_unit;
    }

    public void setRate_unit(String rate_unit) {
        this.rate_unit = rate_unit;
    }
}
