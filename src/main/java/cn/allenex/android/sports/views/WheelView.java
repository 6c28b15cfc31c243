package cn.allenex.android.sports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器。显示 offset * 2 + 1 行，中间一行（两条横线之间）为选中项；松手后滚动停下时对齐到最近的一行，
 * 并回调 OnWheelViewListener.onSelected。
 * 注意：onSelected 的 selectedIndex 含上下补的 offset 个空行（列表第 0 项对应 offset），
 * 而 getSeletedIndex / setSeletion 用的是列表本身的下标。
 */
public class WheelView extends ScrollView {

    /**
     * 选中回调，按需重写 onSelected。
     */
    public static class OnWheelViewListener {
        /**
         * @param selectedIndex 含 offset 的下标
         * @param item          选中的文字
         */
        public void onSelected(int selectedIndex, String item) {
        }
    }

    /**
     * Text alignment values for setAligned. 1 and 2 put the text at the left or right edge; 3 and
     * 4 do the same but keep it ALIGN_GAP_DP away from the edge, for two wheels side by side whose
     * texts meet at the seam (hours | minutes).
     */
    private static final int ALIGN_LEFT = 1;
    private static final int ALIGN_RIGHT = 2;
    private static final int ALIGN_RIGHT_GAP = 3;
    private static final int ALIGN_LEFT_GAP = 4;
    private static final int ALIGN_GAP_DP = 30;

    private LinearLayout mItemContainer;
    /**
     * The items with offset blank rows added at both ends.
     */
    private List<String> mItems = new ArrayList<>();
    private int mOffset = 1;
    private int mDisplayItemCount;
    /**
     * Index into mItems, so it includes the offset.
     */
    private int mSelectedIndex = 1;
    private int mItemHeight = 0;
    private int mTextPadding = 15;
    private int mAligned = 0;
    private boolean mNeedScrollToSelection = false;
    private int mLastScrollY;
    private Paint mLinePaint;
    private OnWheelViewListener mOnWheelViewListener;

