/*
 * Plain holder for one city record: an int lifecircleid plus three strings (cityname, bgimg,
 * realname). Each field has a matching getter and setter that pass the value through with no
 * checks or conversion.
 */
package cn.allenex.android.sports.bean;

// <b>标题：</b>CityEntity
// <p>描述：开通城市实体类
public class CityEntity{
    /**
     * Primitive int, so it reads as 0 until set. GymBean carries a lifecircleid field of the same
     * name and type.
     */
    private int lifecircleid;
    private String cityname;
    private String bgimg;
    private String realname;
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
    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }
    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
