/*
 * Parcelable page model for one activity category: three strings, a swiper list of
 * HomeCarouselBean and a week list of ActiviesOfWeekBean. The lists are written with
 * writeTypedList and rebuilt with createTypedArrayList using each element type's CREATOR. Every
 * element type must therefore be Parcelable and keep its own writes and reads in step. All members
 * are read-only through getters.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 分类活动页数据 (21021)：说明、轮播图和按周分组的活动
 */
public class ActiviesCategoryModel implements Parcelable {

    private String title;
    private String sub_title;
    private String desc;
    private List<HomeCarouselBean> swiper;
    private List<ActiviesOfWeekBean> week;

    protected ActiviesCategoryModel(Parcel in) {
        title = in.readString();
        sub_title = in.readString();
        desc = in.readString();
        // createTypedArrayList returns null for a list that was written as null, so swiper and
        // week stay null across the round trip rather than becoming empty.
        swiper = in.createTypedArrayList(HomeCarouselBean.CREATOR);
        week = in.createTypedArrayList(ActiviesOfWeekBean.CREATOR);
    }

    public static final Creator<ActiviesCategoryModel> CREATOR = new Creator<ActiviesCategoryModel>() {
        @Override
        public ActiviesCategoryModel createFromParcel(Parcel in) {
            return new ActiviesCategoryModel(in);
        }

        @Override
        public ActiviesCategoryModel[] newArray(int size) {
            return new ActiviesCategoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order title, sub_title, desc, swiper, week must match the constructor's read
        // order.
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeString(desc);
        dest.writeTypedList(swiper);
        dest.writeTypedList(week);
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getDesc() {
        return desc;
    }

    public List<HomeCarouselBean> getSwiper() {
        return swiper;
    }

    public List<ActiviesOfWeekBean> getWeek() {
        return week;
    }
}
