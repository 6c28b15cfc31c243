/*
 * Stores five text values: a number with its unit, plus value_int, value_float and value_unit.
 * Each sits behind a plain getter and setter with no parsing or checks, so each reads null until
 * set.
 */
package cn.allenex.android.sports.bean.health;

/**
 * 动作解析
 */
public class ActionEntity {
    /**
     * No toString is defined, so printing an instance shows only the default class name and hash
     * code, not these fields.
     */
    private String number;

    private String number_unit;

    private String value_int;

    private String value_float;

    private String value_unit;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber_unit() {
        return number_unit;
    }

    public void setNumber_unit(String number_unit) {
        this.number_unit = number_unit;
    }

    public String getValue_int() {
        return value_int;
    }

    public void setValue_int(String value_int) {
        this.value_int = value_int;
    }

    public String getValue_float() {
        return value_float;
    }

    public void setValue_float(String value_float) {
        this.value_float = value_float;
    }

    public String getValue_unit() {
        return value_unit;
    }

    public void setValue_unit(String value_unit) {
        this.value_unit = value_unit;
    }
}
