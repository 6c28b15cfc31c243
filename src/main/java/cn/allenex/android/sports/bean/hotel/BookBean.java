package cn.allenex.android.sports.bean.hotel;

/**
 * 帮我预约的查询条件 (20063)。Each getter is sent as the request param of the same name.
 */
public class BookBean {
    private String catalogid;
    private String lifecircleid;
    private String lng;
    private String lat;
    private String sort;
    private String price;

    public String getCatalogid() {
        return catalogid;
    }

    public String getLifecircleid() {
        return lifecircleid;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getSort() {
        return sort;
    }

    public String getPrice() {
        return price;
    }
}
