/*
 * Holds the container, image, title and two overlay views of one featured-activity tile, bound by
 * ButterKnife in the constructor.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;

/**
 * 说明：精彩活动viewholder
 *
 *
 */
public class IndexClubViewHolder {

    /**
     * The tile container must be a FrameLayout here, while IndexActiveViewHolder expects a
     * LinearLayout under the same id.
     */
    @BindView(R.id.index_clubitem_rl)
    public FrameLayout rlItem;
    @BindView(R.id.index_clubitem_ivbg)
    public ImageView ivImg;
    @BindView(R.id.index_clubitem_tv_project)
    public TextView tvProject;
    @BindView(R.id.index_clubitem_background)
    public View ivBackground;
    @BindView(R.id.index_clubitem_foreground)
    public View ivForeground;
    public IndexClubViewHolder(View view){
        ButterKnife.bind(this,view);
    }

}
