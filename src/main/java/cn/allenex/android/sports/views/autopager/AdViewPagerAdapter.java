/*
 * Supplies ViewPager pages from a list of BasePagerItem objects: each page's view comes from its
 * item, is added to the container, and is itself the key that isViewFromObject compares and
 * destroyItem removes.
 */
package cn.allenex.android.sports.views.autopager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AdViewPagerAdapter extends PagerAdapter {
    private int mCount;
    private List<BasePagerItem> mItems;

    public AdViewPagerAdapter(List<BasePagerItem> items) {
        mItems = items;
        // The count is read once here, so later changes to the list are not seen until a new
        // adapter is built.
        mCount = items.size();
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (mItems.get(position)).getView(container.getContext());
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page instead
        // of keeping any.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
