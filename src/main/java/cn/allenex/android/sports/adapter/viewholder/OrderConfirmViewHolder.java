/*
 * RecyclerView holder for one goods line in the order-confirmation list: icon, item label, name,
 * colour, size, quantity and price. Every row gets a click listener. Taps reach the optional
 * GoodsItemClickInterface with the tapped view and the holder's position, and are ignored when no
 * callback was passed.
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

public class OrderConfirmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    @BindView(R.id.imageView_icon_orderconfirm)
    public ImageView iv_icon;
    @BindView(R.id.textView_item_shoppingcart)
    public TextView tv_item;
    @BindView(R.id.textView_name_orderconfirm)
    public TextView tv_name;
    @BindView(R.id.textView_color_orderconfirm)
    public TextView tv_color;
    @BindView(R.id.textView_size_orderconfirm)
    public TextView tv_size;
    @BindView(R.id.textview_num_orderconfirm)
    public TextView tv_num;
    @BindView(R.id.textView_price_orderconfirm)
    public TextView tv_price;


    GoodsItemClickInterface itemClickInterface;

    public OrderConfirmViewHolder(View itemView,GoodsItemClickInterface itemClickInterface) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.itemClickInterface=itemClickInterface;
        // Unlike ActiveViewHolder, this attaches the listener even when the callback is null, so
        // the row still consumes taps.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (itemClickInterface!=null){
            itemClickInterface.setOnItemClickListener(v, getPosition());
        }
    }
}
