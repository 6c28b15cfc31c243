/*
 * Holds a template string, a title, a list of ActiveBean items and a list of ActiveCategoryBean
 * items, and moves them through Android Parcels. Both lists are written with writeTypedList and
 * rebuilt with createTypedArrayList through each element type's CREATOR. The write and read orders
 * must therefore stay identical.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecentActiviesModel implements Parcelable {

    private String template;
    private String title;
    private List<ActiveBean> list;
    private List<ActiveCategoryBean> cat_list;

    protected RecentActiviesModel(Parcel in) {
        template = in.readString();
        title = in.readString();
        // A null list comes back as null, while an empty one comes back as an empty ArrayList.
        // list is read before cat_list, matching writeToParcel.
        list = in.createTypedArrayList(ActiveBean.CREATOR);
        cat_list = in.createTypedArrayList(ActiveCategoryBean.CREATOR);
    }

    public static final Creator<RecentActiviesModel> CREATOR = new Creator<RecentActiviesModel>() {
        @Override
        public RecentActiviesModel createFromParcel(Parcel in) {
            return new RecentActiviesModel(in);
        }

        @Override
        public RecentActiviesModel[] newArray(int size) {
            return new RecentActiviesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(template);
        dest.writeString(title);
        // Keep these two calls in this order, since the constructor reads list first and cat_list
        // second.
        dest.writeTypedList(list);
        dest.writeTypedList(cat_list);
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ActiveBean> getList() {
        return list;
    }

    public void setList(List<ActiveBean> list) {
        this.list = list;
    }

    public List<ActiveCategoryBean> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<ActiveCategoryBean> cat_list) {
        this.cat_list = cat_list;
    }
}
