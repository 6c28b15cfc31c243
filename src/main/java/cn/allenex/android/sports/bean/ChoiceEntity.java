/*
 * Read-only featured item: title, subtitle, description, image and two price strings. No setters
 * or constructor assign the fields, so they can only be filled reflectively.
 */
package cn.allenex.android.sports.bean;

/**
 * 精选列表项
 */
public class ChoiceEntity {
    private String title;
    private String sub_title;
    private String desc;
    private String img;
    private String item_price;
    private String show_price;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getItem_price() {
        return item_price;
    }

    public String getShow_price() {
        return show_price;
    }
}
