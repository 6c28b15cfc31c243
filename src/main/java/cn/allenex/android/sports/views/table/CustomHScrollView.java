/*
 * Horizontal scroll view that passes each scroll-position change to one
 * CustomScrollChangedListener, after the platform has handled the change itself.
 */
package cn.allenex.android.sports.views.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHScrollView extends HorizontalScrollView {

	private CustomScrollChangedListener listener;

	public CustomHScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomHScrollView(Context context) {
		super(context);
	}

	/**
	 * Only one listener is kept despite the method's name. A new call replaces the previous
	 * listener, and passing null stops forwarding.
	 */
	public void addScrollChangedListener(
			CustomScrollChangedListener scrollChangedListener) {
		listener = scrollChangedListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (null != listener) {
			listener.onScrollChanged(l, t, oldl, oldt);
		}
	}

}
