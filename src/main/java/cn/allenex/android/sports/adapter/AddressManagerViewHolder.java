/*
 * Holds the views of one address row, filled by ButterKnife from the ids on its fields. A click
 * anywhere on the row is reported to the item-click interface together with the row's position.
 * Edit, delete and checkbox handling are attached by the adapter, not here.
 */
package cn.allenex.android.sports.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.listener.MyItemClickInterface;

/**
 * AddressManagerViewHolder
 */
class AddressManagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.textView_name_item_addressmanager)
    public TextView tv_name;
    @BindView(R.id.textView_mobile_item_addressmanager)
    public TextView tv_mobile;
    @BindView(R.id.textView_address_item_addressmanager)
    public TextView tv_address;
    @BindView(R.id.checkBox_default_item_addressmanager)
    public CheckBox checkBox_default;
    @BindView(R.id.linearlayout_edit_item_addressmanager)
    public LinearLayout ll_edit;
    @BindView(R.id.linearlayout_delete_item_addressmanager)
    public LinearLayout ll_delete;

    private MyItemClickInterface myItemClickInterface;

    /**
     * 子条目的View
     */
    public AddressManagerViewHolder(View view, MyItemClickInterface myItemClickInterface) {
        super(view);
        this.myItemClickInterface = myItemClickInterface;
        // Fills the annotated fields through the matching ViewBinding class, using the item view
        // as the search root.
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null interface makes row clicks do nothing.
        if (myItemClickInterface != null) {
            // getPosition reports the row's position at click time, not at bind time.
            myItemClickInterface.setOnItemClickListener(view, getPosition());
        }
    }
}
