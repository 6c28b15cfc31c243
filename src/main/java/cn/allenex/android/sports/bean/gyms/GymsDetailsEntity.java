/*
 * Gym detail: location and text fields, an image list, a favourite flag, share info reusing
 * WebData's ShareBean, and lists of recommended products and of base and equipment info rows.
 * Every member is read-only except is_favorite, whose setter lets the flag change without
 * rebuilding the object.
 */
package cn.allenex.android.sports.bean.gyms;

import cn.allenex.android.sports.http.response.WebData;

import java.util.List;

/**
 * 场馆详情（20088 / 21029）
 */
public class GymsDetailsEntity {
    private String id;
    private String name;
    private String address;
    private String district;
    private String city;
    private String tip;
    private String note;
    /**
     * Coordinates are strings; parse them before using them as numbers, and expect null when
     * absent.
     */
    private String lat;
    private String lng;
    private List<String> image;
    /**
     * An int, so an absent value reads as 0.
     */
    private int is_favorite;
    private WebData.ShareBean share;
    /**
     * Each list is null when absent rather than empty, since nothing here initialises it.
     */
    private List<ProductEntity> products;
    private List<InfoBaseEntity> info_base;
    private List<InfoApparatusEntity> info_apparatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getTip() {
        return tip;
    }

    public String getNote() {
        return note;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public List<String> getImage() {
        return image;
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

    public List<ProductEntity> getProducts() {
        return products;
    }

    public List<InfoBaseEntity> getInfo_base() {
        return info_base;
    }

    public List<InfoApparatusEntity> getInfo_apparatus() {
        return info_apparatus;
    }
}
