/*
 * Builds a scrollable training table from a TrainingCourseEntity: a fixed title cell and a fixed
 * column of project names, with a horizontally scrolling row of group names above a horizontally
 * scrolling grid of content cells. setCourseEntity must run before loadSchedule, which reads the
 * entity without a null check and rebuilds every child view. The two scrolling parts are
 * InnerHScrollViews that copy each other's horizontal offset, so each group name stays over its
 * column. A small arrow in the top-end corner shows only when there are more than two groups, and
 * it flips when the header row reaches its right edge.
 */
package cn.allenex.android.sports.views.table;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import cn.allenex.android.sports.bean.TrainingCourseEntity;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.Utility;

public class CustomTrainingCourseLayout extends FrameLayout {
    private TrainingCourseEntity mTrainingCourseEntity;
    private ScrollView mScrollContainer;

    //矩形的宽度
    private static int TEXT_WEIGHT;
    //矩形的高度
    private static int TEXT_HEIGHT;
    /**
     * Header cell height, 50dp in pixels; like the two sizes above it, this field is static, so
     * every instance shares it and the last init call sets it for all of them.
     */
    private static int TEXT_HEAD_HEIGHT;

    public CustomTrainingCourseLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomTrainingCourseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTrainingCourseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * Works out the cell sizes: the width is the first value from Utility.initScreenSize, minus
     * 34dp, split in three. For example, if that value is 1080 and 34dp comes to 102 px, each cell
     * is (1080 - 102) / 3 = 326 px wide, so three cells fill a row.
     */
    public void init(Context context) {
        TEXT_WEIGHT = (Utility.initScreenSize(context)[0] - Utility.dip2px(context, 34)) / 3;
        TEXT_HEIGHT = Utility.dip2px(context, 35);
        TEXT_HEAD_HEIGHT = Utility.dip2px(context, 50);
        // 0 is a fully transparent ARGB color.
        this.setBackgroundColor(0);
    }

