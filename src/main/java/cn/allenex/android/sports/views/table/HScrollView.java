/*
 * A HorizontalScrollView with no fading edge or scroll bar that reports scroll changes to an
 * OnScrollChangedListener, passing itself as the source, and that lets a GestureDetector from the
 * caller veto touch interception.
 */
package cn.allenex.android.sports.views.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 主表水平控件
 **/
public class HScrollView extends HorizontalScrollView {
    private GestureDetector mGestureDetector = null;
    private OnScrollChangedListener listener = null;

    public HScrollView(Context context, AttributeSet attrs, GestureDetector mGestureDetector) {
        super(context, attrs);
        this.mGestureDetector = mGestureDetector;
        this.setFadingEdgeLength(0);
        this.setHorizontalScrollBarEnabled(false);
    }

    public HScrollView(Context context, GestureDetector mGestureDetector) {
        super(context);
        this.mGestureDetector = mGestureDetector;
        this.setFadingEdgeLength(0);
        this.setHorizontalScrollBarEnabled(false);
    }

    public void setListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when the base class wants to and the detector agrees. Because &&
        // short-circuits, the detector sees only the events the base class would take. The
        // detector must not be null.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
