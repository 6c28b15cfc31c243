/*
 * Builds a home carousel page: a full-size, center-cropped image loaded from the bean's image
 * address through ImageGlideUtil, which on tap opens a common web page for the bean's link, titled
 * with the bean's name.
 */
package cn.allenex.android.sports.views.autopager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.beans.HomeCarouselBean;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.widget.ImageGlideUtil;

public class IndexPagerItem extends BasePagerItem {
    private HomeCarouselBean mBanner = null;

    public IndexPagerItem(HomeCarouselBean banner) {
        mBanner = banner;
    }

    @Override
    public View createView(final Context context) {
        ImageView view = new ImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageGlideUtil.getInstance().load(view, mBanner.getImg(), R.mipmap.lemon_big_default);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link leaves the tap without effect; the bean is read at tap
                // time.
                if (!TextUtils.isEmpty(mBanner.getLink())) {
                    Bundle bundle = new Bundle();
                    // Unlike the fitness item, the title comes from the bean instead of a fixed
                    // string.
                    bundle.putString("title", mBanner.getName());
                    bundle.putString("url", mBanner.getLink());
                    // The context is passed without an Activity cast, unlike the fitness item.
                    UIHelper.startCommonWebActivity(context, bundle);
                }
            }
        });
        return view;
    }
}
