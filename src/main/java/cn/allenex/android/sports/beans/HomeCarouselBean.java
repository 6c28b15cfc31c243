/*
 * Carries one home carousel slide and makes it passable between Android components as a
 * Parcelable. The Parcel constructor reads img, link and name in exactly the order writeToParcel
 * writes them, so any new field must be added at the same position in both, or values shift into
 * the wrong fields.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轮播图：img 为图片，link 为点击打开的网页，name 为该网页的标题。
 */
public class HomeCarouselBean implements Parcelable {

    private String img;
    private String link;
    private String name;

    public HomeCarouselBean() {
    }

    /**
     * Reads in write order; a null written by writeString comes back as null.
     */
    protected HomeCarouselBean(Parcel in) {
        img = in.readString();
        link = in.readString();
        name = in.readString();
    }

    public static final Creator<HomeCarouselBean> CREATOR = new Creator<HomeCarouselBean>() {
        @Override
        public HomeCarouselBean createFromParcel(Parcel in) {
            return new HomeCarouselBean(in);
        }

        @Override
        public HomeCarouselBean[] newArray(int size) {
            return new HomeCarouselBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(link);
        dest.writeString(name);
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
