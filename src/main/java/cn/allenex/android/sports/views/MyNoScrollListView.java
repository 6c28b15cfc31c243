/*
 * A ListView whose height spec is replaced so it measures tall enough for every item instead of
 * scrolling within a bounded height, with constructors for code and XML use.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyNoScrollListView extends ListView {
    public MyNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoScrollListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's 30 size bits, leaving the mode bits
        // intact; AT_MOST lets the list take the full height of its items.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
