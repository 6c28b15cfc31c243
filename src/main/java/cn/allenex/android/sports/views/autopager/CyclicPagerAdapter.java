/*
 * Wraps another PagerAdapter to make paging endless: it reports a huge page count, maps each page
 * to a real position with modulo before delegating instantiation and destruction, and passes
 * update and state callbacks straight through.
 */
package cn.allenex.android.sports.views.autopager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 循环适配器,使PagerAdapter可以循环滚动
 *
 */
class CyclicPagerAdapter extends PagerAdapter {
    private PagerAdapter mAdapter;

    /**
     * 适配器
     *
     * @param adapter 传入PagerAdapter
     */
    CyclicPagerAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getCount() {
        // With zero or one real item the real count is kept so a lone page does not scroll
        // forever; otherwise Integer.MAX_VALUE pages are offered.
        return mAdapter.getCount() <= 1 ? mAdapter.getCount() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    /**
     * 获取真实计数
     *
     * @return 适配器集合的个数
     */
    private int getRealCount() {
        return mAdapter.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (getRealCount() == 0) {
            return null;
        }
        // Page 7 with 3 real items becomes item 1; the zero check above keeps the modulo from
        // dividing by zero.
        int virtualPosition = position % getRealCount();
        return mAdapter.instantiateItem(container, virtualPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (getRealCount() == 0) {
            return;
        }
        int virtualPosition = position % getRealCount();
        mAdapter.destroyItem(container, virtualPosition, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        mAdapter.finishUpdate(container);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        mAdapter.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return mAdapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        mAdapter.startUpdate(container);
    }
}
