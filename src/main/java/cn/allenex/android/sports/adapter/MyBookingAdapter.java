/*
 * Fills booking rows from BookingActiveBean items on top of BaseListViewAdapter. Each row takes
 * its views from CommonViewHolder by id and loads the booking image. It shows the title, a
 * date-time-weekday line, and an optional note, gym name and gym address. It then chooses between
 * the coach block and a divider line, and sets margins by position. mContext and mDatas come from
 * the base class, and mDatas supplies the list size used for the last-row check.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.beans.BookingActiveBean;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class MyBookingAdapter extends BaseListViewAdapter<BookingActiveBean> {

    public MyBookingAdapter(Context context, List<BookingActiveBean> activeData) {
        super(context, activeData, R.layout.activity_home_mine_my_booking_list_item);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, BookingActiveBean bookingBean) {

        ImageView ivBookingListIndicator = viewHolder.getView(R.id.mIvBookingListIndicator);
        ImageView ivBookingImage = viewHolder.getView(R.id.mIvBookingImage);
        TextView tvClassType = viewHolder.getView(R.id.mTvClassType);
        TextView tvBookingStadiumTitle = viewHolder.getView(R.id.mTvBookingStadiumTitle);
        LinearLayout layoutBookingBeginTime = viewHolder.getView(R.id.mLayoutBookingBeginTime);
        TextView tvBookingBeginTime = viewHolder.getView(R.id.mTvBookingBeginTime);
        LinearLayout layoutBookingStadiumName = viewHolder.getView(R.id.mLayoutBookingStadiumName);
        TextView tvBookingStadiumName = viewHolder.getView(R.id.mTvBookingStadiumName);
        LinearLayout layoutBookingStadiumAddress = viewHolder.getView(R.id.mLayoutBookingStadiumAddress);
        TextView tvBookingStadiumAddress = viewHolder.getView(R.id.mTvBookingStadiumAddress);
        ImageView mIvCoachHeadPic = viewHolder.getView(R.id.mIvCoachHeadPic);
        TextView mTvCoachName = viewHolder.getView(R.id.mTvCoachName);
        View view_line = viewHolder.getView(R.id.mViewLine);
        RelativeLayout mLayoutCoachModel = viewHolder.getView(R.id.mLayoutCoachModel);
        RelativeLayout layoutMyBookingContainer = viewHolder.getView(R.id.mLayoutMyBookingContainer);

        ImageGlideUtil.getInstance().load(ivBookingImage, bookingBean.getImage(), R.mipmap.lemon_big_default);

        tvClassType.setText(bookingBean.getTitle());
        // The time line is date, one space, time, two spaces, then Utility.getWeek(date, true);
        // with date D and time T this gives "D T  W", where W is that method's result for D.
        tvBookingBeginTime.setText(bookingBean.getDate() + " " + bookingBean.getTime() + "  " + Utility.getWeek(bookingBean.getDate(), true));
        // A null or empty note hides the stadium title view, so the note is the only thing that
        // text view ever shows.
        if (TextUtils.isEmpty(bookingBean.getNote())) {
            tvBookingStadiumTitle.setVisibility(View.GONE);
        } else {
            tvBookingStadiumTitle.setText(bookingBean.getNote());
            tvBookingStadiumTitle.setVisibility(View.VISIBLE);
        }
        // getGyminfo() is dereferenced here and below without a check, so every bean must carry
        // gym info or this throws NullPointerException.
        if (TextUtils.isEmpty(bookingBean.getGyminfo().getName())) {
            layoutBookingStadiumName.setVisibility(View.GONE);
        } else {
            tvBookingStadiumName.setText(bookingBean.getGyminfo().getName());
            layoutBookingStadiumName.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bookingBean.getGyminfo().getAddress())) {
            layoutBookingStadiumAddress.setVisibility(View.GONE);
        } else {
            tvBookingStadiumAddress.setText(bookingBean.getGyminfo().getAddress());
            layoutBookingStadiumAddress.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only position 0 gets a 30 dp top margin; all rows get 30 dp on the left and right.
        if (viewHolder.getPosition() == 0) {
            layoutParams.setMargins(Utility.dip2px(mContext, 30), Utility.dip2px(mContext, 30), Utility.dip2px(mContext, 30), 0);
        } else {
            layoutParams.setMargins(Utility.dip2px(mContext, 30), 0, Utility.dip2px(mContext, 30), 0);
        }
        //教练数据
        if (bookingBean.getTrainerInfo() != null) {
            // With trainer info present, the coach block is shown with a circular head picture and
            // the divider is hidden, whatever the row's position.
            mLayoutCoachModel.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.GONE);
            ImageGlideUtil.getInstance().setCircleImageView(mContext, bookingBean.getTrainerInfo().getHeadpic(), mIvCoachHeadPic);
            mTvCoachName.setText(bookingBean.getTrainerInfo().getName());
        } else {
            mLayoutCoachModel.setVisibility(View.GONE);
            // The VISIBLE set here is immediately overridden by the branch below.
            view_line.setVisibility(View.VISIBLE);
            // Without trainer info, the divider separates rows and is hidden on the last row; with
            // 3 items, positions 0 and 1 show it and position 2 hides it. A one-item list
            // satisfies both tests at position 0.
            if (mDatas.size() == 1 || viewHolder.getPosition() == mDatas.size() - 1) {
                view_line.setVisibility(View.GONE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }
        }

        // The margins chosen above are applied to the container only after all content and
        // visibility are set.
        layoutMyBookingContainer.setLayoutParams(layoutParams);
    }
}
