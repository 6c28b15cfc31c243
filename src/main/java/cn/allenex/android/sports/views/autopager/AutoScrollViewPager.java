package cn.allenex.android.sports.views.autopager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的 ViewPager：startAutoScroll 后每隔 interval 毫秒翻到下一页，stopAutoScroll 停止。
 * 手指按住时暂停，松开后重新计时。到最后一页时，cycle 为 true 则回到第一页，否则停在最后一页。
 * （AdViewPagerLayout 的循环模式用的是页数极大的 CyclicPagerAdapter，只会一直向后翻。）
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * 默认切换间隔（毫秒）
     */
    private static final long DEFAULT_INTERVAL = 1500;

    private long mInterval = DEFAULT_INTERVAL;
    private boolean mIsCycle = true;
    private boolean mIsAutoScroll = false;
    /**
     * Auto scroll was on when the finger went down, so it restarts when the finger lifts.
     */
    private boolean mIsStopByTouch = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            sendScrollMessage();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        mIsAutoScroll = true;
        sendScrollMessage();
    }

    public void stopAutoScroll() {
        mIsAutoScroll = false;
        mHandler.removeCallbacks(mScrollRunnable);
    }

    /**
     * @param interval 切换间隔（毫秒），从下一次计时起生效
     */
    public void setInterval(long interval) {
        this.mInterval = interval;
    }

    /**
     * @param isCycle 到最后一页后是否回到第一页
     */
    public void setCycle(boolean isCycle) {
        this.mIsCycle = isCycle;
    }

    private void sendScrollMessage() {
        mHandler.removeCallbacks(mScrollRunnable);
        if (mIsAutoScroll) {
            mHandler.postDelayed(mScrollRunnable, mInterval);
        }
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count;
        if (adapter == null || (count = adapter.getCount()) <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            if (mIsCycle) {
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (mIsAutoScroll) {
                mIsStopByTouch = true;
                stopAutoScroll();
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mIsStopByTouch) {
            mIsStopByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sendScrollMessage();
    }

    /**
     * Pending page turns are dropped while off screen (e.g. a list header scrolled away), so the
     * handler does not keep a closed screen alive; onAttachedToWindow resumes them.
     */
    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }
}
