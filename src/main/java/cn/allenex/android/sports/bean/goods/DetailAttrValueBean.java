/*
 * One spec value with an int selection flag that callers can change; check defaults to 0, so
 * values start unselected.
 */
package cn.allenex.android.sports.bean.goods;

/**
 * 规格值；check 为 1 表示已选
 */
public class DetailAttrValueBean {
    private String attr_id;
    private String attr_value;
    private int check;

    public String getAttr_id() {
        return attr_id;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
