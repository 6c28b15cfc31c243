/*
 * A ListView that stretches a header image while the user drags down past the top and animates it
 * back when the finger lifts. addHeaderViewWithReBound enables this; until then headerImageView is
 * null and overScrollBy only widens the allowed vertical overscroll. A one-shot layout listener
 * records the image's laid-out height and its drawable's intrinsic height. overScrollBy grows the
 * image toward the drawable height, and onTouchEvent starts ResetAnimation back to the recorded
 * height.
 */
package cn.allenex.android.sports.views;

import android.animation.IntEvaluator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ListView;

import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.LogUtil;

/**
 * 实现了回弹效果的ListView，必须在ListView的HeaderView中添加一张图片
 */
public class ReBoundListView extends ListView {

	// 最初图片的高度
	private int mOriginalHeight;
	// 实际图片的高度
	private int mDrawableHeight;
	/**
	 * Set only by addHeaderViewWithReBound; while null, the stretch and the reset are both
	 * skipped.
	 */
	private ImageView headerImageView;
	private View headerView;
	private Context context;

	public ReBoundListView(Context context) {
		super(context);
		this.context = context;
	}

	public ReBoundListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ReBoundListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * 添加头布局，并指定用于回弹的ImageView
	 * 
	 * @param view 头布局
	 * @param image 头布局中的图片
	 */
	public void addHeaderViewWithReBound(View view,ImageView image) {
		addHeaderView(view);
		headerImageView = image;
		init();
	}

	/**
	 * Heights are read after the first layout pass because measured height is zero before layout;
	 * the platform overscroll effect is turned off at the same time.
	 */
	private void init() {
		if (headerImageView != null) {
			headerImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@TargetApi(16)
				@Override
				public void onGlobalLayout() {
					headerImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					mOriginalHeight = headerImageView.getMeasuredHeight();
					// The image must already hold a drawable when it is first laid out.
					mDrawableHeight = headerImageView.getDrawable().getIntrinsicHeight();
				}
			});
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Only finger drags pulling down past the top (negative deltaY) stretch the image.
		if (headerImageView != null && isTouchEvent && deltaY < 0) {
			LogUtil.e(headerImageView.getHeight()+","+mDrawableHeight+","+deltaY);
			if (headerImageView.getHeight() <= mDrawableHeight) {
				// Grows by a third of the drag; e.g. height 300 and deltaY -30 give 310. Growth
				// stops once the height exceeds the drawable's intrinsic height, though a single
				// step can pass it.
				int newHeight = (int) (headerImageView.getHeight() + Math.abs(deltaY / 3f));
				headerImageView.getLayoutParams().height = newHeight;
				headerImageView.requestLayout();
				LogUtil.e(headerImageView.getHeight()+","+mDrawableHeight+","+deltaY);
			}
		} else {
			// In every other case the vertical overscroll allowance is replaced with 300dp
			// converted to pixels.
			maxOverScrollY=DensityUtil.dp2px(context,300);
		}

		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	/**
	 * 当手指离开时，让ImageView的高度恢复
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (headerImageView != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				// Runs on every ACTION_UP, even with no stretch, animating from the current height
				// to the recorded original.
				ResetAnimation anim = new ResetAnimation(headerImageView, headerImageView.getHeight(), mOriginalHeight);
				startAnimation(anim);
				break;

			default:
				break;
			}
			return super.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Writes an interpolated height straight into the image's layout params each frame, so the
	 * list relayouts instead of the canvas being transformed.
	 */
	class ResetAnimation extends Animation {

		private final ImageView headerIv;
		private final int startHeight;
		private final int endHeight;
		private IntEvaluator mEvaluator;

		public ResetAnimation(ImageView iv, int startHeight, int endHeight) {
			headerIv = iv;
			this.startHeight = startHeight;
			this.endHeight = endHeight;
			mEvaluator = new IntEvaluator();
			this.setDuration(500);
			// The overshoot interpolator passes 1 near the end, so the height briefly goes below
			// endHeight before settling; e.g. start 400, end 300, interpolated 1.1 gives 290.
			setInterpolator(new OvershootInterpolator());
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			int evaluateHeight = mEvaluator.evaluate(interpolatedTime, startHeight, endHeight);
			headerIv.getLayoutParams().height = evaluateHeight;
			headerIv.requestLayout();
		}
	}

}
