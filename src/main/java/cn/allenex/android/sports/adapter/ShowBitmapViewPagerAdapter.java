/*
 * Pages through a list of image URLs, loading each page's ImageView through ImageGlideUtil. Pages
 * the pager removes have their Glide request cleared and are pooled in ivList, and instantiateItem
 * takes from that pool before creating a new ImageView. notifyDataSetChanged and getItemPosition
 * work together so that, after a data change, existing pages are destroyed and rebuilt with the
 * current URLs.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示图片adapter viewpager
 */
public class ShowBitmapViewPagerAdapter extends PagerAdapter {

    private Context context;

    private List<String> strList;

    /**
     * Counts how many more getItemPosition calls should answer POSITION_NONE since the last
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    private int width = 0;

    private List<ImageView> ivList = new ArrayList<ImageView>();

    public ShowBitmapViewPagerAdapter(Context context, List<ImageView> ivList, List<String> strList) {

        this.context = context;
        this.strList = strList;
        this.width = AppConfig.initScreenSize(context)[0];
    }

    @Override
    public int getCount() {
        return this.strList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 回收ImageView，供instantiateItem复用
        ImageView iv = (ImageView) object;
        if (iv != null) {
            // The pending Glide load is cleared before pooling so it cannot land in the view after
            // it is reused for another page.
            Glide.clear(iv);
            container.removeView(iv);

            ivList.add(iv);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView iv = null;
        if (ivList.isEmpty()) {

            iv = new ImageView(context);
        } else {

            // Reuses the oldest pooled view.
            iv = ivList.remove(0);
        }

        ImageGlideUtil.getInstance().load(iv, strList.get(position), R.mipmap.lemon_default_corner);

        container.addView(iv);
        return iv;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public Parcelable saveState() {

        // Returns no state, so the pager has nothing to restore and rebuilds pages from the list.
        return null;
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter is set to the page count before the pager asks for positions during
        // super.notifyDataSetChanged().
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {

        // While the counter is positive, each live page is reported as POSITION_NONE and so is
        // recreated. For example, with 5 URLs the first 5 calls after a change force a rebuild.
        if (mChildCount > 0) {

            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }
}
