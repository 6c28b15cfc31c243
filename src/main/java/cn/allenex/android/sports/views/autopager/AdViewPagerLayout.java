/*
 * Combines an auto-scrolling ViewPager with a row of indicator dots stacked in a RelativeLayout.
 * notifyAdapter takes the item list, fills the dots, and installs either a plain
 * AdViewPagerAdapter or, after setRecycling, a CyclicPagerAdapter wrapping it. The layout listens
 * to its own pager, so onPageSelected folds each page number back into a real index and moves the
 * selected dot. Indicator resource, recycling and visibility settings only take effect when dots
 * or adapters are next built, so they belong before notifyAdapter.
 */
package cn.allenex.android.sports.views.autopager;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.allenex.android.sports.R;

import java.util.ArrayList;
import java.util.List;

public class AdViewPagerLayout extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private AutoScrollViewPager vAutoScrollViewPager;
    private LinearLayout vLayoutIndicatorContainer;

    /**
     * Cache of dots kept across refills; index i is the dot for real item i, and the list can be
     * longer than the current item count.
     */
    private List<ImageView> mViewPagerIndicators = new ArrayList<ImageView>();
    private CyclicPagerAdapter mCyclicPagerAdapter;
    /**
     * Real item count from the last non-empty notifyAdapter, used as the modulus in
     * onPageSelected.
     */
    private int mItemCount;
    /**
     * Indicator 资源ID
     */
    private int mIndicatorRes;

    /**
     * 当前索引
     */
    private int mCurrentPosition = 0;
    /**
     * 是否显示下标
     */
    private boolean mIsShowIndicator = true;
    /**
     * 是否循环滚动
     */
    private boolean mIsRecycling = false;

    public AdViewPagerLayout(Context context) {
        this(context, null);
    }

    public AdViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        initView();
    }

    private void initView() {
        // 初始化AutoScrollViewPager
        vAutoScrollViewPager = createAutoScrollViewPager();
        vAutoScrollViewPager.setInterval(5000);// 默认5秒钟切换
        // Registering the layout itself is what keeps the dots in step with paging.
        vAutoScrollViewPager.setOnPageChangeListener(this);
        addView(vAutoScrollViewPager);
        // 初始化Indicator容器
        vLayoutIndicatorContainer = createIndicatorContainer();
        addView(vLayoutIndicatorContainer);
    }

    private AutoScrollViewPager createAutoScrollViewPager() {
        AutoScrollViewPager vViewPager = new AutoScrollViewPager(getContext());
        // The id is required because the indicator container aligns its bottom to this view.
        vViewPager.setId(R.id.auto_scroll_view_pager);
        LayoutParams vLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        vLayoutParams.addRule(ALIGN_PARENT_LEFT);
        vLayoutParams.addRule(ALIGN_PARENT_TOP);
        vViewPager.setLayoutParams(vLayoutParams);
        return vViewPager;
    }

    private LinearLayout createIndicatorContainer() {
        LinearLayout vLayoutIndicator = new LinearLayout(getContext());
        vLayoutIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams vLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        vLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        vLayoutParams.addRule(ALIGN_BOTTOM, R.id.auto_scroll_view_pager);
        vLayoutParams.topMargin = dp2px(17);
        vLayoutParams.rightMargin = dp2px(15);
        vLayoutIndicator.setLayoutParams(vLayoutParams);
        return vLayoutIndicator;
    }

    private ImageView createIndicator() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp2px(7);
        ImageView vImageView = new ImageView(getContext());
        // The resource is read only at creation, so setIndicatorRes must come before the first
        // dots are built; cached dots keep their old background.
        vImageView.setBackgroundResource(mIndicatorRes);
        vImageView.setLayoutParams(lp);
        // Enabled marks an unselected dot; the dot of the current page is set disabled by
        // onPageSelected and notifyAdapter.
        vImageView.setEnabled(true);
        return vImageView;
    }

    private void fillIndicatorContainer() {
        // 清空原有的View
        vLayoutIndicatorContainer.removeAllViews();
        // With indicators off or a single item the container stays empty, but cached dots are kept
        // for later.
        if (mIsShowIndicator && mItemCount > 1) {
            for (int i = 0; i < mItemCount; i++) {
                ImageView vImageView;
                // Reuses cached dots first: going from 5 items to 3 reuses dots 0 to 2 and leaves
                // the cache at 5.
                if (i < mViewPagerIndicators.size()) {
                    vImageView = mViewPagerIndicators.get(i);
                } else {
                    vImageView = createIndicator();
                    mViewPagerIndicators.add(vImageView);
                }
                vLayoutIndicatorContainer.addView(vImageView);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Maps pager page to real item; in cyclic mode page 302 with 3 items gives index 2.
        int nIndex = position % mItemCount;
        // Skipped when fewer than two dots exist, so a single page toggles nothing.
        if (mViewPagerIndicators != null && mViewPagerIndicators.size() > 1) {
            // Re-enable the previously selected dot before disabling the new one, so exactly one
            // dot changes state.
            mViewPagerIndicators.get(mCurrentPosition).setEnabled(true);
            mViewPagerIndicators.get(nIndex).setEnabled(false);
        }
        mCurrentPosition = nIndex;
    }

    /**
     * 是否显示下标
     *
     * @param bIsShow 是 ture
     */
    public void showIndicator(boolean bIsShow) {
        mIsShowIndicator = bIsShow;
        vLayoutIndicatorContainer.setVisibility(mIsShowIndicator ? VISIBLE : GONE);
        // Refilling here lets turning indicators on create dots for the current item count.
        fillIndicatorContainer();
    }

    /**
     * 设置下标显示位置
     *
     * @param gravity 重力
     */
    public void setIndicatorGravity(int gravity) {
        LayoutParams vLayoutParams = null;
        // Only LEFT and CENTER build fresh params, which drop the right alignment from
        // createIndicatorContainer; any other value keeps the existing params.
        switch (gravity) {
            case Gravity.LEFT:
                vLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                        .WRAP_CONTENT);
                vLayoutParams.addRule(ALIGN_PARENT_LEFT);
                break;
            case Gravity.CENTER:
                vLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                        .WRAP_CONTENT);
                vLayoutParams.addRule(CENTER_HORIZONTAL);
                break;
            default:
                vLayoutParams = (LayoutParams) vLayoutIndicatorContainer.getLayoutParams();
                break;
        }
        // Bottom alignment and margins are applied in every branch.
        vLayoutParams.addRule(ALIGN_BOTTOM, R.id.auto_scroll_view_pager);
        vLayoutParams.leftMargin = dp2px(15);
        vLayoutParams.bottomMargin = dp2px(17);
        vLayoutIndicatorContainer.setLayoutParams(vLayoutParams);
    }

    /**
     * 设置 Indicator 资源
     *
     * @param resId 资源ID
     */
    public void setIndicatorRes(@DrawableRes int resId) {
        mIndicatorRes = resId;
    }

    public void setAutoScroll(boolean isAutoScroll) {
        if (vAutoScrollViewPager != null) {
            // Starting auto scroll also switches the pager's cycle mode on; stopping leaves it as
            // it was.
            if (isAutoScroll) {
                vAutoScrollViewPager.startAutoScroll();
                vAutoScrollViewPager.setCycle(true);
            } else {
                vAutoScrollViewPager.stopAutoScroll();
            }
        }
    }

    public void setAutoScrollTime(Integer interval) {
        if (vAutoScrollViewPager != null) {
            vAutoScrollViewPager.setInterval(interval);
        }
    }

    /**
     * 设置循环滚动
     *
     */
    public void setRecycling() {
        // The flag is read only in notifyAdapter and cannot be cleared, so it must be set before
        // the list is supplied.
        mIsRecycling = true;
    }

    /**
     * 通知数据改变
     *
     * @param list 传入需要显示的ItemBean的集合
     */
    public void notifyAdapter(List<BasePagerItem> list) {

        // Null or empty input leaves the previous adapter and dots untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        mItemCount = list.size();
        fillIndicatorContainer();
        AdViewPagerAdapter adapter;
        adapter = new AdViewPagerAdapter(list);
        if (mIsRecycling) {
            mCyclicPagerAdapter = new CyclicPagerAdapter(adapter);
            vAutoScrollViewPager.setAdapter(mCyclicPagerAdapter);
            // Starting in the middle allows backward swiping: with 3 items the pager opens at page
            // 300, and 300 % 3 = 0 shows the first item.
            vAutoScrollViewPager.setCurrentItem(mItemCount * 100);
        } else {
            vAutoScrollViewPager.setAdapter(adapter);
            // A plain adapter restarts at page 0, so the old selected dot is re-enabled and dot 0
            // marked selected, but only when a dot exists for the old index.
            if (mCurrentPosition < mViewPagerIndicators.size()) {
                mViewPagerIndicators.get(mCurrentPosition).setEnabled(true);
                mViewPagerIndicators.get(0).setEnabled(false);
            }
            mCurrentPosition = 0;
        }
    }

    /**
     * Converts dp to pixels with the screen density and truncates: 15 dp at density 2 gives 30 px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                .getDisplayMetrics());
    }
}
