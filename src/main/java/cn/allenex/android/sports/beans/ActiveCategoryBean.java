/*
 * Parcelable holder for one activity category tile with three strings, id, title and img.
 * writeToParcel writes them in that order, and the Parcel constructor reads them back in the same
 * order. CREATOR rebuilds single instances and arrays. Any new field needs a matching write and
 * read at the same position.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动分类（首页和俱乐部活动页的分类列表 cat_list 的一项）。
 * No screen in the tree reads its members; id/title/img follow api.md for the
 * missing IndexChildViewUtils that shows these tiles.
 */
public class ActiveCategoryBean implements Parcelable {

    private String id;
    private String title;
    private String img;

    protected ActiveCategoryBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        img = in.readString();
    }

    public static final Creator<ActiveCategoryBean> CREATOR = new Creator<ActiveCategoryBean>() {
        @Override
        public ActiveCategoryBean createFromParcel(Parcel in) {
            return new ActiveCategoryBean(in);
        }

        @Override
        public ActiveCategoryBean[] newArray(int size) {
            return new ActiveCategoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the layout in the Parcel. Because all three values are strings, a
        // reordered write without a matching read swaps values silently instead of failing.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(img);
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
}
