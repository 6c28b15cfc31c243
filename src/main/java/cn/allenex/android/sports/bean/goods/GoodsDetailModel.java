/*
 * Goods detail: identity, names, prices, freight, stock and images as text, plus the spec data
 * used to choose a variant. A variant comes either from the sku list or from attribute values
 * whose ids combine into a key looked up in attr_info for that combination's price and stock. sku
 * and attr_list have setters, so callers can swap in changed lists; every other member is
 * read-only.
 */
package cn.allenex.android.sports.bean.goods;

import java.util.List;
import java.util.Map;

/**
 * 商品详情（70084）
 */
public class GoodsDetailModel {
    private String itemID;
    private String itemName;
    private String unit;
    /**
     * price and show_price are separate strings; neither is derived from the other here.
     */
    private String price;
    private String show_price;
    private String express_price;
    private String stock;
    private String thumbImg;
    private String link_url;
    private List<String> imgs;
    private List<String> add_list;
    /**
     * Kept as text, so compare it against "0" and "1" as strings; a null value matches neither.
     */
    private String has_sku_attr; // "0" | "1"
    private List<SkuBean> sku;
    private List<DetailAttrValuesBean> attr_list;
    /**
     * Map.get needs the exact key text: attr ids 3 and 7 joined by a hyphen give "3-7", so the
     * order and separator must match the keys in the data.
     */
    private Map<String, DetailAttrInfoBean> attr_info; // 键为 "attr_id-attr_id"

    public String getItemID() {
        return itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }

    public String getShow_price() {
        return show_price;
    }

    public String getExpress_price() {
        return express_price;
    }

    public String getStock() {
        return stock;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getLink_url() {
        return link_url;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getAdd_list() {
        return add_list;
    }

    public String getHas_sku_attr() {
        return has_sku_attr;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public List<DetailAttrValuesBean> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(List<DetailAttrValuesBean> attr_list) {
        this.attr_list = attr_list;
    }

    public Map<String, DetailAttrInfoBean> getAttr_info() {
        return attr_info;
    }
}
