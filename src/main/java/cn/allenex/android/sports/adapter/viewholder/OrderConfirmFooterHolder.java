/*
 * RecyclerView holder for the order-confirmation footer; it exposes the shipping-fee text and the
 * buyer's message input once ButterKnife has bound them in the constructor.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;

public class OrderConfirmFooterHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textView_expressfee_orderconfirm)
    public TextView tv_expressfee;
    @BindView(R.id.editText_buyermsg_orderconfirm)
    public EditText edt_msg;

    public OrderConfirmFooterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
