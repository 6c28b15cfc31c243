/*
 * Builds a plain ImageView page that fills the parent's width and wraps its height, with a click
 * listener attached; the constructor stores a banner list and a position alongside it.
 */
package cn.allenex.android.sports.views.autopager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class RoundPagerItem extends BasePagerItem {

    private ArrayList<String> mBannerList;
    private int mPosition;

    public RoundPagerItem(ArrayList<String> bannerList, int position) {
        mBannerList = bannerList;
        mPosition = position;
    }

    @Override
    public View createView(Context context) {
        ImageView view = new ImageView(context);
        // Height wraps content here, while the other items match the parent's height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
            }
        });
        return view;
    }
}
