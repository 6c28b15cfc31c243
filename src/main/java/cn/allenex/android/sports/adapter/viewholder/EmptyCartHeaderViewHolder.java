/*
 * Wraps a header row view for RecyclerView; it binds no fields and adds no behaviour.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyCartHeaderViewHolder extends RecyclerView.ViewHolder {

    public EmptyCartHeaderViewHolder(View itemView) {
        super(itemView);
    }

}
