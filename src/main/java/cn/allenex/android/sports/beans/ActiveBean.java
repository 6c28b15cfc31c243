/*
 * Represents one club activity as twelve strings and makes it Parcelable so it can be put into an
 * Intent or Bundle. writeToParcel writes the strings in a fixed order, and the Parcel constructor
 * reads them back in exactly that order. CREATOR is the hook Android uses to rebuild single
 * instances and arrays. A Parcel carries no field names, so the two lists of calls must stay in
 * step: adding, removing or reordering a field in one and not the other shifts every later value.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 俱乐部活动（首页主题活动、分类活动、我的活动记录）。status 为 "last" 表示已结束，
 * status_raw 为显示的状态文字。
 */
public class ActiveBean implements Parcelable {

    private String id;
    private String title;
    private String img;
    private String cat;
    private String address;
    private String time;
    private String hour;
    private String day;
    private String month;
    private String month_en;
    private String status;
    private String status_raw;

    /**
     * Protected so that CREATOR and subclasses build instances from a Parcel; the read order must
     * mirror writeToParcel.
     */
    protected ActiveBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        img = in.readString();
        cat = in.readString();
        address = in.readString();
        time = in.readString();
        hour = in.readString();
        day = in.readString();
        month = in.readString();
        month_en = in.readString();
        status = in.readString();
        status_raw = in.readString();
    }

    /**
     * Must be a public static final field named CREATOR, because Parcelable unmarshalling looks it
     * up by that name; renaming it breaks rebuilding.
     */
    public static final Creator<ActiveBean> CREATOR = new Creator<ActiveBean>() {
        @Override
        public ActiveBean createFromParcel(Parcel in) {
            return new ActiveBean(in);
        }

        @Override
        public ActiveBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new ActiveBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so unset fields survive the
        // round trip as null.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(cat);
        dest.writeString(address);
        dest.writeString(time);
        dest.writeString(hour);
        dest.writeString(day);
        dest.writeString(month);
        dest.writeString(month_en);
        dest.writeString(status);
        dest.writeString(status_raw);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCat() {
        return cat;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getHour() {
        return hour;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getMonth_en() {
        return month_en;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_raw() {
        return status_raw;
    }
}
