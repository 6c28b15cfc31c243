/*
 * Holds the lists for one choice screen: search tags, carousel, highlight, bottom and main
 * entries. It implements Parcelable so an instance can be written to a Parcel and rebuilt.
 * writeToParcel and the Parcel constructor must handle the five lists in the same order, because a
 * Parcel is read back in the order it was written.
 */
package cn.allenex.android.sports.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.allenex.android.sports.bean.SearchTagBean;
import cn.allenex.android.sports.beans.HomeCarouselBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceData implements Parcelable {


    private List<SearchTagBean> searchTags;
    private List<HomeCarouselBean> carousel;
    private List<HomeCarouselBean> highlight;
    private List<HomeCarouselBean> bottom;
    private List<MainData> main;

    public ChoiceData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * assign data to the wrong list.
     */
    protected ChoiceData(Parcel in) {
        searchTags = in.createTypedArrayList(SearchTagBean.CREATOR);
        carousel = in.createTypedArrayList(HomeCarouselBean.CREATOR);
        highlight = in.createTypedArrayList(HomeCarouselBean.CREATOR);
        bottom = in.createTypedArrayList(HomeCarouselBean.CREATOR);
        // readList fills an existing list rather than returning one, so main must be created
        // before the read.
        main = new ArrayList<MainData>();
        in.readList(main, MainData.class.getClassLoader());
    }

    public static final Creator<ChoiceData> CREATOR = new Creator<ChoiceData>() {
        @Override
        public ChoiceData createFromParcel(Parcel in) {
            return new ChoiceData(in);
        }

        @Override
        public ChoiceData[] newArray(int size) {
            return new ChoiceData[size];
        }
    };

    public List<HomeCarouselBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<HomeCarouselBean> carousel) {
        this.carousel = carousel;
    }

    public List<HomeCarouselBean> getHighlight() {
        return highlight;
    }

    public void setHighlight(List<HomeCarouselBean> highlight) {
        this.highlight = highlight;
    }

    public List<HomeCarouselBean> getBottom() {
        return bottom;
    }

    public void setBottom(List<HomeCarouselBean> bottom) {
        this.bottom = bottom;
    }

    public List<MainData> getMain() {
        return main;
    }

    public void setMain(List<MainData> main) {
        this.main = main;
    }

    public List<SearchTagBean> getSearchTags() {
        return searchTags;
    }

    public void setSearchTags(List<SearchTagBean> searchTags) {
        this.searchTags = searchTags;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(searchTags);
        parcel.writeTypedList(carousel);
        parcel.writeTypedList(highlight);
        parcel.writeTypedList(bottom);
        // main uses writeList, not writeTypedList, so each element is written with its type,
        // matching the readList call that resolves MainData through its class loader.
        parcel.writeList(main);
    }
}
