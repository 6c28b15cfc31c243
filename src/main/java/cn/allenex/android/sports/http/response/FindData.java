/*
 * A plain holder for find and recommendation data: title strings, a version string and change
 * flag, an add-on entry, and lists of options, gyms, LifeCirclesData entries and hidden entries.
 * It only stores and returns values; there is no validation or copying. The nested
 * LifeCirclesAddOn pairs a key with one LifeCirclesData.
 */
package cn.allenex.android.sports.http.response;

import cn.allenex.android.sports.bean.GymBean;

import java.util.List;

public class FindData {

    private String lifecircle_title;
    private String e_lifecircle_title;
    private String item_title;
    private String e_item_title;
    private String new_ver;
    /**
     * Primitive, so it defaults to false when not set.
     */
    private boolean has_change;
    private LifeCirclesAddOn lifecircles_addon;
    private List<OptionData> option;
    private List<GymBean> gyms;
    private List<LifeCirclesData> lifecircles;
    /**
     * item and lifecircles share the LifeCirclesData element type, so the same item code can
     * handle entries from either list.
     */
    private List<LifeCirclesData> item;
    /**
     * Two getter and setter pairs, hide_lifecricle and hide_lifecircle, both read and write this
     * one field, so a value set through either pair is seen through both.
     */
    private List<String> hide_lifecricle;

    public List<String> getHide_lifecricle() {
        return hide_lifecricle;
    }

    public void setHide_lifecricle(List<String> hide_lifecricle) {
        this.hide_lifecricle = hide_lifecricle;
    }

    public List<OptionData> getOption() {
        return option;
    }

    public void setOption(List<OptionData> option) {
        this.option = option;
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

    public List<GymBean> getGyms() {
        return gyms;
    }

    public void setGyms(List<GymBean> gyms) {
        this.gyms = gyms;
    }

    public List<LifeCirclesData> getLifecircles() {
        return lifecircles;
    }

    public void setLifecircles(List<LifeCirclesData> lifecircles) {
        this.lifecircles = lifecircles;
    }

    public List<LifeCirclesData> getItem() {
        return item;
    }

    public void setItem(List<LifeCirclesData> item) {
        this.item = item;
    }

    public String getNew_ver() {
        return new_ver;
    }

    public void setNew_ver(String new_ver) {
        this.new_ver = new_ver;
    }

    public boolean isHas_change() {
        return has_change;
    }

    public void setHas_change(boolean has_change) {
        this.has_change = has_change;
    }

    public LifeCirclesAddOn getLifecircles_addon() {
        return lifecircles_addon;
    }

    public void setLifecircles_addon(LifeCirclesAddOn lifecircles_addon) {
        this.lifecircles_addon = lifecircles_addon;
    }

    public List<String> getHide_lifecircle() {
        return hide_lifecricle;
    }

    public void setHide_lifecircle(List<String> hide_lifecircle) {
        this.hide_lifecricle = hide_lifecircle;
    }

    /**
     * Declared static, so it can be created without a FindData instance; it holds one key and one
     * LifeCirclesData.
     */
    public static class LifeCirclesAddOn {

        private String key;
        private LifeCirclesData add_data;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public LifeCirclesData getAdd_data() {
            return add_data;
        }

        public void setAdd_data(LifeCirclesData add_data) {
            this.add_data = add_data;
        }

    }
}
