/*
 * Holds one pair of strings, putKey and putValue. They are set and read independently with no
 * validation, and either may stay null.
 */
package cn.allenex.android.sports.bean;

// <b>标题：</b>ExtrasEntity
public class ExtrasEntity{
    private String putKey;
    private String putValue;
    public String getPutKey() {
        return putKey;
    }

    public void setPutKey(String putKey) {
        this.putKey = putKey;
    }

    public String getPutValue() {
        return putValue;
    }

    public void setPutValue(String putValue) {
        this.putValue = putValue;
    }
}
