/*
 * A ScrollView that passes each scroll change, with new and old offsets, to one optional listener
 * after the normal scroll handling. It does no bottom detection itself and leaves that to the
 * listener.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class IsBottomScrollView extends ScrollView {

    private OnScrollToBottomListener onScrollToBottom;

    public IsBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IsBottomScrollView(Context context) {
        super(context);
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(int l, int t, int oldl, int oldt);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollToBottom != null) {
            onScrollToBottom.onScrollBottomListener(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnScrollToBottomLintener(OnScrollToBottomListener onScrollToBottom) {
        this.onScrollToBottom = onScrollToBottom;
    }
}
