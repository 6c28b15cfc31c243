/*
 * Parcelable group of activities under one title and time string. The nested ActiveBean items are
 * written and read as a typed list, and the write order title, time, list must equal the read
 * order in the Parcel constructor.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 分类活动页中一周（或一天）的活动分组
 */
public class ActiviesOfWeekBean implements Parcelable {

    private String title;
    private String time;
    private List<ActiveBean> list;

    protected ActiviesOfWeekBean(Parcel in) {
        title = in.readString();
        time = in.readString();
        // Each ActiveBean is rebuilt through ActiveBean.CREATOR, so ActiveBean's own field order
        // governs the nested data; a null list comes back as null.
        list = in.createTypedArrayList(ActiveBean.CREATOR);
    }

    public static final Creator<ActiviesOfWeekBean> CREATOR = new Creator<ActiviesOfWeekBean>() {
        @Override
        public ActiviesOfWeekBean createFromParcel(Parcel in) {
            return new ActiviesOfWeekBean(in);
        }

        @Override
        public ActiviesOfWeekBean[] newArray(int size) {
            return new ActiviesOfWeekBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(time);
        dest.writeTypedList(list);
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public List<ActiveBean> getList() {
        return list;
    }
}
