package cn.allenex.android.sports.http.response;

/**
 * 开通城市（21030），字段同 bean.CityEntity
 */
public class CityData {

    private int lifecircleid;
    private String cityname;

    public int getLifecircleid() {
        return lifecircleid;
    }

    public void setLifecircleid(int lifecircleid) {
        this.lifecircleid = lifecircleid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }
}
