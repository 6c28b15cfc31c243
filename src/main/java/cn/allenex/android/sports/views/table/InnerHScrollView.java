/*
 * A HorizontalScrollView with no fading edge or scroll bar that reports its offset to an
 * InnerScrollChangedListener and tells an OnScrollToRightListener whether it sits at its exact
 * right edge. When parentScrollView is set, it keeps that parent from taking a drag while the
 * content can still scroll sideways, and it hands the gesture back once an edge is reached.
 */
package cn.allenex.android.sports.views.table;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

public class InnerHScrollView extends HorizontalScrollView {
    private InnerScrollChangedListener listener;
    /**
     * Vertical jump made by the last scrollTo(View), kept so resume can reverse it; 0 when no jump
     * is pending.
     */
    private int lastScrollDelta = 0;
    public ScrollView parentScrollView;

    public void setListener(InnerScrollChangedListener listener) {
        this.listener = listener;
    }

    public InnerHScrollView(Context context) {
        super(context);
        this.setFadingEdgeLength(0);
        this.setHorizontalScrollBarEnabled(false);
    }

    public InnerHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFadingEdgeLength(0);
        this.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Moves back by the recorded delta, with getScrollRange as the vertical bound, then clears the
     * delta, so a second call does nothing.
     */
    public void resume() {
        overScrollBy(0, -lastScrollDelta, getScrollX(), getScrollY(), getScrollX(), getScrollRange(), 0, 0, true);
        lastScrollDelta = 0;
    }

    public void scrollTo(final View view) {
        // Runs 50 ms later on handler, so the view's top is read at that point. Example: a view
        // top of 200 and scrollY 0 give a target of 190 and a delta of 190.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int scrollY = getScrollY();
                int bottom = view.getTop() - mTop;
                lastScrollDelta = bottom - scrollY;
                scrollTo(getScrollX(), bottom);
            }
        }, 50);
    }

    /**
     * Height of the first child beyond this view's own height, floored at 0: a 500 px child in a
     * 300 px view gives 200, and a child shorter than the view gives 0.
     */
    private int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            int childSize = getChildAt(0).getHeight();
            int parentSpace = getHeight();
            scrollRange = Math.max(0, childSize - parentSpace);
        }
        return scrollRange;
    }

    int mTop = 10;
    Handler handler = new Handler();

    int currentX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no parent ScrollView it acts like the base class. With one, a down event records
        // the start x and blocks the parent, and an up event frees the parent again.
        boolean isTouch = false;
        if (parentScrollView == null) {
            isTouch = super.onInterceptTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            currentX = (int) ev.getX();
            setParentScrollAble(false);
            isTouch = super.onInterceptTouchEvent(ev);
        } else {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                setParentScrollAble(true);
            }
            isTouch = super.onInterceptTouchEvent(ev);
        }

        return isTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        View child = getChildAt(0);
        if (parentScrollView != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            int x = (int) ev.getX();
            // Largest horizontal offset: a child 900 px wide in a 600 px view gives 300.
            int maxScrollX = child.getMeasuredWidth() - getMeasuredWidth();

            int curScrollX = getScrollX();
            // at either horizontal edge, hand the gesture back to the parent
            if (currentX < x) {
                // The finger moves right while the offset is already 0, so there is nothing left
                // to scroll; the parent may take the gesture and this view returns false.
                if (curScrollX <= 0) {
                    setParentScrollAble(true);
                    return false;
                } else {
                    setParentScrollAble(false);
                }
            } else if (currentX > x) {
                // The finger moves left at the right limit: the same hand-off at the other edge.
                if (curScrollX >= maxScrollX) {
                    setParentScrollAble(true);
                    return false;
                } else {
                    setParentScrollAble(false);
                }
            }
            currentX = x;
        }
        return super.onTouchEvent(ev);
    }

    private void setParentScrollAble(boolean flag) {
        // true lets the parent intercept again; false asks it not to.
        parentScrollView.requestDisallowInterceptTouchEvent(!flag);
    }

    private OnScrollToRightListener onScrollToRightListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
        // The edge test uses measured widths and exact equality, so true is reported only when the
        // offset equals the child width minus the view width; offset 0 and every offset in between
        // report false.
        int childWidth = getChildAt(0).getMeasuredWidth();
        int width = getMeasuredWidth();
        int offset = childWidth - width;

        if (getScrollX() == 0) {

            if (onScrollToRightListener != null)
                onScrollToRightListener.onScrollRightListener(false);
        } else if (getScrollX() == offset) {
            if (onScrollToRightListener != null)
                onScrollToRightListener.onScrollRightListener(true);
        } else {
            if (onScrollToRightListener != null)
                onScrollToRightListener.onScrollRightListener(false);
        }
    }

    public void setOnScrollToRightListener(OnScrollToRightListener onScrollToRightListener) {
        this.onScrollToRightListener = onScrollToRightListener;
    }

    public interface OnScrollToRightListener {
        void onScrollRightListener(boolean isScrollToRight);
    }

}
