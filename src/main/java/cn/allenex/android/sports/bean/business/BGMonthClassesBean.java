/*
 * Holds a title and a list of BGWeekClassesBean entries stored under gym_room. The accessors pass
 * the list reference through, and toString prints it together with the title.
 */
package cn.allenex.android.sports.bean.business;

import java.util.List;

public class BGMonthClassesBean {

    private List<BGWeekClassesBean> gym_room;
    private String title;

    @Override
    public String toString() {
        return "BGMonthClassesBean{" +
                "gym_room=" + gym_room +
                ", title='" + title + '\'' +
                '}';
    }

    public List<BGWeekClassesBean> getGym_room() {
        return gym_room;
    }

    public void setGym_room(List<BGWeekClassesBean> gym_room) {
        this.gym_room = gym_room;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
