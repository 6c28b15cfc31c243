/*
 * A ScrollView that reports every scroll change to an optional listener, tracks in isScroll
 * whether a drag is under way, and never scrolls by itself to bring a focused child into view.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    boolean isClick = false;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isScroll;

    public boolean isScroll() {
        return isScroll;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }


    /**
     * Called on every scroll change with the raw positions, not only at the bottom, so any bottom
     * test is the listener's to make.
     */
    private IsBottomScrollView.OnScrollToBottomListener onScrollToBottom;

    public void setOnScrollToBottomLintener(IsBottomScrollView.OnScrollToBottomListener listener) {
        onScrollToBottom = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (onScrollToBottom != null) {
            onScrollToBottom.onScrollBottomListener(l, t, oldl, oldt);
        }
    }

    /**
     * Any MOVE sets isScroll, and a DOWN followed by UP clears it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isClick = true;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP && isClick) {
            isScroll = false;
            this.invalidate();
            isClick = false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            isScroll = true;
            this.invalidate();
        }
        // The flags are only recorded here; every event still goes to ScrollView, whose result is
        // returned, so scrolling behaves as usual.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    // 滑动中拦截子View的触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    // 子View获取焦点时不自动滚动
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // A zero delta tells ScrollView that the focused child's rectangle needs no scrolling, so
        // the scroll position stays where it is.
        return 0;
    }
}
