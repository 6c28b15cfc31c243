/*
 * RecyclerView holder for the order-confirmation header row; it declares no bound fields, so the
 * ButterKnife call assigns nothing.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class OrderConfirmHeaderHolder extends RecyclerView.ViewHolder {

    public OrderConfirmHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

}
