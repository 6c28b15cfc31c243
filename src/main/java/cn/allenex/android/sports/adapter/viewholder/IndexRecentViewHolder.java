/*
 * Holds the views of one home-page entry for a class the user joined: time, status badge, project,
 * type, stadium and date, plus the row's Context. ButterKnife fills the view fields first, then
 * the context is read from the same view.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;

/**
 * 说明：首页我参加的viewholder
 *
 *
 */
public class IndexRecentViewHolder {

    @BindView(R.id.index_recentitem_rl)
    public RelativeLayout rlRecent;
    @BindView(R.id.index_recentitem_viewline)
    public View viewLine;
    @BindView(R.id.index_recentitem_tv_time)
    public TextView tvTime;
    @BindView(R.id.index_recentitem_rl_status)
    public RelativeLayout rlStatulsBg;
    @BindView(R.id.index_recentitem_tv_status)
    public TextView tvStatus;
    @BindView(R.id.index_recentitem_tv_project)
    public TextView tvProject;
    @BindView(R.id.index_recentitem_tv_type)
    public TextView tvType;
    @BindView(R.id.index_recentitem_tv_stadium)
    public TextView tvStadium;
    @BindView(R.id.index_recentitem_tv_date)
    public TextView tvDate;
    /**
     * Set from the row view, so it lives as long as the holder and refers to the Context the row
     * view was created with.
     */
    public Context context;

    public IndexRecentViewHolder(View view){
        ButterKnife.bind(this,view);
        context = view.getContext();
    }

}
