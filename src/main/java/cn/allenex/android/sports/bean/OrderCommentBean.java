/*
 * Plain mutable holder for what an order review needs: a title and prompts, nested beans for time,
 * address, trainer, suggestion, scores and images, a list of options, and a submit flag. No method
 * computes anything. Each getter returns the stored reference and each setter replaces it without
 * checks. toString joins all fifteen fields into one line for logging.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null
 * and can_do_submit false until a setter runs.
 */
public class OrderCommentBean {

    private String title;
    private OrderTimeBean date;
    private OrderAddressBean address;
    private OrderTrainerBean trainer;
    private OrderSuggestBean suggest;
    /**
     * Separate from total_score below. This nested bean carries its own total_score, so the class
     * can hold two unrelated total values, and setting one does not change the other.
     */
    private OrderScoreDataBean score_data;// 评分
    private OrderImageBean imageList;// 图片
    private String button_name;// 底部评价按钮文字
    private boolean can_do_submit;// 是否可以提交评价
    private String msg;// 底部提示
    private String version;// 版本
    /**
     * May be null when never set. getOption returns this same list object, so a caller that edits
     * it changes the bean's contents.
     */
    private List<OrderOptionBean>  option;
    private KeyValueBean other_option;
    private OrderScoreBean total_score;
    private String tips;

    /**
     * Field order here differs from the declarations, with can_do_submit second. Null references
     * print as null, and String fields appear inside single quotes, so an unset title shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "OrderCommentBean{" +
                "title='" + title + '\'' +
                ", can_do_submit=" + can_do_submit +
                ", date=" + date +
                ", address=" + address +
                ", trainer=" + trainer +
                ", suggest=" + suggest +
                ", score_data=" + score_data +
                ", imageList=" + imageList +
                ", button_name='" + button_name + '\'' +
                ", msg='" + msg + '\'' +
                ", version='" + version + '\'' +
                ", option=" + option +
                ", other_option=" + other_option +
                ", total_score=" + total_score +
                ", tips='" + tips + '\'' +
                '}';
    }


    public String getTips() {
        return tips;
    }


    public void setTips(String tips) {
        this.tips = tips;
    }

    public OrderScoreBean getTotal_score() {
        return total_score;
    }

    public void setTotal_score(OrderScoreBean total_score) {
        this.total_score = total_score;
    }

    /**
     * Reads the same field as getCan_do_submit below, so either name can be used and the two
     * cannot disagree.
     */
    public boolean isCan_do_submit() {
        return can_do_submit;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<OrderOptionBean> getOption() {
        return option;
    }

    /**
     * Stores the given list as is, null included. No copy is made, so later edits by the caller
     * show through.
     */
    public void setOption(List<OrderOptionBean>  option) {
        this.option = option;
    }

    public KeyValueBean getOther_option() {
        return other_option;
    }

    public void setOther_option(KeyValueBean other_option) {
        this.other_option = other_option;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public OrderTimeBean getDate() {
        return date;
    }

    public void setDate(OrderTimeBean date) {
        this.date = date;
    }

    public OrderAddressBean getAddress() {
        return address;
    }

    public void setAddress(OrderAddressBean address) {
        this.address = address;
    }

    public OrderTrainerBean getTrainer() {
        return trainer;
    }

    public void setTrainer(OrderTrainerBean trainer) {
        this.trainer = trainer;
    }

    public OrderSuggestBean getSuggest() {
        return suggest;
    }

    public void setSuggest(OrderSuggestBean suggest) {
        this.suggest = suggest;
    }

    public OrderScoreDataBean getScore_data() {
        return score_data;
    }

    public void setScore_data(OrderScoreDataBean score_data) {
        this.score_data = score_data;
    }

    public OrderImageBean getImageList() {
        return imageList;
    }

    public void setImageList(OrderImageBean imageList) {
        this.imageList = imageList;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public boolean getCan_do_submit() {
        return can_do_submit;
    }

    public void setCan_do_submit(boolean can_do_submit) {
        this.can_do_submit = can_do_submit;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
