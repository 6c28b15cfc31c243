/*
 * Holds ten text values for one detail record, each read and written through a plain getter and
 * setter pair with no checks. Any field may therefore be null until its setter runs. The class
 * implements Serializable and every field is a String, so an instance can pass whole through Java
 * serialization. toString joins all ten fields into one line, in declaration order.
 */
package cn.allenex.android.sports.bean.goods;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming a field changes that value, and instances serialized with the old shape then fail to
 * deserialize.
 */
public class ActiveDetailBean implements Serializable {
    private String id;
    private String tag;
    private String unit;
    /**
     * price, allow_num and the other number-like values are kept as Strings, so any arithmetic
     * needs the caller to parse them and to handle null or non-numeric text.
     */
    private String price;
    private String button_name;
    private String show_apply;
    private String allow_num;
    private String message;
    private String h5_url;
    private String pay_name;

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, e.g. id='null', because string
        // concatenation turns a null reference into "null".
        return "ActiveDetailBean{" +
                "id='" + id + '\'' +
                ", tag='" + tag + '\'' +
                ", unit='" + unit + '\'' +
                ", price='" + price + '\'' +
                ", button_name='" + button_name + '\'' +
                ", show_apply='" + show_apply + '\'' +
                ", allow_num='" + allow_num + '\'' +
                ", message='" + message + '\'' +
                ", h5_url='" + h5_url + '\'' +
                ", pay_name='" + pay_name + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getShow_apply() {
        return show_apply;
    }

    public void setShow_apply(String show_apply) {
        this.show_apply = show_apply;
    }

    public String getAllow_num() {
        return allow_num;
    }

    public void setAllow_num(String allow_num) {
        this.allow_num = allow_num;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }
}
