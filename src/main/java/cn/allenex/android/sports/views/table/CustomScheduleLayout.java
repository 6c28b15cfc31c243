/*
 * Builds a scrollable booking table from a BookingTimeEntity: a fixed time column on the left, a
 * horizontally scrolling date header on top, and a grid in which a value of 1 marks a bookable
 * cell. The caller sets the entity, the outer ScrollView and the trainer position, then calls
 * loadSchedule, which rebuilds all child views. The grid body and the date header scroll each
 * other horizontally so their columns stay aligned. Arrow images rotate as the inner scroll views
 * report reaching an edge. Tapping a bookable cell records its row and column and calls
 * clearOtherItemStatus, which toggles that cell, resets the other cells and reports through
 * ClickTextItemCallBack.
 */
package cn.allenex.android.sports.views.table;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.reservation.BookingTimeEntity;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.CustomDateTimeHeader;


public class CustomScheduleLayout extends FrameLayout {


    /**
     * Cell size in pixels. These fields are static, so every instance shares them and each init
     * call overwrites them. Every time, date, corner and grid cell uses this size, which keeps
     * rows and columns lined up.
     */
    private static int TEXT_WEIGHT = 0;
    private static int TEXT_HEIGHT = 0;
    private BookingTimeEntity mReservationEntity;

    private ScrollView mBookingSvContainer;
    /**
     * Passed unchanged to ClickTextItemCallBack. It stays -1 unless setTrainerPosition is called.
     */
    private int mTrainerPosition = -1;

    /**
     * Both are -1 when nothing is selected. A cell's click listener sets them, and
     * clearOtherItemStatus resets them when the same cell is tapped a second time.
     */
    private int mRow = -1;// 当前选择的ITEm的Row 标识
    private int mColumn = -1;// 当前选择的ITEm的 Column

    private ClickTextItemCallBack mClickTextItemListener;

    public CustomScheduleLayout(Context context) {
        super(context);

        init(context);

    }

    public CustomScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public CustomScheduleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    public void setClickTextItemListener(ClickTextItemCallBack mClickTextItemListener) {
        this.mClickTextItemListener = mClickTextItemListener;
    }

    /**
     * Receives the trainer position and the selected row and column. Row and column are both -1
     * after a selection has been cleared.
     */
    public interface ClickTextItemCallBack {
        void clickItem(int trainerPosition, int row, int column);
    }

    /**
     * Four cells span the first value from Utility.initScreenSize minus 30 dp. If that value is
     * 1080 and 30 dp converts to 90, each cell is (1080 - 90) / 4 = 247 px wide after integer
     * division. Every cell is 50 dp high.
     */
    public void init(Context context) {
        //计算每个Item 的宽度
        TEXT_WEIGHT = (Utility.initScreenSize(context)[0] - Utility.dip2px(context, 30)) / 4;
        TEXT_HEIGHT = Utility.dip2px(context, 50);
    }

