/*
 * Bundles five sections (info, swiper, recent, cat_list and theme_act) and moves them through
 * Android Parcels, handing each nested bean to its own Parcelable code. writeToParcel and the
 * Parcel constructor must list the sections in the same order, because the parcel holds them by
 * position only.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IndexModel implements Parcelable {

    private IndexTitleBean info;
    private List<HomeCarouselBean> swiper;
    private IndexBookingBean recent;
    private IndexCategoryBean cat_list;
    private IndexRecentBean theme_act;

    /**
     * The order here mirrors writeToParcel exactly: info, swiper, recent, cat_list, then
     * theme_act.
     */
    protected IndexModel(Parcel in) {
        info = in.readParcelable(IndexTitleBean.class.getClassLoader());
        // Each carousel element is rebuilt through HomeCarouselBean.CREATOR, and a list written as
        // null by writeTypedList reads back as null.
        swiper = in.createTypedArrayList(HomeCarouselBean.CREATOR);
        recent = in.readParcelable(IndexRecentBean.class.getClassLoader());
        cat_list = in.readParcelable(IndexCategoryBean.class.getClassLoader());
        theme_act = in.readParcelable(IndexRecentBean.class.getClassLoader());
    }

    public static final Creator<IndexModel> CREATOR = new Creator<IndexModel>() {
        @Override
        public IndexModel createFromParcel(Parcel in) {
            return new IndexModel(in);
        }

        @Override
        public IndexModel[] newArray(int size) {
            return new IndexModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its data, so a null section
        // reads back as null instead of failing.
        dest.writeParcelable(info, flags);
        dest.writeTypedList(swiper);
        dest.writeParcelable(recent, flags);
        dest.writeParcelable(cat_list, flags);
        dest.writeParcelable(theme_act, flags);
    }

    public IndexTitleBean getInfo() {
        return info;
    }

    public void setInfo(IndexTitleBean info) {
        this.info = info;
    }

    public List<HomeCarouselBean> getSwiper() {
        return swiper;
    }

    public void setSwiper(List<HomeCarouselBean> swiper) {
        this.swiper = swiper;
    }

    public IndexBookingBean getRecent() {
        return recent;
    }

    public void setRecent(IndexBookingBean recent) {
        this.recent = recent;
    }

    public IndexCategoryBean getCat_list() {
        return cat_list;
    }

    public void setCat_list(IndexCategoryBean cat_list) {
        this.cat_list = cat_list;
    }

    public IndexRecentBean getTheme_act() {
        return theme_act;
    }

    public void setTheme_act(IndexRecentBean theme_act) {
        this.theme_act = theme_act;
    }
}
