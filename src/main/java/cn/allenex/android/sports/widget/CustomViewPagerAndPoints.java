/*
 * Image carousel: a ViewPager plus a row of dot indicators, bound with ButterKnife only in the
 * two-argument constructor. setDataToViewPager rebuilds one placeholder ImageView per URL and one
 * dot per page, then setData installs a GoodsViewPagerAdapter and a page listener. The listener
 * recolors the dots through setCurPoint. setBigImage has to be called before setDataToViewPager,
 * because isBig is passed to the adapter only when it is created.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.GoodsViewPagerAdapter;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomViewPagerAndPoints extends RelativeLayout {
    private Context context;
    @BindView(R.id.viewpager_goodsdetail)
    public ViewPager viewPager;
    private boolean isBig = false;

    public void setBigImage(boolean isBig) {
        this.isBig = isBig;
    }

    /**
     * Replaced by reference with the caller's list on each setDataToViewPager call.
     */
    private List<String> list = new ArrayList<>();
    private List<ImageView> imgList = new ArrayList<>();
    private List<View> pointList = new ArrayList<>();
    @BindView(R.id.linearlayout_pointcontainer_goodsdetail)
    public LinearLayout ll_container;

    public CustomViewPagerAndPoints(Context context) {
        super(context);
    }

    public CustomViewPagerAndPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_viewpager_point_zumbastore, this, true));
    }

    public CustomViewPagerAndPoints(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataToViewPager(List<String> dataList) {
        this.list = dataList;
        // Clearing everything first keeps repeated calls from piling up old images and dots.
        imgList.clear();
        pointList.clear();
        ll_container.removeAllViews();

        //如果个数只有一个，就不显示下面的指示点
        if (dataList.size() == 1) {
            // With zero items the container stays VISIBLE but the loop adds nothing.
            ll_container.setVisibility(INVISIBLE);
        } else {
            ll_container.setVisibility(VISIBLE);
        }
        for (int i = 0; i < dataList.size(); i++) {
            ImageView imageView = new ImageView(context);
            // A default image is shown first; the adapter gets both these views and the URL list.
            imageView.setImageResource(R.mipmap.lemon_medium_default);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgList.add(imageView);

            View view = new View(context);
            view.setBackgroundResource(R.drawable.shape_circle_black_hollow);
            // Each dot is 7dp square, while the 10 margins are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 7), DensityUtil.dp2px(context, 7));
            params.leftMargin = 10;
            params.rightMargin = 10;
            view.setLayoutParams(params);
            // Dots are created but only kept while the container is visible. So pointList has one
            // dot per page for two or more items, and stays empty for a single item.
            if (ll_container.getVisibility() == VISIBLE) {
                ll_container.addView(view);
                pointList.add(view);
            }

        }
        setData();
    }

    /**
     * ViewPager添加图片，并设置监听
     */
    private void setData() {
        // With an empty list no new adapter is set, so any previous adapter stays on the pager.
        if (list.size() >= 1) {
            setCurPoint(0);
            GoodsViewPagerAdapter adapter = new GoodsViewPagerAdapter(context, imgList, list, isBig);
            viewPager.setAdapter(adapter);
            // setOnPageChangeListener replaces any listener set by an earlier call, so rebuilding
            // does not stack listeners.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setCurPoint(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Returns early for zero or one dot. Example: with three dots and page 2 selected, dots 0 and
     * 1 turn black and dot 2 turns blue.
     */
    private void setCurPoint(int index) {//当滑动到引导页的哪一页时，把对应的小点设成深色，其他的浅色
        if (pointList == null || pointList.size() <= 1) {
            return;
        }
        for (int i = 0; i < pointList.size(); i++) {
            pointList.get(i).setBackgroundResource(R.drawable.shape_circle_black_solid);
        }
        pointList.get(index).setBackgroundResource(R.drawable.shape_circle_blue_solid);
    }
}
