/*
 * Posture item where only value is writable. Name, title, chose_list and visible are read-only, so
 * setValue replaces just the stored answer.
 */
package cn.allenex.android.sports.bean;

/**
 * 体态项 {name, title, value, chose_list, visible}
 */
public class MPostureItemBean {
    private String name;
    private String title;
    private String value;
    /**
     * The getter returns the array itself, so writes to the returned array change this item.
     */
    private String[] chose_list;
    private boolean visible;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String[] getChose_list() {
        return chose_list;
    }

    public boolean isVisible() {
        return visible;
    }
}
