/*
 * Cancel-reason option with read-only id and value and a settable check flag; when serialized, the
 * check flag travels with the object.
 */
package cn.allenex.android.sports.bean.booking;

import java.io.Serializable;

/**
 * 取消预约的原因选项 {id, value}；check 为本地勾选状态
 */
public class OptionsEntity implements Serializable {
    private String id;
    private String value;
    /**
     * Defaults to false, so every option starts unchecked.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
