/*
 * RecyclerView holder for a home-page in-progress item that shows a background image and a title,
 * and forwards taps to a GoodsItemClickInterface. The row is clickable only when a callback was
 * given; each tap reports the clicked view and the holder's position.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.interfaces.GoodsItemClickInterface;

/**
 * 说明：首页下面正在进行viewholder
 *
 *
 */

public class ActiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.imageView_background_zumbaactive)
    public ImageView iv_background;
    @BindView(R.id.textView_title_zumbaactive)
    public TextView tv_title;


    private GoodsItemClickInterface clickInterface;
    public ActiveViewHolder(View itemView,GoodsItemClickInterface gici) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.clickInterface = gici;
        if (gici != null) {
            itemView.setOnClickListener(this);
        }


    }



    @Override
    public void onClick(View v) {
        if (clickInterface != null) {
            // getPosition() is read at click time, so the callback gets the row's position when
            // tapped, not the one it had when bound.
            clickInterface.setOnItemClickListener(v, getPosition());
        }
    }

}
