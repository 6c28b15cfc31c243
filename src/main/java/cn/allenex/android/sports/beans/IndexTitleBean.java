/*
 * Carries the home title bar's text and logo as a Parcelable. writeToParcel writes title and then
 * logo, and the Parcel constructor reads them in that order. Both are strings, so a change in
 * order would not fail; it would swap the two values.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页标题栏：标题和 logo
 */
public class IndexTitleBean implements Parcelable {

    private String title;
    private String logo;

    protected IndexTitleBean(Parcel in) {
        title = in.readString();
        logo = in.readString();
    }

    public static final Creator<IndexTitleBean> CREATOR = new Creator<IndexTitleBean>() {
        @Override
        public IndexTitleBean createFromParcel(Parcel in) {
            return new IndexTitleBean(in);
        }

        @Override
        public IndexTitleBean[] newArray(int size) {
            return new IndexTitleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(logo);
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
