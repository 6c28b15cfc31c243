/*
 * A Parcelable with no state: writing it adds nothing to the Parcel and reading it consumes
 * nothing. Because both sides are empty they stay in step, and any added field must be written and
 * read in the same order.
 */
package cn.allenex.android.sports.http.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ChoiceData.main 的元素。ChoiceData 用 writeList/readList 打包，所以须为 Parcelable；调用方不读取字段。
 */
public class MainData implements Parcelable {

    public MainData() {
    }

    protected MainData(Parcel in) {
    }

    public static final Creator<MainData> CREATOR = new Creator<MainData>() {
        @Override
        public MainData createFromParcel(Parcel in) {
            return new MainData(in);
        }

        @Override
        public MainData[] newArray(int size) {
            return new MainData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
