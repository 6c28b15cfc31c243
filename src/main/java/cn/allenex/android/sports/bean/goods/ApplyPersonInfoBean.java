/*
 * One applicant's name and mobile with setters and no getters, so the values are read back only
 * through reflection, such as a JSON serializer.
 */
package cn.allenex.android.sports.bean.goods;

/**
 * 活动报名人信息，序列化为 70022 的 datas: [{name, mobile}]
 */
public class ApplyPersonInfoBean {
    private String name;
    private String mobile;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
