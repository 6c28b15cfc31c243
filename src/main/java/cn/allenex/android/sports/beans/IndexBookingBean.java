/*
 * Carries the home recent-bookings block, a title plus a list of ActiveBean, as a Parcelable.
 * writeToParcel writes the title and then the typed list, and the Parcel constructor reads them
 * back in that order, rebuilding each element with ActiveBean.CREATOR.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页“最近预约”：标题和活动列表
 */
public class IndexBookingBean implements Parcelable {

    private String title;
    private List<ActiveBean> list;

    protected IndexBookingBean(Parcel in) {
        title = in.readString();
        // A list written as null by writeTypedList reads back as null, so getList can return null.
        list = in.createTypedArrayList(ActiveBean.CREATOR);
    }

    public static final Creator<IndexBookingBean> CREATOR = new Creator<IndexBookingBean>() {
        @Override
        public IndexBookingBean createFromParcel(Parcel in) {
            return new IndexBookingBean(in);
        }

        @Override
        public IndexBookingBean[] newArray(int size) {
            return new IndexBookingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(list);
    }

    public String getTitle() {
        return title;
    }

    public List<ActiveBean> getList() {
        return list;
    }
}
