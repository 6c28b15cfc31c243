/*
 * Holds the views of one row in the home page's booked-class list, so an adapter can fill them
 * without repeated lookups. The constructor passes itself and the row view to ButterKnife, which
 * finds ActiveRecordViewHolder_ViewBinding by class name and assigns every annotated field. The
 * class extends nothing, so whoever creates it must keep the reference itself.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;

/**
 * 说明：主页我的约课列表项viewHolder
 *
 *
 */
public class ActiveRecordViewHolder {

    @BindView(R.id.mIvBookingListIndicator)
    public ImageView mIvBookingListIndicator;
    @BindView(R.id.mIvBookingImage)
    public ImageView mIvBookingImage;
    @BindView(R.id.mTvClassType)
    public TextView mTvClassType;
    @BindView(R.id.mTvBookingStadiumTitle)
    public TextView mTvBookingStadiumTitle;
    /**
     * The field is named mLLBookingBeginTime but bound to the id mLayoutBookingBeginTime, so
     * search by the id when changing the layout.
     */
    @BindView(R.id.mLayoutBookingBeginTime)
    public LinearLayout mLLBookingBeginTime;
    @BindView(R.id.mTvBookingBeginTime)
    public TextView mTvBookingBeginTime;
    @BindView(R.id.mLayoutBookingStadiumName)
    public LinearLayout mLayoutBookingStadiumName;
    @BindView(R.id.mTvBookingStadiumName)
    public TextView mTvBookingStadiumName;
    @BindView(R.id.mLayoutBookingStadiumAddress)
    public LinearLayout mLayoutBookingStadiumAddress;
    @BindView(R.id.mTvBookingStadiumAddress)
    public TextView mTvBookingStadiumAddress;
    @BindView(R.id.mIvCoachHeadPic)
    public ImageView mIvCoachHeadPic;
    @BindView(R.id.mTvCoachName)
    public TextView mTvCoachName;
    @BindView(R.id.mViewLine)
    public View mViewLine;
    @BindView(R.id.mLayoutCoachModel)
    public RelativeLayout mLayoutCoachModel;
    @BindView(R.id.mLayoutMyBookingContainer)
    public RelativeLayout mLayoutMyBookingContainer;
    /**
     * Binding happens once, here: afterwards every field is non-null, or the constructor has
     * thrown because a view was missing or of the wrong class.
     */
    public ActiveRecordViewHolder(View view){
        ButterKnife.bind(this, view);
    }

}
