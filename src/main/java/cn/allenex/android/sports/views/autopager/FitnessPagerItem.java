/*
 * Builds a fitness banner page: a full-size, center-cropped image loaded from the banner's image
 * address through ImageGlideUtil with the lemon_big_default mipmap resource, which opens a common
 * web page for the banner's URL when tapped.
 */
package cn.allenex.android.sports.views.autopager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.http.response.FitnessData;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.widget.ImageGlideUtil;

public class FitnessPagerItem extends BasePagerItem {
    private FitnessData.BannerData mBanner = null;

    public FitnessPagerItem(FitnessData.BannerData banner) {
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
                // A null or empty URL makes the tap do nothing; banner fields are read at tap
                // time, not when the view is built.
                if (!TextUtils.isEmpty(mBanner.getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mBanner.getUrl());
                    // The page title is a fixed string rather than a value from the banner.
                    bundle.putString("title", "健身房服务");
                    // The context given to createView must be an Activity, because it is cast here
                    // on each tap.
                    UIHelper.startCommonWebActivity((Activity) context, bundle);
                }
            }
        });
        return view;
    }
}
