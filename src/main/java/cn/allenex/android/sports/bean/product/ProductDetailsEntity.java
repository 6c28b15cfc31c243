/*
 * Holds everything one product page shows: ids, titles, price strings, purchase state, a favorite
 * flag, share data, images, price plans, an info section, graphic blocks and applicable gyms. Gyms
 * nest three levels deep: GymsEntity holds CityEntity items, each city holds ListEntity areas, and
 * each area holds ListChildEntity gyms. Every type reachable from here is Serializable, because
 * Java serialization of the whole object fails on the first non-Serializable member it reaches.
 * Any type added as a field must follow the same rule. Apart from is_favorite, everything is
 * read-only through getters.
 */
package cn.allenex.android.sports.bean.product;

import cn.allenex.android.sports.http.response.WebData;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情 (20065)。Serializable: handed to the three detail tabs as the "product" argument.
 */
public class ProductDetailsEntity implements Serializable {
    private String pid;
    private String tid;
    private String title;
    private String name;
    private String subtitle;
    private String price;
    private String original_price;
    private String note;
    private String url;
    /**
     * 1 = 已售罄
     */
    private int buy_status;
    private String buy_alert;
    /**
     * is_favorite is an int and the only member with a setter, so a favorite toggle can update it
     * in place without fetching the product again.
     */
    private int is_favorite;
    private WebData.ShareBean share;
    private List<String> image;
    /**
     * Nothing here enforces that exactly one plan is checked; the list can hold zero or several
     * checked entries.
     */
    private List<PricesEntity> prices;
    private InfoEntity info;
    private List<GraphicEntity> graphic;
    private String graphic_title;
    private GymsEntity gyms;

    public String getPid() {
        return pid;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getNote() {
        return note;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns 0 when unset, which is different from the sold-out value 1.
     */
    public int getBuy_status() {
        return buy_status;
    }

    public String getBuy_alert() {
        return buy_alert;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public WebData.ShareBean getShare() {
        return share;
    }

    public List<String> getImage() {
        return image;
    }

    public List<PricesEntity> getPrices() {
        return prices;
    }

    public InfoEntity getInfo() {
        return info;
    }

    public List<GraphicEntity> getGraphic() {
        return graphic;
    }

    public String getGraphic_title() {
        return graphic_title;
    }

    public GymsEntity getGyms() {
        return gyms;
    }

    /**
     * 商品介绍
     */
    public static class InfoEntity implements Serializable {
        private String title;
        private List<InfoChildEntity> content;

        public String getTitle() {
            return title;
        }

        public List<InfoChildEntity> getContent() {
            // Null when the section has no rows, so callers must check before iterating.
            return content;
        }
    }

    /**
     * 适用场馆，按城市分组
     */
    public static class GymsEntity implements Serializable {
        private String title;
        private List<CityEntity> content;

        public String getTitle() {
            return title;
        }

        public List<CityEntity> getContent() {
            return content;
        }
    }

    /**
     * 一个城市及其各区
     */
    public static class CityEntity implements Serializable {
        /**
         * nameEng is the only label a city carries in this class.
         */
        private String nameEng;
        private List<ListEntity> list;

        public String getNameEng() {
            return nameEng;
        }

        public List<ListEntity> getList() {
            return list;
        }
    }
}
