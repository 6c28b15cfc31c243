/*
 * Holds a device token string and a must_submit flag, and toString renders both fields in one
 * line.
 */
package cn.allenex.android.sports.bean;

public class DeviceTokenBean {
    private String device_token;
    private boolean must_submit;

    @Override
    public String toString() {
        // Output looks like DeviceTokenBean{device_token='abc', must_submit='true'}. The boolean
        // is quoted the same way as the token, and a null token prints as 'null'.
        return "DeviceTokenBean{" +
                "device_token='" + device_token + '\'' +
                ", must_submit='" + must_submit + '\'' +
                '}';
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public boolean isMust_submit() {
        return must_submit;
    }

    public void setMust_submit(boolean must_submit) {
        this.must_submit = must_submit;
    }
}
