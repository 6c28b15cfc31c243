/*
 * Describes one class entry: name, coach, classes_id, strength level and a has_classes flag, all
 * plain fields with accessors.
 */
package cn.allenex.android.sports.bean.business;

public class BGClassBean {

    private String name;
    private String coach;
    private String classes_id;
    /**
     * The strength level is text, not a number, so comparing or ordering levels is up to callers.
     */
    private String strength_level;
    /**
     * Defaults to false until set.
     */
    private boolean has_classes;

    @Override
    public String toString() {
        // has_classes is printed between quotes like the string fields, so it shows as 'true' or
        // 'false' even though it is a boolean.
        return "BGClassBean{" +
                "name='" + name + '\'' +
                ", coach='" + coach + '\'' +
                ", classes_id='" + classes_id + '\'' +
                ", strength_level='" + strength_level + '\'' +
                ", has_classes='" + has_classes + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getClasses_id() {
        return classes_id;
    }

    public void setClasses_id(String classes_id) {
        this.classes_id = classes_id;
    }

    public String getStrength_level() {
        return strength_level;
    }

    public void setStrength_level(String strength_level) {
        this.strength_level = strength_level;
    }

    public boolean isHas_classes() {
        return has_classes;
    }

    public void setHas_classes(boolean has_classes) {
        this.has_classes = has_classes;
    }
}
