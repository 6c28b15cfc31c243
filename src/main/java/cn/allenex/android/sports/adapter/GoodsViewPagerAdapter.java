/*
 * Feeds a ViewPager with prebuilt ImageViews, loading the image URL at each position into the view
 * at the same index. The page count comes from the URL list, so the view list must hold at least
 * as many entries. Each instantiated page gets a click handler that reports its position to the
 * listener set through setOnItemClickListener. The ImageView itself is returned as the page key,
 * and isViewFromObject compares it by identity.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.interfaces.GoodsItemClickInterface;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class GoodsViewPagerAdapter extends PagerAdapter {

    private List<String> list;
    private List<ImageView> views;
    private Context context;
    private GoodsItemClickInterface clickInterface;
    private boolean isBig;

    public GoodsViewPagerAdapter(Context context, List<ImageView> views, List<String> list, boolean isBig) {
        this.list = list;
        this.views = views;
        this.context = context;
        this.isBig = isBig;
    }

    public void setOnItemClickListener(GoodsItemClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView view = views.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    // Passes null as the first argument, so only the position identifies the
                    // tapped page.
                    clickInterface.setOnItemClickListener(null, position);
                }

            }
        });
        // In large mode the image spans the screen width with a height 1.35 times that width and
        // is scaled to fit; otherwise the page is a width-by-width square cropped to fill. On a
        // 1080-wide screen the sizes are 1080x1458 and 1080x1080.
        int height = 0;
        int width = 0;
        if (isBig) {
            width = AppConfig.initScreenSize(context)[0];//屏幕宽度
            height = (int) (width * 1.35);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            width = height = AppConfig.initScreenSize(context)[0];//屏幕宽度
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageGlideUtil.getInstance().load(view, list.get(position), R.mipmap.lemon_medium_default, width, height);
        container.addView(view);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        // Removing the view lets the same ImageView be added again when its page is recreated.
        container.removeView((View) o);
    }


}
