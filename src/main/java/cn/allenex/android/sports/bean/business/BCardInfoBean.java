/*
 * Card-opening info pairing an employee number with a card id; both are text with getters and
 * setters, so either can be filled before use.
 */
package cn.allenex.android.sports.bean.business;

/**
 * 开卡信息（90031）
 */
public class BCardInfoBean {
    private String employee_number;
    private String card_id;

    public String getEmployee_number() {
        return employee_number;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
