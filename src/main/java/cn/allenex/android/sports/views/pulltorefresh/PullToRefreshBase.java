/*
 * A vertical LinearLayout that shifts its own scroll position to reveal a header or footer
 * TextView lying outside its bounds, while a subclass supplies the wrapped content and the at-top
 * and at-bottom tests. Touch runs in two stages: onInterceptTouchEvent records the down position
 * and claims the gesture once a drag past the touch slop starts at an allowed edge, then
 * onTouchEvent follows the pull and decides on release whether to refresh or spring back.
 * mIsRefreshing blocks new pulls until onRefreshComplete animates back to zero. A single
 * ValueAnimator is kept, so each animated scroll cancels the one before it.
 */
package cn.allenex.android.sports.views.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载的容器：上方提示条、可刷新的 View（子类创建）、下方提示条竖排，两条提示平时在可见区域之外。
 * 按 Mode 响应方向：PULL_FROM_START 在内容到顶时下拉，PULL_FROM_END 在内容到底时上拉，BOTH 两者都响应。
 * 拉过提示条的高度再松手即进入刷新状态并回调 OnRefreshListener2，调用方加载完后调用 onRefreshComplete 收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /**
         * 下拉刷新
         */
        PULL_FROM_START,
        /**
         * 上拉加载
         */
        PULL_FROM_END,
        /**
         * 下拉刷新和上拉加载
         */
        BOTH
    }

    /**
     * Called from onTouchEvent on release, just after the indicator starts animating open; the
     * listener must later call onRefreshComplete or no further pull can start.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The content moves half as far as the finger.
     */
    private static final float FRICTION = 2.0f;
    private static final int INDICATOR_HEIGHT_DP = 50;

    private T mRefreshableView;
    private TextView mHeaderView;
    private TextView mFooterView;
    /**
     * 50 dp in pixels, which is 150 px at density 3.0; it is both each indicator's size and the
     * pull distance needed to trigger a refresh.
     */
    private int mIndicatorHeight;
    private int mTouchSlop;

    private Mode mMode = Mode.PULL_FROM_START;
    /**
     * 当前这次拖动的方向
     */
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    /**
     * Typed with T, so the callbacks receive this container as PullToRefreshBase<T>.
     */
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean mIsBeingDragged = false;
    private boolean mIsRefreshing = false;
    /**
     * Y of ACTION_DOWN in this view's coordinates; both the slop test and the pull distance are
     * measured from it, so the slop portion also counts toward the pull.
     */
    private float mInitialY;
    private ValueAnimator mScrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        mIndicatorHeight = (int) (INDICATOR_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);

        // The negative margins take each indicator's height back out of the layout, so the
        // refreshable view fills this container and the indicators sit just outside it.
        mHeaderView = createIndicator(context);
        LayoutParams headerLp = new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight);
        headerLp.topMargin = -mIndicatorHeight;
        addView(mHeaderView, headerLp);

        // Runs inside the base constructor, before any field initializers of the subclass, so the
        // subclass must not rely on its own fields here.
        mRefreshableView = createRefreshableView(context, attrs);
        // Zero height with weight 1 gives the content all the space left over, and the negative
        // margins make the indicators take up none.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

        mFooterView = createIndicator(context);
        LayoutParams footerLp = new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight);
        footerLp.bottomMargin = -mIndicatorHeight;
        addView(mFooterView, footerLp);
        // Sets both indicators to their idle texts.
        resetIndicatorText();
    }

    /**
     * 创建被包裹的 View（ListView、GridView）
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 内容是否已滚到顶部
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 内容是否已滚到底部
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        this.mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.mOnRefreshListener = listener;
    }

    /**
     * 刷新/加载结束，收起提示条
     */
    public void onRefreshComplete() {
        // The flag is cleared first, so a new pull can start while the indicator is still
        // animating closed.
        mIsRefreshing = false;
        smoothScrollTo(0);
        resetIndicatorText();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing the content scrolls normally and no new pull can start.
        if (mIsRefreshing) {
            // Returning false leaves every event with the child.
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                // Each gesture starts undragged, so a drag from an earlier gesture does not carry
                // over.
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive diff means the finger moved down.
                float diff = ev.getY() - mInitialY;
                // Downward pulls are allowed in PULL_FROM_START and BOTH; small moves stay with
                // the child. Example: with a 24 px slop, a 30 px downward drag at the top starts a
                // header pull.
                if (mMode != Mode.PULL_FROM_END && diff > mTouchSlop && isReadyForPullStart()) {
                    mCurrentMode = Mode.PULL_FROM_START;
                    mIsBeingDragged = true;
                } else if (mMode != Mode.PULL_FROM_START && diff < -mTouchSlop && isReadyForPullEnd()) {
                    mCurrentMode = Mode.PULL_FROM_END;
                    mIsBeingDragged = true;
                }
                break;
            default:
                break;
        }
        // Once true, this view takes the rest of the gesture.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a claimed drag the event is declined and goes back to the parent.
        if (!mIsBeingDragged) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The whole finger distance since the down event is passed on, and pullTo applies
                // the friction.
                pullTo(ev.getY() - mInitialY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                // Pulled at least the indicator's height: stay open on the indicator and refresh.
                if (Math.abs(getScrollY()) >= mIndicatorHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // ACTION_CANCEL always springs back. Example: with a 150 px indicator, a 320
                    // px finger move gives a 160 px scroll, which is enough to refresh.
                    startRefreshing();
                } else {
                    // Short pulls and cancels animate back to 0.
                    smoothScrollTo(0);
                }
                return true;
            default:
                // Other actions are consumed while dragging.
                return true;
        }
    }

    private void pullTo(float diff) {
        if (mCurrentMode == Mode.PULL_FROM_START) {
            // Negative scrollY reveals the header; moving back past the start clamps to 0 rather
            // than switching to the footer. Example: a diff of 101 gives 50.5, which rounds to 51.
            int distance = Math.round(Math.max(0, diff) / FRICTION);
            scrollTo(0, -distance);
            // The label changes at the same threshold that onTouchEvent uses to decide on a
            // refresh.
            mHeaderView.setText(distance >= mIndicatorHeight ? "松开立即刷新" : "下拉刷新");
        } else {
            // Mirror of the header branch: an upward diff becomes a positive scroll that reveals
            // the footer.
            int distance = Math.round(Math.max(0, -diff) / FRICTION);
            scrollTo(0, distance);
            mFooterView.setText(distance >= mIndicatorHeight ? "松开加载更多" : "上拉加载更多");
        }
    }

    @SuppressWarnings("unchecked")
    private void startRefreshing() {
        mIsRefreshing = true;
        if (mCurrentMode == Mode.PULL_FROM_START) {
            mHeaderView.setText("正在刷新...");
            // Settles exactly on the indicator height, so a longer pull eases back until only the
            // indicator shows.
            smoothScrollTo(-mIndicatorHeight);
            if (mOnRefreshListener != null) {
                // The callback comes after the animation has started; the refresh itself finishes
                // later through onRefreshComplete.
                mOnRefreshListener.onPullDownToRefresh(this);
            }
        } else {
            mFooterView.setText("正在加载...");
            smoothScrollTo(mIndicatorHeight);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int y) {
        // Cancelling the running animation keeps two animators from writing scrollY at once.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        // Starts from the current scroll, so the animation begins wherever the finger released it.
        mScrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        mScrollAnimator.setDuration(200);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields boxed Integer values, hence the cast.
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.start();
    }

    private void resetIndicatorText() {
        mHeaderView.setText("下拉刷新");
        mFooterView.setText("上拉加载更多");
    }

    private TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextSize(13);
        indicator.setTextColor(Color.GRAY);
        return indicator;
    }

    /**
     * 列表类 View 是否到顶：没有数据，或第一项可见且顶端没有被滚出去。
     */
    protected static boolean isAbsListViewAtTop(AbsListView view) {
        // An empty list counts as at the top, so an empty list can still be pulled to refresh.
        if (view.getCount() == 0) {
            return true;
        }
        if (view.getFirstVisiblePosition() > 0) {
            return false;
        }
        // Child 0 is the first visible item; a null child, before layout, counts as at the top,
        // and otherwise its top must not be above the top padding.
        View first = view.getChildAt(0);
        return first == null || first.getTop() >= view.getPaddingTop();
    }

    /**
     * 列表类 View 是否到底：没有数据，或最后一项可见且底端完整露出。
     */
    protected static boolean isAbsListViewAtBottom(AbsListView view) {
        int count = view.getCount();
        if (count == 0) {
            return true;
        }
        int last = view.getLastVisiblePosition();
        if (last < count - 1) {
            return false;
        }
        // Child indexes are relative to the first visible position; last 19 with first 12 gives
        // child 7.
        View lastChild = view.getChildAt(last - view.getFirstVisiblePosition());
        // The last item counts as fully shown when its bottom lies within the height minus the
        // bottom padding.
        return lastChild == null || lastChild.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