    /**
     * Rebuilds the whole table from the current entity. Views are added to this frame only when
     * the content, project and group lists are all non-empty; in any other case the frame is left
     * with no children.
     */
    public void loadSchedule(Context context) {
        LogUtil.e("TAG", "weight: " + TEXT_WEIGHT + " Height:" + TEXT_HEIGHT);
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = Utility.dip2px(context, 15);
        layoutParams.leftMargin = Utility.dip2px(context, 4);
        layoutParams.rightMargin = Utility.dip2px(context, 4);
        layout.setLayoutParams(layoutParams);

        final ImageView mIvDateIndicator = new ImageView(context);

        // An 8x6dp arrow pinned to the top-end corner, 23dp down, so it sits inside the 50dp
        // header row.
        LayoutParams indicatorParams = new LayoutParams(Utility.dip2px(context, 8F), Utility.dip2px(context, 6F));
        indicatorParams.topMargin = Utility.dip2px(context, 23);
        indicatorParams.rightMargin = Utility.dip2px(context, 10);
        indicatorParams.gravity = Gravity.TOP | Gravity.END;
        mIvDateIndicator.setLayoutParams(indicatorParams);
        mIvDateIndicator.setImageResource(R.mipmap.jiantou);

        // The title cell plus two group cells already take three thirds of the width, so the arrow
        // hints at hidden columns only when there is a third group or more.
        if (mTrainingCourseEntity.getGroup() != null && mTrainingCourseEntity.getGroup().size() > 2) {
            mIvDateIndicator.setVisibility(VISIBLE);
        } else {
            mIvDateIndicator.setVisibility(GONE);
        }
        // Clears the old table before the content check, so an entity with no content leaves this
        // view empty.
        this.removeAllViews();

        final InnerHScrollView mItemRoom = new InnerHScrollView(context);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setId(R.id.schedule_booking_layout_container);

        contentLayout.setOrientation(LinearLayout.VERTICAL);
        if (mTrainingCourseEntity.getContent() == null || mTrainingCourseEntity.getContent().size() == 0)
            return;
        // Each inner content list becomes one horizontal row of TEXT_WEIGHT by TEXT_HEIGHT cells;
        // each row uses its own length, so rows may differ in length.
        for (int i = 0; i < mTrainingCourseEntity.getContent().size(); i++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            for (int j = 0; j < mTrainingCourseEntity.getContent().get(i).size(); j++) {
                View itemView = View.inflate(context, R.layout.table_training_course_content_text, null);
                TextView txtContent = UIHelper.getView(itemView, R.id.training_course_content_title);
                UIHelper.getView(itemView, R.id.view_line);
                txtContent.setGravity(Gravity.CENTER);
                txtContent.setText(mTrainingCourseEntity.getContent().get(i).get(j));
                rowLayout.addView(itemView, new LinearLayout.LayoutParams(TEXT_WEIGHT, TEXT_HEIGHT));
            }
            contentLayout.addView(rowLayout);
        }
        mItemRoom.addView(contentLayout);
        // Body row: the fixed project column on the left and the scrolling grid on the right, 20dp
        // below the header.
        LinearLayout projectRow = new LinearLayout(context);
        projectRow.setPadding(0, Utility.dip2px(context, 20), 0, 0);
        LinearLayout projectLayout = new LinearLayout(context);
        projectLayout.setOrientation(LinearLayout.VERTICAL);
        if (mTrainingCourseEntity.getProject() != null && mTrainingCourseEntity.getProject().size() > 0) {
            // Project names form one vertical column with the same cell height as the grid rows,
            // so project i lines up with content row i; their divider is hidden and clicks are
            // turned off.
            for (int i = 0; i < mTrainingCourseEntity.getProject().size(); i++) {
                View itemView = View.inflate(context, R.layout.table_training_course_content_text, null);
                TextView txtContent = UIHelper.getView(itemView, R.id.training_course_content_title);
                View view_line = UIHelper.getView(itemView, R.id.view_line);
                view_line.setVisibility(GONE);
                itemView.setClickable(false);
                txtContent.setTextColor(ContextCompat.getColor(context, R.color.new_basecolor_textcolor));
                txtContent.setText(mTrainingCourseEntity.getProject().get(i));
                txtContent.setGravity(Gravity.CENTER);
                projectLayout.addView(itemView, new LinearLayout.LayoutParams(TEXT_WEIGHT, TEXT_HEIGHT));
            }
            projectRow.addView(projectLayout);
            projectRow.addView(mItemRoom);

            // Header row: a title cell as wide as the project column, then the scrolling group
            // names, each TEXT_WEIGHT wide, so group i sits over content column i.
            LinearLayout headerRow = new LinearLayout(context);

            final InnerHScrollView mDateItem = new InnerHScrollView(context);
            LinearLayout groupLayout = new LinearLayout(context);
            if (mTrainingCourseEntity.getGroup() != null && mTrainingCourseEntity.getGroup().size() > 0) {
                for (int i = 0; i < mTrainingCourseEntity.getGroup().size(); i++) {
                    View headerItem = View.inflate(context, R.layout.table_training_course_header_text, null);
                    TextView txtHeader = UIHelper.getView(headerItem, R.id.training_course_header_txt_title);
                    txtHeader.setText(mTrainingCourseEntity.getGroup().get(i));
                    headerItem.setClickable(false);
                    txtHeader.setGravity(Gravity.CENTER);
                    groupLayout.addView(headerItem, new LinearLayout.LayoutParams(TEXT_WEIGHT, TEXT_HEAD_HEIGHT));
                }
                mDateItem.addView(groupLayout);

                View headerItem = View.inflate(context, R.layout.table_training_course_header_text, null);
                TextView txtHeader = UIHelper.getView(headerItem, R.id.training_course_header_txt_title);
                View view_line = UIHelper.getView(headerItem, R.id.view_line);
                view_line.setVisibility(GONE);
                txtHeader.setGravity(Gravity.CENTER);
                txtHeader.setText(mTrainingCourseEntity.getTitle());
                headerRow.addView(headerItem, new LinearLayout.LayoutParams(TEXT_WEIGHT, TEXT_HEAD_HEIGHT));
                headerRow.addView(mDateItem);
                layout.addView(headerRow);
                layout.addView(projectRow);
                // The indicator is added after the table, so it is drawn on top of it in the
                // frame.
                this.addView(layout);
                this.addView(mIvDateIndicator);

                // Each scroller copies its offset to the other. The echo stops after one step
                // because scrollTo to the current position does not fire onScrollChanged again.
                mItemRoom.setListener(new InnerScrollChangedListener() {
                    @Override
                    public void onScrollChanged(InnerHScrollView view, int l, int t, int oldl, int oldt) {
                        mDateItem.scrollTo(l, t);
                    }
                });
                mDateItem.setListener(new InnerScrollChangedListener() {
                    @Override
                    public void onScrollChanged(InnerHScrollView view, int l, int t, int oldl, int oldt) {
                        mItemRoom.scrollTo(l, t);
                    }
                });
                // Only the header scroller reports edges: the arrow turns 180 degrees at the exact
                // right edge and goes back to 0 everywhere else. The grid moves the header, so
                // scrolling either one drives the arrow.
                mDateItem.setOnScrollToRightListener(new InnerHScrollView.OnScrollToRightListener() {
                    @Override
                    public void onScrollRightListener(boolean isScrollToRight) {
                        if (isScrollToRight) {
                            mIvDateIndicator.setRotation(180f);
                        } else {
                            mIvDateIndicator.setRotation(0);
                        }
                    }
                });

            }
        }


    }

    /**
     * Kept for the next loadSchedule call; nothing is redrawn until then.
     */
    public void setCourseEntity(TrainingCourseEntity entity) {
        this.mTrainingCourseEntity = entity;
    }

    public void setScrollContainer(ScrollView scrollView) {
        this.mScrollContainer = scrollView;
    }

}
