/*
 * Serves a fixed list of fragments as pages; FragmentPagerAdapter calls getItem only when the
 * FragmentManager does not already hold that page's fragment.
 */
package cn.allenex.android.sports.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以 Fragment 为页的 ViewPager 适配器（引导页 GuideActivity 使用）。
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned for a position each time, so the list must not contain one
        // fragment twice.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
