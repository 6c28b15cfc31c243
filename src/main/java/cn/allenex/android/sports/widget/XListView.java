/*
 * ListView subclass that runs pull-to-refresh and load-more itself. onTouchEvent turns downward
 * drags at the top into header height and starts a refresh on release past the threshold. The
 * idle-scroll check and the footer tap start a load-more. The flags mPullRefreshing and
 * mPullLoading stop the two from overlapping or repeating, and the owner clears them with
 * stopRefresh and setPullLoadEnable. Callbacks go to the listener from setXListViewListener and
 * are skipped when none is set.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView.
 * A header (always list position 0, so item positions are shifted by one) grows while the list is
 * pulled down at its top; releasing it past the threshold calls onRefresh until stopRefresh(). With
 * load-more enabled a footer "查看更多" is shown; tapping it or scrolling to the end calls onLoadMore
 * until setPullLoadEnable is called again.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 刷新/加载回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Drag damping: the header grows by the finger movement divided by 1.8, so a 108px drag adds
     * 60px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;

    private final LinearLayout mHeaderView;
    private final TextView mHeaderHint;
    /**
     * Header height in px (60dp) that a release must exceed to refresh; it is also the height held
     * while refreshing.
     */
    private final int mRefreshThreshold;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    /**
     * Raw Y of the previous touch event. A value of -1 marks no gesture in progress, so the next
     * event re-seeds it.
     */
    private float mLastY = -1;

    private final LinearLayout mFooterView;
    private final TextView mFooterHint;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    private boolean mIsFooterAdded = false;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(10);
        mRefreshThreshold = dp(60);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setTextColor(Color.GRAY);
        mHeaderHint.setText("下拉刷新");
        mHeaderView.addView(mHeaderHint);
        // The header starts at zero height, is not selectable, and changes size only through
        // setHeaderHeight.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeaderView, null, false);

        // the hint is hidden rather than the footer row, so a hidden footer takes no height
        mFooterView = new LinearLayout(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterHint = new TextView(context);
        mFooterHint.setTextColor(Color.GRAY);
        mFooterHint.setPadding(padding, padding, padding, padding);
        mFooterHint.setText("查看更多");
        mFooterHint.setVisibility(View.GONE);
        mFooterView.addView(mFooterHint);
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Registered on super so this class receives scroll states; a later setOnScrollListener
        // call on this view replaces it.
        super.setOnScrollListener(this);
    }

    private int dp(int value) {
        // Converts dp to px with rounding; for example, 60dp at density 1.5 gives 90px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer goes in once, before the adapter is set, so it stays the last row
        if (!mIsFooterAdded) {
            // The flag keeps a later setAdapter call from adding the footer a second time.
            mIsFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Collapses a header left open by a drag or a refresh without touching
            // mPullRefreshing.
            setHeaderHeight(0);
        }
    }

    /**
     * Also ends a running load-more.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Clearing this flag lets the next onLoadMore fire. Passing false also hides the hint, and
        // startLoadMore then refuses to run.
        mPullLoading = false;
        mFooterHint.setText("查看更多");
        mFooterHint.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
        }
        // Resets the hint and collapses the header whether or not a refresh was running, so it
        // also clears a partly pulled header.
        mHeaderHint.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Upward drags can produce negative heights, which are clamped to zero here.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void startLoadMore() {
        // Returns early while disabled, while a load is running, or during a refresh. This way
        // repeated taps or idle scrolls at the end produce a single callback.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        mFooterHint.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the last Y when a gesture reaches this method without an ACTION_DOWN first, so the
        // first move has no large jump.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int height = mHeaderView.getLayoutParams().height;
                // Resizes the header only while the first row is at the top and the header is
                // already open or the finger moves down. An upward drag on an open header
                // therefore shrinks it before the list scrolls.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (height > 0 || deltaY > 0)) {
                    setHeaderHeight(height + (int) (deltaY / OFFSET_RADIO));
                    mHeaderHint.setText(mHeaderView.getLayoutParams().height > mRefreshThreshold ? "松开刷新数据" : "下拉刷新");
                    // Pins the list to the header while it changes size. Returning true withholds
                    // the move from ListView's own scrolling.
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0) {
                    // Past the threshold the header snaps to exactly mRefreshThreshold and stays
                    // there until stopRefresh. With a 90px threshold, a 100px header refreshes and
                    // an 80px one collapses.
                    if (mHeaderView.getLayoutParams().height > mRefreshThreshold) {
                        mPullRefreshing = true;
                        mHeaderHint.setText("正在加载...");
                        setHeaderHeight(mRefreshThreshold);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this holds once scrolling stops with the
        // footer row visible.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
