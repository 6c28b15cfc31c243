/*
 * Serializable record for one health entry. It holds string details (name, sex, birthday, height,
 * weight, target), advice text and advice images, a note, a form URL, thumbnail and detail
 * strings, two string-list fields, a ProductBean list and a boolean check flag. All methods are
 * plain getters and setters named after the fields with their h or m prefix kept, for example
 * gethName or getmTlist.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;
import java.util.List;

public class HealthBean implements Serializable {

    /**
     * Pinned so that previously serialized instances stay readable after the field set changes.
     */
    private static final long serialVersionUID = 1L;

    private String hHeight;
    private String hAdvice;
    private String hHeadpic;
    private String hTnote;
    private String hSafeFormUrl;
    private String hName;
    private String hSex;
    private String hTarget;
    private String hWeight;
    private String healthId;
    private String title;

    /**
     * Has no initializer, unlike GymBean.listGym, so gethListProduct returns null until set.
     * Serialization also needs each ProductBean in the list to be serializable.
     */
    private List<ProductBean> hListProduct;

    private String hBirthday;


    public String gethBirthday() {
        return hBirthday;
    }

    public void sethBirthday(String hBirthday) {
        this.hBirthday = hBirthday;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHealthId() {
        return healthId;
    }

    public void setHealthId(String healthId) {
        this.healthId = healthId;
    }

    /**
     * Reads the isCheck field, which defaults to false. Because the accessor pair is
     * isCheck/setCheck, bean introspection sees a property named check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck;

    /**
     * Returns the stored list reference itself, or null if sethAdviceImage was never called.
     */
    public List<String> gethAdviceImage() {
        return hAdviceImage;
    }

    public void sethAdviceImage(List<String> hAdviceImage) {
        this.hAdviceImage = hAdviceImage;
    }

    private List<String> hAdviceImage;

    private String htDetails;
    private String hthumbImageUrl;
    /**
     * A single String, distinct from hTlist, which is a List of strings; the two are set and read
     * separately.
     */
    private String mTlist; // 测试动作名，类似多身体 报告详情界面调用字段  测试动作头像

    public String getHtDetails() {
        return htDetails;
    }

    public void setHtDetails(String htDetails) {
        this.htDetails = htDetails;
    }

    public String getHthumbImageUrl() {
        return hthumbImageUrl;
    }

    public void setHthumbImageUrl(String hthumbImageUrl) {
        this.hthumbImageUrl = hthumbImageUrl;
    }

    public String gethHeadpic() {
        return hHeadpic;
    }

    public void sethHeadpic(String hHeadpic) {
        this.hHeadpic = hHeadpic;
    }

    public String getmTlist() {
        return mTlist;
    }

    public void setmTlist(String mTlist) {
        this.mTlist = mTlist;
    }

    public String gethName() {
        return hName;
    }

    public void sethName(String hName) {
        this.hName = hName;
    }

    public String gethHeight() {
        return hHeight;
    }

    public void sethHeight(String hHeight) {
        this.hHeight = hHeight;
    }

    public String gethWeight() {
        return hWeight;
    }

    public void sethWeight(String hWeight) {
        this.hWeight = hWeight;
    }

    public String gethSex() {
        return hSex;
    }

    public void sethSex(String hSex) {
        this.hSex = hSex;
    }

    public String gethTarget() {
        return hTarget;
    }

    public void sethTarget(String hTarget) {
        this.hTarget = hTarget;
    }

    /**
     * Declared among the methods rather than with the other fields; it is a List of strings,
     * separate from the single-string mTlist.
     */
    private List<String> hTlist;

    public List<String> gethTlist() {
        return hTlist;
    }

    public void sethTlist(List<String> hTlist) {
        this.hTlist = hTlist;
    }

    public String gethTnote() {
        return hTnote;
    }

    public void sethTnote(String hTnote) {
        this.hTnote = hTnote;
    }

    public String gethSafeFormUrl() {
        return hSafeFormUrl;
    }

    public void sethSafeFormUrl(String hSafeFormUrl) {
        this.hSafeFormUrl = hSafeFormUrl;
    }

    public String gethAdvice() {
        return hAdvice;
    }

    public void sethAdvice(String hAdvice) {
        this.hAdvice = hAdvice;
    }

    public List<ProductBean> gethListProduct() {
        return hListProduct;
    }

    public void sethListProduct(List<ProductBean> hListProduct) {
        this.hListProduct = hListProduct;
    }
}
