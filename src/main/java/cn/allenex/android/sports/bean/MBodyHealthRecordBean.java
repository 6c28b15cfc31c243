/*
 * Body-report record that a form screen reads and edits. Most answers are plain strings, and the
 * two multi-choice answers, medical_care and ilike, are string arrays. Setters exist for the
 * editable answers; ctime, birthday and agreement have getters only, so they keep whatever values
 * they were filled with.
 */
package cn.allenex.android.sports.bean;

/**
 * 身体报告记录（60042 record）
 */
public class MBodyHealthRecordBean {
    private String name;
    /**
     * Comparisons must use exactly these two literals; any other value, including null, matches
     * neither.
     */
    private String gender; // "man" | "woman"
    private String mobile;
    private String ctime;
    private String cdate;
    private String birthday;
    private String first_trainer;
    /**
     * The setter stores the caller's array reference, so later writes to that array also change
     * this record.
     */
    private String[] medical_care;
    private String exercise_time;
    private String exercise_freq;
    /**
     * A string flag rather than a boolean, so a test such as "yes".equals(value) treats null and
     * unexpected text as no.
     */
    private String has_personal; // "yes" | "no"
    private String agreement;
    private String[] ilike;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCtime() {
        return ctime;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFirst_trainer() {
        return first_trainer;
    }

    public void setFirst_trainer(String first_trainer) {
        this.first_trainer = first_trainer;
    }

    public String[] getMedical_care() {
        return medical_care;
    }

    public void setMedical_care(String[] medical_care) {
        this.medical_care = medical_care;
    }

    public String getExercise_time() {
        return exercise_time;
    }

    public void setExercise_time(String exercise_time) {
        this.exercise_time = exercise_time;
    }

    public String getExercise_freq() {
        return exercise_freq;
    }

    public void setExercise_freq(String exercise_freq) {
        this.exercise_freq = exercise_freq;
    }

    public String getHas_personal() {
        return has_personal;
    }

    public void setHas_personal(String has_personal) {
        this.has_personal = has_personal;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setIlike(String[] ilike) {
        this.ilike = ilike;
    }
}
