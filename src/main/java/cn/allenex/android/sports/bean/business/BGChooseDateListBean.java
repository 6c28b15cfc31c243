/*
 * Holds a title, a classes_id and a list of BChooseDateBean entries for one set of date choices.
 */
package cn.allenex.android.sports.bean.business;

import java.util.List;

public class BGChooseDateListBean {

    private String title;
    private String classes_id;
    /**
     * The field is spelled chosetime, while its accessors and the toString label use choosetime.
     * Accessor-based access therefore sees choosetime, and direct field access sees chosetime.
     */
    private List<BChooseDateBean> chosetime;

    @Override
    public String toString() {
        return "BGChooseDateListBean{" +
                "title='" + title + '\'' +
                ", choosetime=" + chosetime +
                ", classes_id='" + classes_id + '\'' +
                '}';
    }

    public String getClasses_id() {
        return classes_id;
    }

    public void setClasses_id(String classes_id) {
        this.classes_id = classes_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BChooseDateBean> getChoosetime() {
        return chosetime;
    }

    public void setChoosetime(List<BChooseDateBean> chosetime) {
        this.chosetime = chosetime;
    }


}
