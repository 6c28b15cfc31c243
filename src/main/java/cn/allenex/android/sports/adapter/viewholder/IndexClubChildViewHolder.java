/*
 * Holds the separator, title, time and container views of one child entry on the activities page,
 * filled by ButterKnife when constructed. The separator is kept as plain View, so any view class
 * may carry that id.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;

/**
 * 说明：精彩活动启动页子class viewholder
 *
 *
 */
public class IndexClubChildViewHolder {

    @BindView(R.id.item_clubactivieschild_seperator)
    public View vSeperator;
    @BindView(R.id.item_clubactivieschild_tv_title)
    public TextView tvTitle;
    @BindView(R.id.item_clubactivieschild_tv_time)
    public TextView tvTime;
    @BindView(R.id.item_clubactivieschild_ll_container)
    public LinearLayout llContent;

    public IndexClubChildViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

}
