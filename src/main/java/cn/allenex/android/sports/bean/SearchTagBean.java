/*
 * Hot-search tag with two ways of transport. As a Parcelable it writes id then name, and as a
 * Serializable it can be stored inside other serializable objects.
 */
package cn.allenex.android.sports.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 热门搜索标签 {id, name}；ChoiceData 以 Parcelable 写入/读出；LemonSearchBean 为 Serializable，所以它也必须是
 */
public class SearchTagBean implements Parcelable, Serializable {
    private String id;
    private String name;

    /**
     * Reads in the same order that writeToParcel writes; swapping either pair would put the name
     * into id.
     */
    protected SearchTagBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Android uses this creator to rebuild single tags and arrays of tags from a Parcel.
     */
    public static final Creator<SearchTagBean> CREATOR = new Creator<SearchTagBean>() {
        @Override
        public SearchTagBean createFromParcel(Parcel in) {
            return new SearchTagBean(in);
        }

        @Override
        public SearchTagBean[] newArray(int size) {
            return new SearchTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
