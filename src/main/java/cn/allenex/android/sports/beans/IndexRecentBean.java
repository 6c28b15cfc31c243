/*
 * Carries one home themed-activity block (an id, a title and a list of ActiveBean) as a
 * Parcelable. Fields are written as id, title and then the typed list, and read in that order.
 * Swapping the two string reads would silently exchange id and title, because both are plain
 * strings.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页主题活动：id 用于打开主题活动页 (21021)
 */
public class IndexRecentBean implements Parcelable {

    private String id;
    private String title;
    private List<ActiveBean> list;

    protected IndexRecentBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        // Returns null when the list was written as null.
        list = in.createTypedArrayList(ActiveBean.CREATOR);
    }

    public static final Creator<IndexRecentBean> CREATOR = new Creator<IndexRecentBean>() {
        @Override
        public IndexRecentBean createFromParcel(Parcel in) {
            return new IndexRecentBean(in);
        }

        @Override
        public IndexRecentBean[] newArray(int size) {
            return new IndexRecentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeTypedList(list);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ActiveBean> getList() {
        return list;
    }
}
