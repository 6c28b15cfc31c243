/*
 * Pairs a gymid with a name. Both are plain strings that start as null, and because every field is
 * a String, instances can go through Java serialization as they are.
 */
package cn.allenex.android.sports.bean.reservation;

import java.io.Serializable;

/**
 * Describe: “场馆预定”场馆实体类
 */
public class GymsEntity implements Serializable {
    private String gymid;
    private String name;

    public String getGymid() {
        return gymid;
    }

    public void setGymid(String gymid) {
        this.gymid = gymid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
