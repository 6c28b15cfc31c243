/*
 * Groups BGClassBean entries under one time string. The list is stored and returned by reference
 * and printed through each entry's toString.
 */
package cn.allenex.android.sports.bean.business;

import java.util.List;

public class BGClassItemBean {

    private String time;
    private List<BGClassBean> list;

    @Override
    public String toString() {
        return "BGClassItemBean{" +
                "time='" + time + '\'' +
                ", list=" + list +
                '}';
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<BGClassBean> getList() {
        return list;
    }

    public void setList(List<BGClassBean> list) {
        this.list = list;
    }

}
