/*
 * Carries the detail fields of one activity record as fourteen Strings and moves them across
 * Android Parcels. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point Android uses to
 * rebuild an instance. Parcel values are positional and have no keys, so the two sequences must
 * match exactly: adding, removing or reordering a field on only one side shifts every later value
 * into the wrong field.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveDetailInfoBean implements Parcelable {
    private String id;
    private String title;
    private String time;
    private String status_raw;
    private String people_limit_title;
    /**
     * people_limit, people_used and special_people_limit are text, not ints. This class never
     * parses or compares them as counts.
     */
    private String people_limit;
    private String people_used;
    private String special_people_limit;
    private String desc_title;
    private String desc;
    private String gym_title;
    private String gym_name;
    private String gym_address;
    private String gym_ext;

    /**
     * This is the only declared constructor, so the class has no no-argument constructor and
     * instances are built here from a Parcel. Each readString call consumes the next string that
     * was written, and a null written by writeToParcel comes back as null.
     */
    protected ActiveDetailInfoBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        time = in.readString();
        status_raw = in.readString();
        people_limit_title = in.readString();
        people_limit = in.readString();
        people_used = in.readString();
        special_people_limit = in.readString();
        desc_title = in.readString();
        desc = in.readString();
        gym_title = in.readString();
        gym_name = in.readString();
        gym_address = in.readString();
        gym_ext = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the bean, for example
     * when ActiveDetailModel calls readParcelable for its record field.
     */
    public static final Creator<ActiveDetailInfoBean> CREATOR = new Creator<ActiveDetailInfoBean>() {
        @Override
        public ActiveDetailInfoBean createFromParcel(Parcel in) {
            return new ActiveDetailInfoBean(in);
        }

        @Override
        public ActiveDetailInfoBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new ActiveDetailInfoBean[size];
        }
    };

    /**
     * Returning 0 means the parcel holds no file descriptors or other special objects; only
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused because every field is a String written with writeString, which also
     * accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(time);
        dest.writeString(status_raw);
        dest.writeString(people_limit_title);
        dest.writeString(people_limit);
        dest.writeString(people_used);
        dest.writeString(special_people_limit);
        dest.writeString(desc_title);
        dest.writeString(desc);
        dest.writeString(gym_title);
        dest.writeString(gym_name);
        dest.writeString(gym_address);
        dest.writeString(gym_ext);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus_raw() {
        return status_raw;
    }

    public void setStatus_raw(String status_raw) {
        this.status_raw = status_raw;
    }

    public String getPeople_limit_title() {
        return people_limit_title;
    }

    public void setPeople_limit_title(String people_limit_title) {
        this.people_limit_title = people_limit_title;
    }

    public String getPeople_limit() {
        return people_limit;
    }

    public void setPeople_limit(String people_limit) {
        this.people_limit = people_limit;
    }

    public String getPeople_used() {
        return people_used;
    }

    public void setPeople_used(String people_used) {
        this.people_used = people_used;
    }

    public String getSpecial_people_limit() {
        return special_people_limit;
    }

    public void setSpecial_people_limit(String special_people_limit) {
        this.special_people_limit = special_people_limit;
    }

    public String getDesc_title() {
        return desc_title;
    }

    public void setDesc_title(String desc_title) {
        this.desc_title = desc_title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGym_title() {
        return gym_title;
    }

    public void setGym_title(String gym_title) {
        this.gym_title = gym_title;
    }

    public String getGym_name() {
        return gym_name;
    }

    public void setGym_name(String gym_name) {
        this.gym_name = gym_name;
    }

    public String getGym_address() {
        return gym_address;
    }

    public void setGym_address(String gym_address) {
        this.gym_address = gym_address;
    }

    public String getGym_ext() {
        return gym_ext;
    }

    public void setGym_ext(String gym_ext) {
        this.gym_ext = gym_ext;
    }
}
