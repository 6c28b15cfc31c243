/*
 * Groups a title, a list of HomeCarouselBean items, one ActiveDetailInfoBean record, three contact
 * and booking strings, and a booking_can flag. Instances travel through Android Parcels.
 * writeToParcel and the Parcel constructor handle the same seven values in the same order, and
 * each nested bean is written and read by its own Parcelable code.
 */
package cn.allenex.android.sports.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActiveDetailModel implements Parcelable {

    private String title;
    private List<HomeCarouselBean> swiper;
    private ActiveDetailInfoBean record;
    private String contact_title;
    private String contact_number;
    private String booking_title;
    private boolean booking_can;

    /**
     * Reads in exactly the order writeToParcel writes: title, swiper, record, the three strings,
     * then the flag. Changing only one side misaligns everything after the change.
     */
    protected ActiveDetailModel(Parcel in) {
        title = in.readString();
        // Pairs with writeTypedList, rebuilding each element through HomeCarouselBean.CREATOR. A
        // list written as null comes back as null rather than as an empty list.
        swiper = in.createTypedArrayList(HomeCarouselBean.CREATOR);
        // The class loader lets readParcelable find ActiveDetailInfoBean's CREATOR from the class
        // name stored in the parcel. A null record reads back as null.
        record = in.readParcelable(ActiveDetailInfoBean.class.getClassLoader());
        contact_title = in.readString();
        contact_number = in.readString();
        booking_title = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        booking_can = in.readByte() != 0;
    }

    public static final Creator<ActiveDetailModel> CREATOR = new Creator<ActiveDetailModel>() {
        @Override
        public ActiveDetailModel createFromParcel(Parcel in) {
            return new ActiveDetailModel(in);
        }

        @Override
        public ActiveDetailModel[] newArray(int size) {
            return new ActiveDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(swiper);
        // Passes flags on to the nested record's own writeToParcel.
        dest.writeParcelable(record, flags);
        dest.writeString(contact_title);
        dest.writeString(contact_number);
        dest.writeString(booking_title);
        dest.writeByte((byte) (booking_can ? 1 : 0));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HomeCarouselBean> getSwiper() {
        return swiper;
    }

    public void setSwiper(List<HomeCarouselBean> swiper) {
        this.swiper = swiper;
    }

    public ActiveDetailInfoBean getRecord() {
        return record;
    }

    public void setRecord(ActiveDetailInfoBean record) {
        this.record = record;
    }

    public String getContact_title() {
        return contact_title;
    }

    public void setContact_title(String contact_title) {
        this.contact_title = contact_title;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getBooking_title() {
        return booking_title;
    }

    public void setBooking_title(String booking_title) {
        this.booking_title = booking_title;
    }

    public boolean isBooking_can() {
        return booking_can;
    }

    public void setBooking_can(boolean booking_can) {
        this.booking_can = booking_can;
    }
}
