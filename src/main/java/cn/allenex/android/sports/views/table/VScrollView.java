/*
 * A ScrollView with no fading edge or scroll bar that takes over a drag only when the motion is
 * more vertical than horizontal, leaving sideways drags to its children.
 */
package cn.allenex.android.sports.views.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VScrollView extends ScrollView {
    private GestureDetector mGestureDetector = null;
    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // True when the vertical distance is larger than the horizontal one: distanceX 5 and
            // distanceY 12 give true, while 12 and 5 give false, so a sideways drag is not taken.
            return Math.abs(distanceX) < Math.abs(distanceY);
        }
    };

    public VScrollView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(mGestureListener);
        this.setFadingEdgeLength(0);
        this.setVerticalScrollBarEnabled(false);
    }

    public VScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(mGestureListener);
        this.setFadingEdgeLength(0);
        this.setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both must hold; the detector sees an event only when the base class would intercept it.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }
}
