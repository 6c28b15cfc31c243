package cn.allenex.android.sports.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 发现页的两页（健身俱乐部、酒店健身房）。页面是 FindFragment 事先建好的 View，
 * 标签栏的标题取自各页 View 的 tag。
 */
public class FindViewPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public FindViewPagerAdapter(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same view is added again by instantiateItem, so it must leave its parent here.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (String) mViews.get(position).getTag();
    }
}
