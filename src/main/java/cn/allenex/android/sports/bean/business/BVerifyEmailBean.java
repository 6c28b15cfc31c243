/*
 * Holds an enterprise_id and a note as two independent strings with plain accessors, and neither
 * is validated or formatted here.
 */
package cn.allenex.android.sports.bean.business;

public class BVerifyEmailBean {
    private String enterprise_id;
    private String note;

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
