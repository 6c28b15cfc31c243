/*
 * Holds the image, project title and container views of one home-page in-progress item, bound once
 * by ButterKnife in the constructor.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;

/**
 * 说明：首页下面正在进行viewholder
 *
 *
 */
public class IndexActiveViewHolder {

    @BindView(R.id.index_clubitem_ivbg)
    public ImageView ivImg;
    @BindView(R.id.index_clubitem_tv_project)
    public TextView tvProject;
    /**
     * Bound as LinearLayout, while IndexClubViewHolder binds the same id as FrameLayout, so each
     * holder needs a layout where the id has its type.
     */
    @BindView(R.id.index_clubitem_rl)
    public LinearLayout rlItem;


    public IndexActiveViewHolder(View view){
        ButterKnife.bind(this,view);
    }

}
