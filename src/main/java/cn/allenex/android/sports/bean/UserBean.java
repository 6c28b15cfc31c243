/*
 * Profile and measurement values for submission: contact and login fields, a subject id, body fat,
 * muscle and six girth_ measurements, all stored as strings. Only mobile and code have setters;
 * every other field is read-only here and must be filled reflectively.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 用户资料提交参数（20093 / 健康测试）；ProductBean 为 Serializable，所以它也必须是
 */
public class UserBean implements Serializable {
    private String mobile;
    private String code; // 短信验证码
    private String headpic;
    private String nickname;
    private String password;
    private String subject_id;
    /**
     * The measurements are strings, so null, an empty string and "0" are all possible and differ
     * from each other.
     */
    private String fat;
    private String muscle;
    private String girth_xiong;
    private String girth_yao;
    private String girth_tun;
    private String girth_bi;
    private String girth_datui;
    private String girth_xiaotui;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getFat() {
        return fat;
    }

    public String getMuscle() {
        return muscle;
    }

    public String getGirth_xiong() {
        return girth_xiong;
    }

    public String getGirth_yao() {
        return girth_yao;
    }

    public String getGirth_tun() {
        return girth_tun;
    }

    public String getGirth_bi() {
        return girth_bi;
    }

    public String getGirth_datui() {
        return girth_datui;
    }

    public String getGirth_xiaotui() {
        return girth_xiaotui;
    }
}
