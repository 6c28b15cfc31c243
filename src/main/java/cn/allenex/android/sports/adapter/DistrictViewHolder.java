/*
 * Holds one district row's views, bound by ButterKnife. A tap on the whole row becomes a call to
 * the MyItemClickInterface the holder was built with.
 */
package cn.allenex.android.sports.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.listener.MyItemClickInterface;

/**
 * DistrictViewHolder
 */
class DistrictViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.textView_name_item_district)
    public TextView tv_name;
    @BindView(R.id.imageView_go_item_district)
    public ImageView iv_go;
    private MyItemClickInterface myItemClickInterface;

    public DistrictViewHolder(View itemView, MyItemClickInterface myItemClickInterface) {
        super(itemView);
        this.myItemClickInterface = myItemClickInterface;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (myItemClickInterface != null) {
            // Passes the tapped view and the holder's position. With a null listener the tap is
            // dropped.
            myItemClickInterface.setOnItemClickListener(v, getPosition());
        }
    }
}
