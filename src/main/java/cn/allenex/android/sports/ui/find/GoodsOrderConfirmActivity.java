/*
 * Shows the order confirmation screen. initView reads the "datas" extra and sets up the list.
 * loadData then asks the server for confirmation data, and setData shows the goods, total and
 * address from the reply. Choosing an address in the address manager returns with request 0 and
 * result 1, which reloads the data for that address. The commit button sends the order and opens
 * GoodsPayActivity with request 60. A result of 61 from that screen is passed on to this screen's
 * caller, and this screen then closes.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.GoodsOrderConfirmRecycleAdapter;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.AddressBean;
import cn.allenex.android.sports.bean.goods.OrderBaseBean;
import cn.allenex.android.sports.bean.goods.OrderConfirmBean;
import cn.allenex.android.sports.bean.goods.OrderConfirmModel;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.ShoppingCartApi;
import cn.allenex.android.sports.request.api.goods.GoodsOrderApi;
import cn.allenex.android.sports.ui.mine.AddressManagerActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderConfirmActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.textview_addaddress_orderconfirm)
    TextView tv_addaddress;
    @BindView(R.id.rl_addresscontent_orderconfirm)
    RelativeLayout rl_consingee;
    @BindView(R.id.textView_consingee_orderconfirm)
    TextView tv_consingee;
    @BindView(R.id.textView_contact_orderconfirm)
    TextView tv_contact;
    @BindView(R.id.textView_address_orderconfirm)
    TextView tv_address;

    @BindView(R.id.recyclerview_orderconfirm)
    RecyclerView recyclerView;

    @BindView(R.id.button_commit_orderconfirm)
    Button btn_commit;
    @BindView(R.id.textView_price_orderconfirm)
    TextView tv_totalprice;

    private GoodsOrderConfirmRecycleAdapter adapter;

    /**
     * Holds the latest server reply and is replaced on each successful load. commitOrder reads the
     * address id and content from it, so a commit before any load sends whatever a new
     * OrderConfirmModel holds.
     */
    private OrderConfirmModel confirmModel = new OrderConfirmModel();
    /**
     * The adapter shares this same list instance. loadData clears and refills it in place, and
     * setData then notifies the adapter, so the field must not be reassigned.
     */
    private List<OrderConfirmBean> list = new ArrayList<OrderConfirmBean>();

    private CustomLoadingDialog vLoadingDialog;
    /**
     * Content string from the launching intent's "datas" extra. It stays empty when the intent has
     * no extras, and every loadData call sends it as the content.
     */
    private String datas = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zumbastore_order_confirm);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            datas = bundle.getString("datas");
        }

        adapter = new GoodsOrderConfirmRecycleAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        setListener();
        // The first load sends an empty address id. The address id in the reply then decides, in
        // setData, whether the consignee block or the add-address prompt is shown.
        loadData("");
    }

    @Override
    public void initEvent() {

    }

    public void setListener() {
        rl_consingee.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        tv_addaddress.setOnClickListener(this);
    }

    /**
     * Requests confirmation data for the current datas and the given address id, and dismisses the
     * loading dialog on every reply. On success with a body, the list and summary are rebuilt. On
     * success without a body, msg is shown and the screen closes. A failed reply only hides the
     * dialog.
     */
    public void loadData(String addressId) {
        vLoadingDialog.show();
        RequestParams params = new RequestParams();
        params.setAction("70088");
        params.setSecretString("70088");
        params.setUser_id(LoginUtils.sharedLogin().getUserId());
        params.setAddress(addressId);
        params.setContent(datas);
        ShoppingCartApi.goToPay(this, params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject object) {
                // 隐藏等待条
                vLoadingDialog.dismiss();
                if (success) {
                    if (object != null) {
                        // The whole model is replaced, so the address, express, unit and total all
                        // come from this reply.
                        confirmModel = GsonUtils.toObject(object.toString(), OrderConfirmModel.class);
                        list.clear();
                        list.addAll(confirmModel.getItem());
                        setData();
                    } else {
                        Prompt.showTips(GoodsOrderConfirmActivity.this, msg);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Submits the order with the given pay type, using the address id and content from the last
     * loaded model. It uses its own dialog instance, so the shared loading dialog is not touched
     * here.
     */
    public void commitOrder(String payType) {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
        dialog.show();
        RequestParams params = new RequestParams();
        params.setAction("70089");
        params.setSecretString("70089");
        params.setUser_id(LoginUtils.sharedLogin().getUserId());
        params.setMsgcode(payType);
        params.setAddress(confirmModel.getAddressID());
        // The note is read from the last child currently attached to the RecyclerView. When that
        // row is missing or lacks editText_buyermsg_orderconfirm, an empty note is sent.
        View noteRow = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        EditText noteView = noteRow == null ? null : (EditText) noteRow.findViewById(R.id.editText_buyermsg_orderconfirm);
        params.setNote(noteView == null ? "" : noteView.getText().toString());
        params.setContent(confirmModel.getDatas());
        GoodsOrderApi.commitOrder(this, params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject object) {
                dialog.dismiss();
                // The dialog closes on any reply. msg is shown only when no body came back; a body
                // is the order, which goes to payment with request 60.
                if (object == null) {
                    Prompt.showTips(GoodsOrderConfirmActivity.this, msg);
                } else {
                    Intent intent = new Intent(GoodsOrderConfirmActivity.this, GoodsPayActivity.class);
                    intent.putExtra("pay", GsonUtils.toObject(object.toString(), OrderBaseBean.class));
                    startActivityForResult(intent, 60);
                }
            }
        });
    }

    /**
     * Refreshes the list and summary from confirmModel. The total label is the unit string
     * followed by the total price; for example, unit "¥" and total "25.00" give "¥25.00". A
     * non-empty address id shows the consignee block filled from the address info; otherwise only
     * the add-address prompt is shown.
     */
    public void setData() {
        adapter.notifyDataSetChanged();
        adapter.setExpress(confirmModel.getExpress());
        adapter.setUnit(confirmModel.getUnit());
        tv_totalprice.setText(confirmModel.getUnit() + confirmModel.getTotalPrice());

        if (Utility.isNotNullOrEmpty(confirmModel.getAddressID())) {
            rl_consingee.setVisibility(View.VISIBLE);
            tv_addaddress.setVisibility(View.GONE);
            setConsingee(confirmModel.getAddressInfo());
        } else {
            rl_consingee.setVisibility(View.GONE);
            tv_addaddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view binding calls this for the title bar's left icon, which closes the screen; any
     * other id does nothing.
     */
    @OnClick(R.id.custom_title_bar_left_icon)
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The consignee block and the add-address prompt both open the address manager with request 0.
     * The commit button commits with "cart" as the pay type.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_addresscontent_orderconfirm:
            case R.id.textview_addaddress_orderconfirm:
                intent.setClass(this, AddressManagerActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.button_commit_orderconfirm:
                commitOrder("cart");
                break;
            default:
                break;
        }
    }

    public void setConsingee(AddressBean addressBean) {
        tv_consingee.setText(addressBean.getName());
        tv_contact.setText(addressBean.getTel());
        tv_address.setText(addressBean.getAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen address is shown at once. The confirmation is then reloaded for its id, so
        // the totals and the address id sent on commit follow the choice.
        if (requestCode == 0 && resultCode == 1) {// address
            AddressBean addressBean = (AddressBean) data.getExtras().getSerializable("address");
            rl_consingee.setVisibility(View.VISIBLE);
            tv_addaddress.setVisibility(View.GONE);
            setConsingee(addressBean);
            loadData(addressBean.getId());
        } else if (60 == requestCode && 61 == resultCode) {// pay success
            setResult(61);
            finish();
        }
    }
}
