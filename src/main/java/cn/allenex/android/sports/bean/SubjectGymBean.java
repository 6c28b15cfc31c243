/*
 * Mutable gym location: a name plus latitude and longitude as strings. Each has a setter, so a
 * caller can build an instance before passing it on.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 地图导航用的场馆位置，经 Intent 以 Serializable 传给 SearchOnMapActivity
 */
public class SubjectGymBean implements Serializable {
    private String name;
    private String lat;
    private String lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
