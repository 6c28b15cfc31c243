/*
 * Top-level holder for a class schedule: a title, block titles, a more_title, a list of BGWeekBean
 * headers, a list of BGMonthClassesBean entries and a coach_url, each set and read on its own.
 */
package cn.allenex.android.sports.bean.business;

import java.util.Arrays;
import java.util.List;

public class BGClassesModel {
    private String title;
    /**
     * Stored and returned as the same array, and printed element by element through
     * Arrays.toString.
     */
    private String[] block_title;
    private String more_title;
    private List<BGWeekBean> week_title;
    private List<BGMonthClassesBean> item;

    /**
     * These accessors appear before the field they use, which Java allows because members may be
     * declared in any order.
     */
    public String getCoach_url() {
        return coach_url;
    }

    public void setCoach_url(String coach_url) {
        this.coach_url = coach_url;
    }

    private String coach_url;

    @Override
    public String toString() {
        // The printed prefix is BGClassesBean, not this class's name, so log output carries that
        // label.
        return "BGClassesBean{" +
                "title='" + title + '\'' +
                ", block_title=" + Arrays.toString(block_title) +
                ", more_title='" + more_title + '\'' +
                ", week_title=" + week_title +
                ", item=" + item +
                ", coach_url='" + coach_url + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getBlock_title() {
        return block_title;
    }

    public void setBlock_title(String[] block_title) {
        this.block_title = block_title;
    }

    public String getMore_title() {
        return more_title;
    }

    public void setMore_title(String more_title) {
        this.more_title = more_title;
    }

    public List<BGWeekBean> getWeek_title() {
        return week_title;
    }

    public void setWeek_title(List<BGWeekBean> week_title) {
        this.week_title = week_title;
    }

    public List<BGMonthClassesBean> getItem() {
        return item;
    }

    public void setItem(List<BGMonthClassesBean> item) {
        this.item = item;
    }

}
