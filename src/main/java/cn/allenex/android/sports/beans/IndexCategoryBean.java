/*
 * Carries one home activity category (an id, a title and a list of ActiveCategoryBean) as a
 * Parcelable. Fields are written as id, title, list and read back in the same order by the Parcel
 * constructor. The list elements are rebuilt with ActiveCategoryBean.CREATOR, so that class must
 * stay Parcelable.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页活动分类：id 用于打开分类活动页 (21021)
 */
public class IndexCategoryBean implements Parcelable {

    private String id;
    private String title;
    private List<ActiveCategoryBean> list;

    protected IndexCategoryBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        // A list written as null reads back as null, not as an empty list.
        list = in.createTypedArrayList(ActiveCategoryBean.CREATOR);
    }

    public static final Creator<IndexCategoryBean> CREATOR = new Creator<IndexCategoryBean>() {
        @Override
        public IndexCategoryBean createFromParcel(Parcel in) {
            return new IndexCategoryBean(in);
        }

        @Override
        public IndexCategoryBean[] newArray(int size) {
            return new IndexCategoryBean[size];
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

    public List<ActiveCategoryBean> getList() {
        return list;
    }
}