    /**
     * Runs every 50 ms after the finger lifts until the scroll position stops changing, then snaps
     * to the nearest row and reports it.
     */
    private Runnable mScrollChecker = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            if (scrollY != mLastScrollY) {
                mLastScrollY = scrollY;
                postDelayed(this, 50);
                return;
            }
            if (mItemHeight == 0) {
                return;
            }
            int remainder = scrollY % mItemHeight;
            int divided = scrollY / mItemHeight;
            if (remainder == 0) {
                mSelectedIndex = divided + mOffset;
            } else if (remainder > mItemHeight / 2) {
                smoothScrollTo(0, scrollY - remainder + mItemHeight);
                mSelectedIndex = divided + mOffset + 1;
            } else {
                smoothScrollTo(0, scrollY - remainder);
                mSelectedIndex = divided + mOffset;
            }
            onSelectedCallBack();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mItemContainer = new LinearLayout(context);
        mItemContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mItemContainer);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.gray_line));
        mLinePaint.setStrokeWidth(DensityUtil.dp2px(context, 1));
    }

    /**
     * 选中行上下各显示的行数，需在 setItems 之前设置。
     */
    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    public int getOffset() {
        return mOffset;
    }

    /**
     * 文字对齐：1 靠左，2 靠右，3 靠右并离右边留白，4 靠左并离左边留白，其它居中。需在 setItems 之前设置。
     */
    public void setAligned(int aligned) {
        this.mAligned = aligned;
    }

    /**
     * 每行文字上下的内边距（dp），决定行高。需在 setItems 之前设置。
     */
    public void setTextPadding(int textPadding) {
        this.mTextPadding = textPadding;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.mOnWheelViewListener = onWheelViewListener;
    }

    /**
     * 设置数据并回到第一项。The list is copied, so the caller may reuse and refill its own list.
     */
    public void setItems(List<String> list) {
        mItems.clear();
        mItems.addAll(list);
        for (int i = 0; i < mOffset; i++) {
            mItems.add(0, "");
            mItems.add("");
        }
        mDisplayItemCount = mOffset * 2 + 1;
        mItemHeight = 0;
        mItemContainer.removeAllViews();
        for (String item : mItems) {
            mItemContainer.addView(createItemView(item));
        }
        mSelectedIndex = mOffset;
        scrollTo(0, 0);
        refreshItemView(0);
        requestLayout();
    }

    /**
     * 选中列表中的第 position 项（不含 offset），不回调监听。
     */
    public void setSeletion(int position) {
        final int p = position;
        mSelectedIndex = p + mOffset;
        refreshItemView(p * mItemHeight);
        // Posted so the scroll happens once the rows are laid out; before that ScrollView clamps
        // it to 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, p * mItemHeight);
            }
        });
    }

    /**
     * @return 选中项在列表中的下标（不含 offset）
     */
    public int getSeletedIndex() {
        return mSelectedIndex - mOffset;
    }

    private TextView createItemView(String item) {
        Context context = getContext();
        TextView tv = new TextView(context);
        tv.setSingleLine(true);
        tv.setTextSize(16);
        tv.setText(item);
        int padding = DensityUtil.dp2px(context, mTextPadding);
        int gap = DensityUtil.dp2px(context, ALIGN_GAP_DP);
        switch (mAligned) {
            case ALIGN_LEFT:
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tv.setPadding(padding, padding, 0, padding);
                break;
            case ALIGN_RIGHT:
                tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tv.setPadding(0, padding, padding, padding);
                break;
            case ALIGN_RIGHT_GAP:
                tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tv.setPadding(0, padding, gap, padding);
                break;
            case ALIGN_LEFT_GAP:
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tv.setPadding(gap, padding, 0, padding);
                break;
            default:
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, padding, 0, padding);
                break;
        }
        if (mItemHeight == 0) {
            tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            mItemHeight = tv.getMeasuredHeight();
        }
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        return tv;
    }

    /**
     * 选中行深色，其它行浅灰。
     */
    private void refreshItemView(int scrollY) {
        if (mItemHeight == 0) {
            return;
        }
        int position = Math.round(scrollY / (float) mItemHeight) + mOffset;
        int selectedColor = ContextCompat.getColor(getContext(), R.color.new_basecolor_textcolor);
        int normalColor = ContextCompat.getColor(getContext(), R.color.text_light_gray);
        for (int i = 0; i < mItemContainer.getChildCount(); i++) {
            TextView tv = (TextView) mItemContainer.getChildAt(i);
            tv.setTextColor(i == position ? selectedColor : normalColor);
        }
    }

    private void onSelectedCallBack() {
        if (mOnWheelViewListener != null) {
            mOnWheelViewListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDisplayItemCount > 0) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                // A fixed height (e.g. 205dp from the layout params) is shared out evenly over the
                // visible rows, so the selected row sits exactly between the lines.
                int itemHeight = MeasureSpec.getSize(heightMeasureSpec) / mDisplayItemCount;
                if (itemHeight > 0 && itemHeight != mItemHeight) {
                    mItemHeight = itemHeight;
                    for (int i = 0; i < mItemContainer.getChildCount(); i++) {
                        mItemContainer.getChildAt(i).getLayoutParams().height = itemHeight;
                    }
                    mNeedScrollToSelection = true;
                }
            } else if (mItemHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * mDisplayItemCount, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mNeedScrollToSelection) {
            mNeedScrollToSelection = false;
            scrollTo(0, (mSelectedIndex - mOffset) * mItemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    @Override
    public void fling(int velocityY) {
        // A third of the speed, so a flick moves a few rows rather than the whole list.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mLastScrollY = getScrollY();
            removeCallbacks(mScrollChecker);
            postDelayed(mScrollChecker, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mItemHeight > 0) {
            // The canvas is in content coordinates, so the lines follow the scroll to stay put on
            // screen around the middle row.
            float top = getScrollY() + mItemHeight * mOffset;
            float bottom = top + mItemHeight;
            canvas.drawLine(0, top, getWidth(), top, mLinePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
        }
    }
}