    /**
     * mReservationEntity is read with no null check, so setReservationEntity must be called before
     * this method. Calling it again replaces the previous table, because removeAllViews runs
     * before any new view is added.
     */
    public void loadSchedule(Context context) {
        LogUtil.e("TAG","weight: "+TEXT_WEIGHT+" Height:"+TEXT_HEIGHT);
        //总布局
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dip2px(context, 300)));
        //容器布局
        LinearLayout llMainLayout = new LinearLayout(context);
        llMainLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Utility.dip2px(context, 15);
        llMainLayout.setLayoutParams(layoutParams);
        llMainLayout.setBackgroundResource(R.drawable.table_border_style);

        //时间滚动条件标记布局
        final ImageView mIvTimeIndicator = new ImageView(context);
        FrameLayout.LayoutParams layoutTimeIndicator = new FrameLayout.LayoutParams(Utility.dip2px(context, 10), Utility.dip2px(context, 8));
        layoutTimeIndicator.leftMargin = layoutTimeIndicator.bottomMargin = Utility.dip2px(context, 5);
        layoutTimeIndicator.gravity = Gravity.BOTTOM | GravityCompat.START;
        mIvTimeIndicator.setLayoutParams(layoutTimeIndicator);
        mIvTimeIndicator.setImageResource(R.mipmap.jiantou);
        // The time arrow starts at 90 degrees. The bottom-scroll listener below switches it
        // between 90 and 270.
        mIvTimeIndicator.setRotation(90f);
        //日期滚动条件标记布局
        final ImageView mIvDateIndicator = new ImageView(context);
        FrameLayout.LayoutParams layoutDateIndicator = new FrameLayout.LayoutParams(Utility.dip2px(context, 10), Utility.dip2px(context, 8));
        layoutDateIndicator.topMargin = Utility.dip2px(context, 50);
        layoutDateIndicator.rightMargin = Utility.dip2px(context, 5);
        layoutDateIndicator.gravity = Gravity.END | Gravity.TOP;
        mIvDateIndicator.setLayoutParams(layoutDateIndicator);
        mIvDateIndicator.setImageResource(R.mipmap.jiantou);

        // Each arrow shows only when its content overflows: more than five time rows, or more than
        // three dates. For example, four dates hide the date arrow.
        if (mReservationEntity.getTime() != null && mReservationEntity.getTime().size() > 5) {
            mIvTimeIndicator.setVisibility(VISIBLE);
        } else {
            mIvTimeIndicator.setVisibility(GONE);
        }

        if (mReservationEntity.getDate() != null && mReservationEntity.getDate().size() > 3) {
            mIvDateIndicator.setVisibility(VISIBLE);
        } else {
            mIvDateIndicator.setVisibility(GONE);
        }
        removeAllViews();
        //item的可滑动布局
        final InnerHScrollView mItemRoom = new InnerHScrollView(context);
        //Item的可滑动布局自容器，内部包含多行文本框
        final LinearLayout VLayout = new LinearLayout(context);
        // clearOtherItemStatus casts each child of this container to LinearLayout and each
        // grandchild to TextView. Only rows of TextViews may therefore be added here.
        VLayout.setId(R.id.schedule_booking_layout_container);
        VLayout.setOrientation(LinearLayout.VERTICAL);

        // This return comes after removeAllViews, so an entity with no content leaves the layout
        // empty, with neither arrow attached.
        if (mReservationEntity.getContent() == null || mReservationEntity.getContent().size() == 0) {
            return;
        }

        for (int i = 0; i < mReservationEntity.getContent().size(); i++) {
            LinearLayout HLayout = new LinearLayout(context);
            HLayout.setGravity(Gravity.CENTER_VERTICAL);  //将row内的item 居中
            // Each content row must be a List of Integer; reading a cell throws ClassCastException
            // otherwise.
            for (int j = 0; j < mReservationEntity.getContent().get(i).size(); j++) {

                // The loop counters keep changing, so the click listener captures these final
                // copies to record this cell's own row and column.
                final int x = i;
                final int y = j;

                final TextView tvItem = new TextView(context);
                tvItem.setGravity(Gravity.CENTER);
                //TextView 点击事件
                if (mReservationEntity.getContent().get(i).get(j) == 1) {
                    tvItem.setClickable(true);
                    tvItem.setBackgroundResource(R.drawable.table_textview_bgwhite_border_style);
                    tvItem.setText("可以预约");
                    tvItem.setTextSize(11);
                    tvItem.setTextColor(ContextCompat.getColor(context, R.color.new_basecolor_textcolor));
                    tvItem.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Row and column are stored before clearOtherItemStatus runs, because
                            // that method finds the tapped cell by comparing each position with
                            // mRow and mColumn.
                            mRow = x;
                            mColumn = y;

                            clearOtherItemStatus(VLayout);

                        }
                    });
                } else {
                    tvItem.setBackgroundResource(R.drawable.table_textview_bggray_border_style);
                    tvItem.setClickable(false);
                }

                HLayout.addView(tvItem, new LinearLayout.LayoutParams(TEXT_WEIGHT, TEXT_HEIGHT));
            }

            VLayout.addView(HLayout);
        }

        mItemRoom.addView(VLayout);

        // 创建垂直布局
        final InnerVScrollView vScroll = new InnerVScrollView(context);
        // Hands the outer ScrollView to the inner vertical scroller. It is null unless
        // setBookingSvContainer ran before loadSchedule.
        vScroll.parentScrollView = mBookingSvContainer;

        final LinearLayout lltResult = new LinearLayout(context);//时间日期横向布局
        final LinearLayout leftContainer = new LinearLayout(context);// 时间纵列表布局
        leftContainer.setOrientation(LinearLayout.VERTICAL);

        // Nothing is attached to this layout unless the time list and the date list below are both
        // non-empty. Otherwise the grid is built but never added.
        if (mReservationEntity.getTime() != null && mReservationEntity.getTime().size() > 0) {
            for (int i = 0; i < mReservationEntity.getTime().size(); i++) {// 添加左边时间

                TextItem tv = new TextItem(context);
                tv.setClickable(false);
                tv.setBackgroundResource(R.drawable.table_textview_bgwhite_border_style);
                tv.setTextColor(ContextCompat.getColor(context, R.color.new_basecolor_textcolor));
                tv.setText(mReservationEntity.getTime().get(i));
                tv.setGravity(Gravity.CENTER);
                leftContainer.addView(tv, new LinearLayout.LayoutParams(TEXT_WEIGHT, TEXT_HEIGHT));
            }

            // The time column and the grid body sit side by side inside the vertical scroller.
            // Scrolling vertically moves both together, while only the grid scrolls horizontally.
            lltResult.addView(leftContainer);
            lltResult.addView(mItemRoom);

            vScroll.addView(lltResult);

            // 最上面的日期布局
            final LinearLayout topLayout = new LinearLayout(context);
            final InnerHScrollView mDateItem = new InnerHScrollView(context);

            LinearLayout dateRoom = new LinearLayout(context);//date Row
            if (mReservationEntity.getDate() != null && mReservationEntity.getDate().size() > 0) {
                for (int i = 0; i < mReservationEntity.getDate().size(); i++) {
                    TextItem tv = new TextItem(context);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.new_basecolor_textcolor));
                    // The year and date lists are read at the same index, so the year list needs
                    // at least as many entries as the date list. The joined year and date string
                    // goes to Utility.getWeekEnglish, and its result is shown under the date.
                    String tempDate = mReservationEntity.getYear().get(i) + "." + mReservationEntity.getDate().get(i);
                    tv.setText(mReservationEntity.getDate().get(i) + "\n" + Utility.getWeekEnglish(tempDate));

                    tv.setClickable(false);
                    tv.setGravity(Gravity.CENTER);
                    tv.setBackgroundResource(R.drawable.table_textview_blue_bottom_border_style);
                    dateRoom.addView(tv, new LinearLayout.LayoutParams(TEXT_WEIGHT, TEXT_HEIGHT));
                }
                mDateItem.addView(dateRoom);

                // date text empty layout
                CustomDateTimeHeader viewLayout = new CustomDateTimeHeader(context);
                viewLayout.setWidth(TEXT_WEIGHT);
                viewLayout.setHeight(TEXT_HEIGHT);
                viewLayout.invalidate();
                viewLayout.setBackgroundResource(R.drawable.table_textview_blue_bottom_border_style);
                topLayout.addView(viewLayout, new LinearLayout.LayoutParams(TEXT_WEIGHT, TEXT_HEIGHT));

                topLayout.addView(mDateItem);// date row container

                llMainLayout.addView(topLayout);
                llMainLayout.addView(vScroll);

                // The main layout is added first and the two arrows after it, so the FrameLayout
                // draws the arrows on top of the table.
                addView(llMainLayout);

                addView(mIvTimeIndicator);
                addView(mIvDateIndicator);
                // add scroll listener
                mItemRoom.setListener(new InnerScrollChangedListener() {
                    @Override
                    public void onScrollChanged(InnerHScrollView v, int l, int t, int oldl, int oldt) {
                        mDateItem.scrollTo(l, t);
                    }
                });

                mDateItem.setListener(new InnerScrollChangedListener() {
                    @Override
                    public void onScrollChanged(InnerHScrollView v, int l, int t, int oldl, int oldt) {
                        mItemRoom.scrollTo(l, t);
                    }
                });

                vScroll.setOnScrollToBottomListener(new InnerVScrollView.OnScrollToBottomListener() {
                    @Override
                    public void onScrollBottomListener(int tag) {
                        // A tag of 0 turns the time arrow to 270 degrees. Any other tag restores
                        // 90 degrees.
                        if (tag == 0) {
                            mIvTimeIndicator.setRotation(270f);
                        } else {
                            mIvTimeIndicator.setRotation(90f);
                        }
                    }
                });

                mDateItem.setOnScrollToRightListener(new InnerHScrollView.OnScrollToRightListener() {
                    @Override
                    public void onScrollRightListener(boolean where) {
                        // true turns the date arrow to 180 degrees, and false returns it to 0.
                        if (where) {
                            mIvDateIndicator.setRotation(180f);
                        } else {
                            mIvDateIndicator.setRotation(0f);
                        }
                    }
                });
            }
        }
    }

    public void setReservationEntity(BookingTimeEntity mReservationEntity) {
        this.mReservationEntity = mReservationEntity;
    }

    public void setBookingSvContainer(ScrollView mBookingSvContainer) {
        this.mBookingSvContainer = mBookingSvContainer;
    }

    public void setTrainerPosition(int mTrainerPosition) {
        this.mTrainerPosition = mTrainerPosition;
    }

    /**
     * Walks every cell of VLayout and compares its position with mRow and mColumn. The tapped
     * bookable cell toggles between the available and the selected look, and every other bookable
     * cell is reset to available, so at most one cell looks selected. Tapping cell (2, 1) once
     * selects it and reports (trainer, 2, 1). Tapping it again clears it, resets mRow and mColumn,
     * and reports (trainer, -1, -1).
     */
    public void clearOtherItemStatus(LinearLayout VLayout) {

        for (int i = 0; i < VLayout.getChildCount(); i++) {
            LinearLayout HLayout = (LinearLayout) VLayout.getChildAt(i);
            for (int j = 0; j < HLayout.getChildCount(); j++) {
                TextView tv = (TextView) HLayout.getChildAt(j);
                // The tapped cell is found by its position and a value of 1. Its current state is
                // read from its label text, so the compared text must match the label set in the
                // else branch.
                if (i == mRow && j == mColumn && mReservationEntity.getContent().get(i).get(j) == 1) {//当前点击的item
                    if (tv.getText().equals("我的选择")) {
                        mRow = -1;// 重置当前点击item
                        mColumn = -1;
                        // back to original state
                        tv.setClickable(true);
                        tv.setBackgroundResource(R.drawable.table_textview_bgwhite_border_style);
                        tv.setText("可以预约");
                        tv.setTextSize(11);
                        tv.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
                    } else {
                        tv.setBackgroundColor(getResources().getColor(R.color.project_theme_color));
                        tv.setTextColor(getResources().getColor(R.color.white));
                        tv.setText("我的选择");
                        tv.setTextSize(13);
                    }

                    // Fires only for the tapped cell, once per click, after mRow and mColumn
                    // already hold the new state.
                    if (mClickTextItemListener != null) {
                        mClickTextItemListener.clickItem(mTrainerPosition, mRow, mColumn);
                    }
                } else{
                    // Cells whose value is not 1 are left untouched and keep their gray
                    // background.
                    if (mReservationEntity.getContent().get(i).get(j) == 1) {
                        tv.setClickable(true);
                        tv.setBackgroundResource(R.drawable.table_textview_bgwhite_border_style);
                        tv.setText("可以预约");
                        tv.setTextSize(11);
                        tv.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
                    }
                }
            }
        }

    }
}
