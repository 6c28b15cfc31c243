/*
 * A ScrollView that passes every change of scroll position to one CustomScrollChangedListener,
 * after the base class has handled it.
 */
package cn.allenex.android.sports.views.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomVScrollView extends ScrollView {
    private CustomScrollChangedListener listener;

    public CustomVScrollView(Context context) {
        super(context);
    }

    public CustomVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Holds a single listener: a later call replaces the earlier one, and null stops the
     * forwarding.
     */
    public  void  addScrollChangedListener(CustomScrollChangedListener listener){
        this.listener=listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener !=null){
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
