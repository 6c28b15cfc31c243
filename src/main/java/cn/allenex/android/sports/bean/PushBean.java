package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 推送消息；data 为订单 id，经 Intent 以 Serializable 传递
 */
public class PushBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
