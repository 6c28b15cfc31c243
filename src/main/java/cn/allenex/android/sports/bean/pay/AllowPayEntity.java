/*
 * Holds a list of pay-channel strings; the getter returns the stored list itself, or null until
 * the setter runs.
 */
package cn.allenex.android.sports.bean.pay;

import java.util.List;

public class AllowPayEntity {
    private List<String> allow_pay_channel;

    public List<String> getAllow_pay_channel() {
        return allow_pay_channel;
    }

    public void setAllow_pay_channel(List<String> allow_pay_channel) {
        this.allow_pay_channel = allow_pay_channel;
    }
}
