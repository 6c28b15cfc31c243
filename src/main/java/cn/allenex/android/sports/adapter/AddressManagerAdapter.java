/*
 * Binds a list of AddressBean to RecyclerView rows showing name, address and phone, plus a
 * checkbox drawn checked or unchecked from the isdefault string. Row clicks go to the holder,
 * which received the item-click interface when it was created. Delete clicks and default changes
 * go to separately set interfaces, each given the row position captured at bind time. Edit opens
 * AddAddressActivity with the address as a Serializable extra.
 */
package cn.allenex.android.sports.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.goods.AddressBean;
import cn.allenex.android.sports.listener.MyCheckBoxInterface;
import cn.allenex.android.sports.listener.MyClickListener;
import cn.allenex.android.sports.listener.MyItemClickInterface;
import cn.allenex.android.sports.listener.MyOnCheckChangedListener;
import cn.allenex.android.sports.ui.mine.AddAddressActivity;

import java.io.Serializable;
import java.util.List;

/**
 * AddressManagerAdapter
 */
public class AddressManagerAdapter extends RecyclerView.Adapter<AddressManagerViewHolder> {

    private Context context;
    private List<AddressBean> list;
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created to reach them.
     */
    private MyItemClickInterface myItemClickInterface;
    private MyCheckBoxInterface myCheckBoxInterface;
    private MyItemClickInterface deleteItemInterface;

    public AddressManagerAdapter(Context context, List<AddressBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(MyItemClickInterface listener) {
        this.myItemClickInterface = listener;
    }

    public void setCheckBoxChangedListener(MyCheckBoxInterface listener) {
        this.myCheckBoxInterface = listener;
    }

    public void setDeleteItemListener(MyItemClickInterface listener) {
        this.deleteItemInterface = listener;
    }

    @Override
    public AddressManagerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview_addressmanager, viewGroup, false);
        return new AddressManagerViewHolder(view, myItemClickInterface);
    }

    @Override
    public void onBindViewHolder(AddressManagerViewHolder addressManagerViewHolder, int i) {
        // Final copy so the edit listener below can capture the bound position.
        final int position = i;
        AddressBean addressBean = list.get(i);
        addressManagerViewHolder.tv_name.setText(addressBean.getName());
        addressManagerViewHolder.tv_address.setText(addressBean.getAddress());
        addressManagerViewHolder.tv_mobile.setText(addressBean.getTel());
        // isdefault is compared with the strings yes and no; any other value leaves the button
        // drawable as it was.
        if (list.get(i).getIsdefault().equals("yes")) {
            addressManagerViewHolder.checkBox_default.setButtonDrawable(R.mipmap.zumba_check);
        } else if (list.get(i).getIsdefault().equals("no")) {
            addressManagerViewHolder.checkBox_default.setButtonDrawable(R.mipmap.zumba_uncheck);
        }
        // The default-change listener is attached only when an interface is set and the row is not
        // already the default; on the default row it is cleared.
        if (this.myCheckBoxInterface != null) {
            if (list.get(i).getIsdefault().equals("no")) {
                addressManagerViewHolder.checkBox_default.setOnCheckedChangeListener(new MyOnCheckChangedListener(i, myCheckBoxInterface));
            } else {
                // Clearing is needed because holders are recycled: a holder last bound to a
                // non-default row would otherwise keep that row's listener and position.
                addressManagerViewHolder.checkBox_default.setOnCheckedChangeListener(null);
            }
        }
        // The position is fixed at bind time; an insert or removal that is not followed by a
        // rebind leaves it pointing at the old index.
        addressManagerViewHolder.ll_delete.setOnClickListener(new MyClickListener(i, deleteItemInterface));
        addressManagerViewHolder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is edited through startActivityForResult with request code 1; the cast
                // of context to Activity throws if the adapter was built with another kind of
                // Context.
                Intent intent = new Intent();
                intent.setClass(context, AddAddressActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires the AddressBean to be Serializable; it travels under the
                // bundle key address.
                bundle.putSerializable("address", (Serializable) list.get(position));
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
