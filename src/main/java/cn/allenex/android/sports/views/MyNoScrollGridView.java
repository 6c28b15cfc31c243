/*
 * A GridView whose height spec is replaced so it measures tall enough for every row instead of
 * scrolling within a bounded height.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyNoScrollGridView extends GridView {
    public MyNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's 30 size bits, leaving the mode bits
        // intact; AT_MOST lets the grid take as much height as its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
