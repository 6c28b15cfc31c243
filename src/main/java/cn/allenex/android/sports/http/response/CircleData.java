/*
 * A plain holder for a version string, a change flag and a list of LifeCirclesData, with one
 * getter and setter per field and no other logic.
 */
package cn.allenex.android.sports.http.response;

import java.util.List;

public class CircleData {
    private String new_ver;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean has_change;
    private List<LifeCirclesData> lifecircles;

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

    public List<LifeCirclesData> getLifecircles() {
        return lifecircles;
    }

    public void setLifecircles(List<LifeCirclesData> lifecircles) {
        this.lifecircles = lifecircles;
    }
}
