/*
 * Carries one card's descriptive data: identifiers, titles, rate and unit text, two permission
 * flags each with its own title string, and a list of BCardExtBean entries. All values are set and
 * read independently, with no checks.
 */
package cn.allenex.android.sports.bean.business;

import java.util.List;

public class BCardBaseInfoBean {
    private String rid;
    private String template;
    private String title;
    private String en_title;
    /**
     * Rate is kept as text, so no arithmetic or rounding happens here.
     */
    private String rate;
    private String unit;
    private String front_tops;
    /**
     * Both flags default to false. The matching title strings are separate fields and are neither
     * set nor cleared when a flag changes.
     */
    private boolean can_transfer;
    private String transfer_title;
    private boolean can_pt_to_gyms;
    private String pt_to_gyms_title;
    /**
     * The list reference is kept and handed back as is, and it stays null until setExt is called.
     */
    private List<BCardExtBean> ext;

    @Override
    public String toString() {
        // Strings are printed between quotes, so an unset one shows as 'null'. Flags and the ext
        // list are unquoted, and each ext entry prints through BCardExtBean's own toString.
        return "BCardBaseInfoBean{" +
                "rid='" + rid + '\'' +
                ", template='" + template + '\'' +
                ", title='" + title + '\'' +
                ", en_title='" + en_title + '\'' +
                ", rate='" + rate + '\'' +
                ", unit='" + unit + '\'' +
                ", front_tops='" + front_tops + '\'' +
                ", can_transfer=" + can_transfer +
                ", transfer_title='" + transfer_title + '\'' +
                ", can_pt_to_gyms=" + can_pt_to_gyms +
                ", pt_to_gyms_title='" + pt_to_gyms_title + '\'' +
                ", ext=" + ext +
                '}';
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEn_title() {
        return en_title;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFront_tops() {
        return front_tops;
    }

    public void setFront_tops(String front_tops) {
        this.front_tops = front_tops;
    }

    public boolean isCan_transfer() {
        return can_transfer;
    }

    public void setCan_transfer(boolean can_transfer) {
        this.can_transfer = can_transfer;
    }

    public String getTransfer_title() {
        return transfer_title;
    }

    public void setTransfer_title(String transfer_title) {
        this.transfer_title = transfer_title;
    }

    public boolean isCan_pt_to_gyms() {
        return can_pt_to_gyms;
    }

    public void setCan_pt_to_gyms(boolean can_pt_to_gyms) {
        this.can_pt_to_gyms = can_pt_to_gyms;
    }

    public String getPt_to_gyms_title() {
        return pt_to_gyms_title;
    }

    public void setPt_to_gyms_title(String pt_to_gyms_title) {
        this.pt_to_gyms_title = pt_to_gyms_title;
    }

    public List<BCardExtBean> getExt() {
        return ext;
    }

    public void setExt(List<BCardExtBean> ext) {
        this.ext = ext;
    }
}
