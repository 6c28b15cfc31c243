/*
 * One selectable price plan: an id, label lines, two money strings and a mutable checked flag.
 */
package cn.allenex.android.sports.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * 商品的一个价格套餐。price_show / original_price 为分。checked 为默认选中项。
 */
public class PricesEntity implements Serializable {
    private String price_id;
    private List<String> label;
    private String price_show;
    private String original_price;
    private boolean checked;

    public String getPrice_id() {
        return price_id;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getPrice_show() {
        return price_show;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only mutable member. Nothing here clears the flag on other plans, so a caller
     * that wants a single selection must unset the old plan itself.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
