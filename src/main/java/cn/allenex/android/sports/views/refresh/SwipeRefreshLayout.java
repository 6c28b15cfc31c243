/*
 * Adds a load-more callback to the support SwipeRefreshLayout. Pull-down refresh goes through the
 * wrapper set in setOnRefreshListener. Load-more is decided in dispatchTouchEvent, which compares
 * the down and up Y of each gesture and asks canLoadMore about the enable flag, the pending flag,
 * the refresh state and whether the child list shows its last row. mIsLoadingMore is set when
 * onLoading fires and cleared only by setLoading or setRefreshing(false), so each onLoading must
 * be answered by one of them or no later load starts.
 */
package cn.allenex.android.sports.views.refresh;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.DensityUtil;

/**
 * 下拉刷新 + 上拉加载更多。下拉刷新沿用 support 库的 SwipeRefreshLayout，回调 onRefresh；
 * 加载更多只在 setLoadingEnable(true) 后生效：内部列表已到底部时再向上拖，回调 onLoading。
 * setLoading(true) 在列表底部显示“正在加载...”的 footer（表示还有下一页），setLoading(false) 去掉它。
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public interface OnRefreshListener {
        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 上拉加载更多
         */
        void onLoading();
    }

    private OnRefreshListener mListener;
    /**
     * 是否允许上拉加载，默认不允许
     */
    private boolean mLoadingEnable = false;
    /**
     * True from the moment onLoading is called until the caller answers through setLoading or
     * setRefreshing(false), so one drag does not start several loads.
     */
    private boolean mIsLoadingMore = false;
    /**
     * Filled by findListView on first lookup and never cleared, so a list added later is not seen.
     */
    private AbsListView mListView;
    private View mFooterView;
    private int mTouchSlop;
    /**
     * Y of the last ACTION_DOWN, which ACTION_UP compares against to measure how far the finger
     * moved up.
     */
    private float mDownY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An upward move no longer than the system touch slop counts as a tap, not a load-more
        // drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeColors(ContextCompat.getColor(context, R.color.project_theme_color));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
        // The support layout only accepts its own listener type, so it gets a wrapper that reads
        // mListener at call time.
        super.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
    }

    /**
     * 显示刷新圈并回调 onRefresh，用于进入页面时自动刷新。
     * Posted so it runs after the first layout; before that the spinner would not show.
     */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Ending a refresh also ends a pending load-more, so a caller that only calls
        // setRefreshing(false) still unblocks the next load.
        if (!refreshing) {
            mIsLoadingMore = false;
        }
    }

    public void setLoadingEnable(boolean loadingEnable) {
        mLoadingEnable = loadingEnable;
    }

    /**
     * true：列表底部显示加载中的 footer；false：去掉 footer。两者都表示上一次加载已经结束。
     * The footer needs a ListView child; other children only get the load-more callback.
     */
    public void setLoading(boolean loading) {
        // Cleared before the ListView check, so the flag is reset even when the child is a
        // GridView and the method returns early.
        mIsLoadingMore = false;
        AbsListView listView = findListView();
        if (!(listView instanceof ListView)) {
            return;
        }
        ListView lv = (ListView) listView;
        if (mFooterView == null) {
            mFooterView = createFooterView();
        }
        // Removing first means repeated setLoading(true) calls still leave a single footer.
        lv.removeFooterView(mFooterView);
        if (loading) {
            // Not selectable, so item clicks never reach the footer position.
            lv.addFooterView(mFooterView, null, false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // An upward drag that ends with the list at its last row asks for the next page.
                if (mDownY - ev.getY() > mTouchSlop && canLoadMore()) {
                    // Example: with a 24 px slop, down at 800 and up at 760 gives 40 > 24. If the
                    // last row is visible, onLoading fires once and later drags are blocked until
                    // the caller answers.
                    mIsLoadingMore = true;
                    mListener.onLoading();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoadMore() {
        // No load while one is pending, while a refresh runs, when disabled, or when there is no
        // listener to call.
        if (!mLoadingEnable || mIsLoadingMore || isRefreshing() || mListener == null) {
            return false;
        }
        AbsListView listView = findListView();
        // An empty list never loads more. With 20 rows, loading starts only once position 19 is
        // visible, and for a ListView that count includes header and footer rows.
        return listView != null && listView.getCount() > 0
                && listView.getLastVisiblePosition() == listView.getCount() - 1;
    }

    /**
     * 内部的列表（布局里 SwipeRefreshLayout 唯一的子 View）
     */
    private AbsListView findListView() {
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof AbsListView) {
                    mListView = (AbsListView) getChildAt(i);
                    break;
                }
            }
        }
        return mListView;
    }

    private View createFooterView() {
        Context context = getContext();
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 45)));
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar);
        TextView tvLoading = new TextView(context);
        tvLoading.setText("正在加载...");
        tvLoading.setTextSize(13);
        tvLoading.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        tvLoading.setPadding(DensityUtil.dp2px(context, 8), 0, 0, 0);
        footer.addView(tvLoading);
        return footer;
    }
}
