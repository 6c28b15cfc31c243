package cn.allenex.android.sports.views.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Vertical pane of the booking table, the counterpart of InnerHScrollView. While parentScrollView
 * is set, the outer page does not scroll during a drag in here, until this pane reaches its top or
 * bottom in the direction of the drag; then the drag goes back to the page.
 */
public class InnerVScrollView extends ScrollView {

    /**
     * Leaving this null turns off all parent coordination.
     */
    public ScrollView parentScrollView;

    private OnScrollToBottomListener onScrollToBottomListener;
    private int currentY;

    public InnerVScrollView(Context context) {
        super(context);
        this.setFadingEdgeLength(0);
        this.setVerticalScrollBarEnabled(false);
    }

    public InnerVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFadingEdgeLength(0);
        this.setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentScrollView != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Remembers the down Y and keeps the page from taking the following moves.
                currentY = (int) ev.getY();
                setParentScrollAble(false);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                setParentScrollAble(true);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (parentScrollView != null && child != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            int y = (int) ev.getY();
            // Largest scrollY, e.g. a 900 px child in a 600 px pane gives 300.
            int maxScrollY = child.getMeasuredHeight() - getMeasuredHeight();
            int curScrollY = getScrollY();
            if (currentY < y) {
                // Finger moving down: at the top the page takes over.
                if (curScrollY <= 0) {
                    setParentScrollAble(true);
                    return false;
                } else {
                    setParentScrollAble(false);
                }
            } else if (currentY > y) {
                // Finger moving up: at the bottom the page takes over.
                if (curScrollY >= maxScrollY) {
                    setParentScrollAble(true);
                    return false;
                } else {
                    setParentScrollAble(false);
                }
            }
            currentY = y;
        }
        return super.onTouchEvent(ev);
    }

    private void setParentScrollAble(boolean flag) {
        parentScrollView.requestDisallowInterceptTouchEvent(!flag);
    }

    /**
     * Reports tag 0 when the pane is scrolled to its bottom and 1 anywhere else, on every scroll
     * change.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        if (onScrollToBottomListener != null && child != null) {
            int offset = child.getMeasuredHeight() - getMeasuredHeight();
            onScrollToBottomListener.onScrollBottomListener(t >= offset ? 0 : 1);
        }
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener onScrollToBottomListener) {
        this.onScrollToBottomListener = onScrollToBottomListener;
    }

    public interface OnScrollToBottomListener {
        /**
         * @param tag 0 = scrolled to the bottom, 1 = not at the bottom
         */
        void onScrollBottomListener(int tag);
    }
}
