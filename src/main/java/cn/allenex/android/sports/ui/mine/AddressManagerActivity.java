/*
 * Shows the signed-in user's saved addresses in a RecyclerView and manages them through the
 * address API. Every change goes through one list that the adapter wraps: loadData empties it,
 * requests the address list and refills it. Deleting and toggling the default both go through
 * setDefault with different action codes, and each reloads the list on success. Tapping a row
 * returns that address with result code 1 and finishes; the add button opens AddAddressActivity,
 * and a result code 2 from it triggers a reload.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.AddressManagerAdapter;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.AddressBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.listener.MyCheckBoxInterface;
import cn.allenex.android.sports.listener.MyItemClickInterface;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.AddressApi;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.widget.Prompt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview_addressmanager)
    RecyclerView recyclerView;

    TextView tv_title;
    @BindView(R.id.button_add_addressmanager)
    Button btn_add;

    /**
     * setData hands this same instance to the adapter, so changes must clear and refill it in
     * place rather than reassign it, or the adapter will not see them.
     */
    private List<AddressBean> list = new ArrayList<>();
    AddressManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
    }

    /**
     * setData must run before loadData, because the load callback notifies the adapter that
     * setData creates.
     */
    public void initView() {
        setData();
        loadData();
        setListener();
    }

    @Override
    public void initEvent() {

    }

    public void setListener() {
        btn_add.setOnClickListener(this);
    }

    @OnClick(R.id.custom_title_bar_left_icon)
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }

    public void setData() {
        adapter = new AddressManagerAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setDeleteItemListener(new MyItemClickInterface() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // The position indexes the shared list, so it relies on the adapter showing the
                // list in the same order.
                setDefault("70096", list.get(position).getId());
            }
        });
        adapter.setOnItemClickListener(new MyItemClickInterface() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The chosen address goes back to the caller under the "address" key with result
                // code 1.
                bundle.putSerializable("address", (Serializable) list.get(position));
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
            }
        });
        adapter.setCheckBoxChangedListener(new MyCheckBoxInterface() {
            @Override
            public void onItemCheckedChanged(int position, boolean isChecked) {
                setDefault("70093", list.get(position).getId());
            }
        });
    }

    /**
     * Sends one action for one address and serves both delete and set-default, so only the delete
     * code gets a success tip. Any "success" status reloads the whole list instead of patching one
     * row, which also refreshes the other rows' default flags. A failed request shows nothing.
     */
    public void setDefault(final String actionId, String targetId) {
        RequestParams params = new RequestParams();
        params.setAction(actionId);
        params.setSecretString(actionId);
        params.setUser_id(LoginUtils.sharedLogin().getUserId());
        params.setTargetId(targetId);

        AddressApi.setDefaultAddress(this, params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int status, String failMsg, KJSONObject response) {
                if (success) {
                    if ("success".equals(response.getString("status"))) {
                        if (actionId.equals("70096")) {
                            Prompt.showTips(AddressManagerActivity.this, "删除成功！");
                        }
                        loadData();
                    } else {
                        String msg = response.getString("message");
                        Prompt.showTips(AddressManagerActivity.this, msg);
                    }
                }
            }
        });
    }

    /**
     * The dialog is shown and the list cleared before the request. The callback dismisses the
     * dialog on every outcome, and only a success refills the list from the JSON array through
     * Gson and notifies the adapter.
     */
    public void loadData() {
        final CustomLoadingDialog dialog=new CustomLoadingDialog(this);
        dialog.show();
        list.clear();
        RequestParams params = new RequestParams();
        params.setAction("70090");
        params.setSecretString("70090");
        params.setUser_id(LoginUtils.sharedLogin().getUserId());

        AddressApi.getAddressList(this, params, new KJSONArrayDelegate() {
            @Override
            public void onDone(boolean success, int status, String failMsg, KJSONArray response) {
                dialog.dismiss();
                if (success) {
                    ArrayList<AddressBean> itemList = GsonUtils.fromJsonList(response.toString(), AddressBean.class);
                    list.addAll(itemList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_add_addressmanager:
                Intent intent = new Intent();
                intent.setClass(AddressManagerActivity.this, AddAddressActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddAddressActivity sets result code 2 after a successful save. Request codes 0 and 1
        // both qualify, although this screen starts AddAddressActivity only with 0.
        if (requestCode == 1 || requestCode == 0) {
            if (resultCode == 2) {
                loadData();
            }
        }
    }
}
