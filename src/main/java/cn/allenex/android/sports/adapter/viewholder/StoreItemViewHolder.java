/*
 * Holds the views of one goods cell and optionally routes clicks. The constructor looks up each
 * child by id once and, only when a listener is given, makes the whole cell clickable, so onClick
 * reports the view and the holder's adapter position to that listener. Adapters read and write the
 * public view fields directly on each bind.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.interfaces.GoodsItemClickInterface;

/**
 * 商城商品格子（adapter_recyclerview_item_zumbastore）的 ViewHolder，
 * 供 GoodsListRecyclerAdapter（RecyclerView）和 GoodsListAdapter（GridView，存在行的 tag 里）共用。
 */
public class StoreItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Public so the adapters that share this holder can write into the views on bind.
     */
    public ImageView iv_background;
    public TextView tv_englishname;
    public TextView tv_name;
    public TextView tv_color;
    public TextView tv_unit;
    public TextView tv_currentprice;
    public TextView tv_showPrice;

    /**
     * Stays null when none is given, and then no click listener is set on the row.
     */
    private GoodsItemClickInterface itemClickInterface;

    /**
     * The row listens for clicks only when a listener is given. GoodsListAdapter passes its
     * listener, null unless one is registered, so its GridView keeps receiving item clicks itself.
     */
    public StoreItemViewHolder(View itemView, GoodsItemClickInterface itemClickInterface) {
        super(itemView);
        // Each id must exist in the cell layout with the cast type, or the field stays null or the
        // cast throws.
        iv_background = (ImageView) itemView.findViewById(R.id.iv_background);
        tv_englishname = (TextView) itemView.findViewById(R.id.tv_englishname);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_color = (TextView) itemView.findViewById(R.id.tv_color);
        tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
        tv_currentprice = (TextView) itemView.findViewById(R.id.tv_currentprice);
        tv_showPrice = (TextView) itemView.findViewById(R.id.tv_showPrice);
        this.itemClickInterface = itemClickInterface;
        if (itemClickInterface != null) {
            itemView.setOnClickListener(this);
        }
    }

    /**
     * onClick is only registered when itemClickInterface was non-null, so it is never called with
     * a null listener.
     */
    @Override
    public void onClick(View v) {
        // The position comes from getAdapterPosition at tap time, not from the position used at
        // bind, so it follows later list changes.
        itemClickInterface.setOnItemClickListener(v, getAdapterPosition());
    }
}
