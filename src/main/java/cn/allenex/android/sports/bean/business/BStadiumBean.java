/*
 * Holds the data for a gym listing view: a card type and an other card type with its title, paired
 * titles and e_ prefixed variants, a serviceTel, a FAQ link, a display title and tips, three
 * flags, and lists of cities, gyms and life circles. There is no toString, so logging prints the
 * default identity form.
 */
package cn.allenex.android.sports.bean.business;

import java.util.List;

public class BStadiumBean {

    private String card_type;
    private String lifecircle_title;
    private String e_lifecircle_title;
    private String item_title;
    private String e_item_title;
    /**
     * The only field not in snake_case, and its accessors follow the camel form getServiceTel and
     * setServiceTel.
     */
    private String serviceTel;
    private String other_card_type;
    private String other_card_type_title;
    /**
     * All three flags default to false until their setters are called.
     */
    private boolean can_show_other_card_gyms;
    private boolean is_open_card;
    private boolean can_pay;
    private String faq_button_link;
    private String title;
    private String tips;
    /**
     * Lists are stored and returned by reference and stay null until set.
     */
    private List<BCitysBean> citys;
    private List<BGymsBean> gyms;
    /**
     * lifecircles and item share the BLifeCircleBean type but are separate fields, so setting one
     * does not fill the other.
     */
    private List<BLifeCircleBean> lifecircles;
    private List<BLifeCircleBean> item;

    /**
     * Reads the same field as getIs_open_card, so both names always return the same value.
     * setIs_open_card is the only setter for it.
     */
    public boolean is_open_card() {
        return is_open_card;
    }

    public List<BCitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<BCitysBean> citys) {
        this.citys = citys;
    }

    public List<BGymsBean> getGyms() {
        return gyms;
    }

    public void setGyms(List<BGymsBean> gyms) {
        this.gyms = gyms;
    }

    public List<BLifeCircleBean> getLifecircles() {
        return lifecircles;
    }

    public void setLifecircles(List<BLifeCircleBean> lifecircles) {
        this.lifecircles = lifecircles;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getLifecircle_title() {
        return lifecircle_title;
    }

    public void setLifecircle_title(String lifecircle_title) {
        this.lifecircle_title = lifecircle_title;
    }

    public String getE_lifecircle_title() {
        return e_lifecircle_title;
    }

    public void setE_lifecircle_title(String e_lifecircle_title) {
        this.e_lifecircle_title = e_lifecircle_title;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getE_item_title() {
        return e_item_title;
    }

    public void setE_item_title(String e_item_title) {
        this.e_item_title = e_item_title;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getOther_card_type() {
        return other_card_type;
    }

    public void setOther_card_type(String other_card_type) {
        this.other_card_type = other_card_type;
    }

    public String getOther_card_type_title() {
        return other_card_type_title;
    }

    public void setOther_card_type_title(String other_card_type_title) {
        this.other_card_type_title = other_card_type_title;
    }

    public boolean isCan_show_other_card_gyms() {
        return can_show_other_card_gyms;
    }

    public void setCan_show_other_card_gyms(boolean can_show_other_card_gyms) {
        this.can_show_other_card_gyms = can_show_other_card_gyms;
    }

    public boolean getIs_open_card() {
        return is_open_card;
    }

    public void setIs_open_card(boolean is_open_card) {
        this.is_open_card = is_open_card;
    }

    public boolean isCan_pay() {
        return can_pay;
    }

    public void setCan_pay(boolean can_pay) {
        this.can_pay = can_pay;
    }

    public String getFaq_button_link() {
        return faq_button_link;
    }

    public void setFaq_button_link(String faq_button_link) {
        this.faq_button_link = faq_button_link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<BLifeCircleBean> getItem() {
        return item;
    }

    public void setItem(List<BLifeCircleBean> item) {
        this.item = item;
    }

}
