/*
 * Holds muscle text, its reference text, a whole-number muscle percentage and a list of
 * GirthEntity items, all reached through plain accessors without checks.
 */
package cn.allenex.android.sports.bean.health;

import java.util.List;

/**
 * 身体基本信息
 */

public class BodyEntity {
    private String muscle;

    /**
     * As an int it reads 0 when never set, and that looks the same as a real zero percentage.
     * Nothing here limits it to the range 0 to 100.
     */
    private int percentage_muscle; // 75 --- 75%

    private String reference_muscle;

    /**
     * Stays null until setGirth runs, and the setter keeps the caller's list reference.
     */
    private List<GirthEntity> girth; // 围度列表

    public String getReference_muscle() {
        return reference_muscle;
    }

    public void setReference_muscle(String reference_muscle) {
        this.reference_muscle = reference_muscle;
    }

    public int getPercentage_muscle() {
        return percentage_muscle;
    }

    public void setPercentage_muscle(int percentage_muscle) {
        this.percentage_muscle = percentage_muscle;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public List<GirthEntity> getGirth() {
        return girth;
    }

    public void setGirth(List<GirthEntity> girth) {
        this.girth = girth;
    }
}
