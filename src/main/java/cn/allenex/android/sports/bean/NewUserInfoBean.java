/*
 * User profile passed between screens as one object: identity and contact fields, enterprise data,
 * image and link strings, a completeness flag, liked items and the names of editable fields. Only
 * mobile, username, gender, email, employee_no and enterprise_name have setters, so an edit screen
 * can change those in place while the rest keep their filled values. Every field is serialized,
 * including likes, so the runtime List type put there must itself be serializable.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（21001/21002/21018/21003）；经 Bundle 以 Serializable 传递
 */
public class NewUserInfoBean implements Serializable {
    private String userid;
    private String mobile;
    private String username;
    private String gender;
    private String email;
    private String employee_no;
    private String enterpriseid;
    private String enterprise_name;
    private String headpic;
    private String qrcode;
    private String qr_logo;
    private String about_url;
    /**
     * Defaults to false when not filled, which reads as an incomplete profile.
     */
    private boolean is_complete; // 资料是否完善
    private List<String> likes;
    /**
     * Null when not filled, so code that scans it for a field name must check for null first.
     */
    private String[] can_edit; // 可编辑的字段名

    public String getUserid() {
        return userid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmployee_no() {
        return employee_no;
    }

    public void setEmployee_no(String employee_no) {
        this.employee_no = employee_no;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQr_logo() {
        return qr_logo;
    }

    public String getAbout_url() {
        return about_url;
    }

    public boolean is_complete() {
        return is_complete;
    }

    public List<String> getLikes() {
        return likes;
    }

    public String[] getCan_edit() {
        return can_edit;
    }
}
