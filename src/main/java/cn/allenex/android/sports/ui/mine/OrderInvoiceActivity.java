/*
 * Screen for asking for an invoice on an order, or for viewing one already issued. onCreate reads
 * an order id or a serialized invoice result from the intent. initView then either fetches the
 * editable invoice form from the server, or converts the result with parseData into the same
 * OrderInvoiceBean shape and shows it read-only. setData fills three single-choice grids, the
 * taxpayer id, the address and the amount; in editable mode it adds grid click handlers that move
 * the check mark through updateData. uploadData checks the input and posts invoiceData, with the
 * chosen amount in hundredths, and a picked address updates both the display and invoiceData.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.OrderInvoiceGridAdapter;
import cn.allenex.android.sports.bean.OrderInvoiceBaseBean;
import cn.allenex.android.sports.bean.OrderInvoiceBean;
import cn.allenex.android.sports.bean.OrderInvoiceResultBean;
import cn.allenex.android.sports.bean.OrderRefundKeyBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.AddressBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.MyNoScrollGridView;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.RegionNumberEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请开发票
 */
public class OrderInvoiceActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_add_address;
    private TextView tv_addaddress;
    private RelativeLayout rl_consignee;
    private TextView tv_consignee;
    private TextView tv_mobile;
    private TextView tv_address;
    private MyNoScrollGridView gridView_type;
    private MyNoScrollGridView gridView_belong;
    private MyNoScrollGridView gridView_project;
    private EditText edt_name;
    private EditText edt_taxpayerid;
    private RegionNumberEditText tv_price;
    private Button btn_commit;
    private TextView tv_notice;
    /**
     * Invoice passed in the "invoice" extra; it is used only when no order id is present, and it
     * is then shown read-only.
     */
    private OrderInvoiceResultBean invoiceResultBean;
    /**
     * A non-empty value selects editable mode, both in initView and in setData.
     */
    private String orderid = "";
    /**
     * Upper bound, in whole units, for the entered amount; setData derives it from the price in
     * hundredths, so "12550" gives 125.
     */
    private int maxPrice = 1;
    private int minPrice = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be missing; if both are present, the order id wins in initView, so the
        // editable form opens.
        try {
            invoiceResultBean = (OrderInvoiceResultBean) getIntent().getSerializableExtra("invoice");
            orderid = getIntent().getStringExtra("orderid");
        } catch (NullPointerException e) {
            e.toString();
        }
        setContentView(R.layout.activity_order_invoice);

    }

    @Override
    public void initView() {
        ll_add_address = (LinearLayout) findViewById(R.id.view_consingee);
        tv_addaddress = (TextView) findViewById(R.id.textview_addaddress_orderconfirm);
        rl_consignee = (RelativeLayout) findViewById(R.id.rl_addresscontent_orderconfirm);
        tv_consignee = (TextView) findViewById(R.id.textView_consingee_orderconfirm);
        tv_mobile = (TextView) findViewById(R.id.textView_contact_orderconfirm);
        tv_address = (TextView) findViewById(R.id.textView_address_orderconfirm);
        gridView_type = (MyNoScrollGridView) findViewById(R.id.noscrollgridview_type_invoice);
        gridView_belong = (MyNoScrollGridView) findViewById(R.id.noscrollview_belong_invoice);
        gridView_project = (MyNoScrollGridView) findViewById(R.id.noscrollview_project_invoice);
        edt_name = (EditText) findViewById(R.id.edittext_name_invoice);
        edt_taxpayerid = (EditText) findViewById(R.id.edittext_taxpayerid_invoice);
        tv_price = (RegionNumberEditText) findViewById(R.id.textView_price_invoice);
        btn_commit = (Button) findViewById(R.id.button_commit_invoice);
        tv_notice = (TextView) findViewById(R.id.textView_notice_orderinvoice);

        // With neither an order id nor an invoice, nothing is loaded and the views stay empty.
        if (Utility.isNotNullOrEmpty(orderid)) {
            loadData();
        } else if (invoiceResultBean != null) {
            setData(parseData(invoiceResultBean));
        }
    }

    @Override
    public void initEvent() {
        btn_commit.setOnClickListener(this);
        // Only the address row and the commit button go through onClick; read-only mode later
        // makes the row unclickable.
        ll_add_address.setOnClickListener(this);
    }


    /**
     * Keeps each grid single-choice: it clears the check on every item, checks the tapped one and
     * redraws. index must lie inside keyBeanList, or get throws.
     */
    private void updateData(OrderInvoiceGridAdapter adapter, List<OrderRefundKeyBean> keyBeanList, int index) {
        for (int i = 0; i < keyBeanList.size(); i++) {
            keyBeanList.get(i).setIscheck(false);
        }
        keyBeanList.get(index).setIscheck(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载开票信息
     */
    public void loadData() {
        // The dialog is closed first in onDone, before success is looked at.
        final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
        dialog.show();
        RequestParams params = new RequestParams();
        params.setAction("20106");
        params.setSecretString("20106");
        params.setOrderId(orderid);
        OrderApi.invoiceOrder(params, new KJSONObjectDelegate() {

            @Override
            public void onDone(boolean success, int actionCode, String errMsg, KJSONObject data) {
                dialog.dismiss();
                // When success is false nothing is shown. A non-"ok" status shows the server's msg
                // and closes the screen, since there is no form to edit. On "ok", the "data"
                // object becomes invoiceData, which uploadData later sends back.
                if (success) {
                    if (Utility.isNotNullOrEmpty(data.toString())) {
                        if ("ok".equals(data.getString("status"))) {
                            invoiceData = (OrderInvoiceBean) GsonUtils.fromJsontoBean(data.getObject("data").toString(), OrderInvoiceBean.class);
                            setData(invoiceData);
                        } else {
                            Prompt.showTips(OrderInvoiceActivity.this, data.getString("msg"));
                            finish();
                        }

                    }
                }
            }
        });
    }


    /**
     * 提交开发票
     */
    public void uploadData() {
        // Checks run in order: title, address, amount, then taxpayer id. The first one that fails
        // shows a tip and nothing is sent.
        if (Utility.isNotNullOrEmpty(edt_name.getText().toString())) {
            // invoiceData is assigned only from the loadData response; in read-only mode the
            // commit button is hidden.
            if (invoiceData.getAddress() == null) {
                Prompt.showTips(this, "地址不能为空");
            } else {
                // An empty amount counts as 0 and so fails the range check below.
                int p = Utility.isNotNullOrEmpty(tv_price.getText().toString()) ? Integer.parseInt(tv_price.getText().toString()) : 0;
                // Accepts 1 to maxPrice inclusive, in whole units; an amount out of range is reset
                // to 1.
                if (p > 0 && p <= maxPrice) {
                    if (edt_taxpayerid.getVisibility() == View.VISIBLE && !Utility.isNotNullOrEmpty(edt_taxpayerid.getText().toString())) {
                        Prompt.showTips(this, "纳税人识别号不能为空");
                    } else {
                        // The amount is sent in hundredths: entering 25 stores "2500", replacing
                        // the price that came from the server.
                        int temp = Integer.parseInt(tv_price.getText().toString()) * 100;
                        invoiceData.setPrice(temp + "");
                        String dutyid = "";
                        // The taxpayer id is sent only while its field is visible and filled;
                        // otherwise dutyid stays empty.
                        if (edt_taxpayerid.getVisibility() == View.VISIBLE && Utility.isNotNullOrEmpty(edt_taxpayerid.getText().toString())) {
                            dutyid = edt_taxpayerid.getText().toString();
                        }

                        final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
                        dialog.show();
                        RequestParams params = new RequestParams();
                        params.setAction("20104");
                        params.setSecretString("20104");
                        params.setOrderId(orderid);
                        params.setContent(edt_name.getText().toString());
                        // params carry the order id and the invoice title; invoiceData carries the
                        // checked grid items, the address and the price.
                        OrderApi.commitInvoiceOrder(params, invoiceData, dutyid, new KJSONObjectDelegate() {

                            @Override
                            public void onDone(boolean success, int actionCode, String errMsg, KJSONObject data) {
                                dialog.dismiss();
                                if (success) {
                                    String status = data.getString("status");
                                    Prompt.showTips(OrderInvoiceActivity.this, data.getString("msg"));
                                    if ("ok".equals(status)) {
                                        // On success a "refreshlist" notification goes out so that
                                        // observing screens can reload, and then the screen
                                        // closes.
                                        KNotificationCenter.defaultCenter().postNotification("refreshlist");
                                        finish();
                                    } else {
                                        Prompt.showTips(OrderInvoiceActivity.this, data.getString("msg"));
                                    }
                                }
                            }
                        });
                    }

                } else {
                    Prompt.showTips(this, "金额必须在1~" + maxPrice + "元之间");
                    tv_price.setText("1");
                }
            }
        } else {
            Prompt.showTips(this, "发票抬头信息不能为空");
        }
    }


    private OrderInvoiceBean invoiceData;
    private OrderInvoiceGridAdapter typeAdapter;
    private OrderInvoiceGridAdapter catalogAdapter;
    private OrderInvoiceGridAdapter titleAdapter;


    /**
     * Wraps each single value of an issued invoice in a one-item list, so setData can handle it
     * like the server form; the transport entry becomes the address.
     */
    public OrderInvoiceBean parseData(OrderInvoiceResultBean invoice) {
        OrderInvoiceBean invoiceBean = new OrderInvoiceBean();
        invoiceBean.setAddress(invoice.getTransport());
        invoiceBean.setPrice(invoice.getPrice());
        OrderInvoiceBaseBean baseBean = new OrderInvoiceBaseBean();
        List<OrderRefundKeyBean> type = new ArrayList<>();
        type.add(new OrderRefundKeyBean(invoice.getType()));
        baseBean.setType(type);
        List<OrderRefundKeyBean> catelog = new ArrayList<>();
        catelog.add(new OrderRefundKeyBean(invoice.getCatalog()));
        baseBean.setCatalog(catelog);
        List<OrderRefundKeyBean> title = new ArrayList<>();
        title.add(new OrderRefundKeyBean(invoice.getType_title()));
        baseBean.setTitle(title);
        baseBean.setDuty_identity(invoice.getDuty_identity());
        invoiceBean.setForm(baseBean);
        return invoiceBean;
    }



    /**
     * 设置数据
     */
    @SuppressWarnings("unchecked")
    public void setData(final OrderInvoiceBean invoiceBean) {
        if (invoiceBean != null) {
            OrderInvoiceBaseBean form = invoiceBean.getForm();
            // The first item of each list is checked as the default choice; an empty list would
            // throw here.
            if (form != null) {
                ((OrderRefundKeyBean) invoiceBean.getForm().getType().get(0)).setIscheck(true);
                ((OrderRefundKeyBean) invoiceBean.getForm().getCatalog().get(0)).setIscheck(true);
                ((OrderRefundKeyBean) invoiceBean.getForm().getTitle().get(0)).setIscheck(true);

                typeAdapter = new OrderInvoiceGridAdapter(this, invoiceBean.getForm().getType());
                titleAdapter = new OrderInvoiceGridAdapter(this, invoiceBean.getForm().getTitle());
                catalogAdapter = new OrderInvoiceGridAdapter(this, invoiceBean.getForm().getCatalog());

                gridView_type.setAdapter(typeAdapter);
                // The title list goes to gridView_belong and the catalog list to gridView_project;
                // the click handlers below follow the same pairing.
                gridView_belong.setAdapter(titleAdapter);
                gridView_project.setAdapter(catalogAdapter);
                if (Utility.isNotNullOrEmpty(form.getDuty_identity())) {
                    // A known taxpayer id is shown in the field (with a label when read-only) and
                    // makes the field visible.
                    edt_taxpayerid.setText(Utility.isNotNullOrEmpty(orderid) ? form.getDuty_identity() : "纳税人识别号：" + form.getDuty_identity());
                    edt_taxpayerid.setVisibility(View.VISIBLE);
                }

            }
            // addOneAddress also writes the address into invoiceData when that field is set. In
            // the loadData path, this stores the same address again.
            if (invoiceBean.getAddress() != null)
                addOneAddress(invoiceBean.getAddress());
            if (Utility.isNotNullOrEmpty(invoiceBean.getPrice())) {
                // The price is in hundredths and integer division drops the remainder, so "9999"
                // shows 99 and caps the amount at 99.
                maxPrice = Integer.parseInt(invoiceBean.getPrice()) / 100;
                tv_price.setText(Integer.parseInt(invoiceBean.getPrice()) / 100 + "");
                maxPrice = Integer.parseInt(invoiceBean.getPrice()) / 100;
            }
        }

        // Click handlers are installed only in editable mode; in read-only mode the preset
        // selections cannot change.
        if (Utility.isNotNullOrEmpty(orderid)) {
            gridView_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    updateData(typeAdapter, invoiceBean.getForm().getType(), position);
                }
            });
            gridView_belong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    updateData(titleAdapter, invoiceBean.getForm().getTitle(), position);
                    // Choosing position 1 of the title grid shows the taxpayer id field, and any
                    // other position hides it; a hidden field is then neither checked nor sent by
                    // uploadData.
                    if (position == 1) {
                        edt_taxpayerid.setVisibility(View.VISIBLE);
                    } else {
                        edt_taxpayerid.setVisibility(View.GONE);
                    }
                }
            });
            gridView_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    updateData(catalogAdapter, invoiceBean.getForm().getCatalog(), position);
                }
            });

            if (invoiceBean != null) {
                // Hands the field the same whole-unit maximum as maxPrice, with 1 as the second
                // argument.
                tv_price.setTextWatcher();
                tv_price.setRegion(Integer.parseInt(invoiceBean.getPrice()) / 100, 1);
            }

        } else if (invoiceResultBean != null) {
            // Read-only mode: fill in the title and note, stop the inputs taking focus, hide
            // commit, and make the address row unclickable with its detail image hidden.
            edt_name.setText(invoiceResultBean.getTitle());
            edt_name.setFocusable(false);
            edt_taxpayerid.setFocusable(false);
            tv_price.setFocusable(false);
            tv_notice.setText(invoiceResultBean.getNote());
            btn_commit.setVisibility(View.GONE);
            ll_add_address.setClickable(false);
            ll_add_address.findViewById(R.id.imageView_addressdetail_orderconfirm).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.view_consingee:
                intent.setClass(this, AddressManagerActivity.class);
                // Request code 0 is the one onActivityResult checks for.
                startActivityForResult(intent, 0);
                break;
            case R.id.button_commit_invoice:
                uploadData();
                break;
        }
    }

    /***
     * 设置收货地址信息
     */
    public void setAdress(AddressBean addressBean) {
        tv_addaddress.setVisibility(View.GONE);
        rl_consignee.setVisibility(View.VISIBLE);
        tv_consignee.setText(addressBean.getName());
        tv_mobile.setText(addressBean.getTel());
        tv_address.setText(addressBean.getAddress());
    }


    /**
     * The displayed address always changes; invoiceData changes only once it has been loaded.
     */
    public void addOneAddress(AddressBean address) {
        setAdress(address);
        if (invoiceData != null)
            invoiceData.setAddress(address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 0 with result code 1 is handled; a cancel leaves the current address as it
        // is.
        if (requestCode == 0 && resultCode == 1) {
            Bundle bundle = intent.getExtras();
            AddressBean address = (AddressBean) bundle.getSerializable("address");
            addOneAddress(address);
        }
    }

    /**
     * The back icon closes the screen and the right title opens the invoice notice screen;
     * OrderInvoiceActivity_ViewBinding wires these clicks.
     */
    @OnClick({R.id.custom_title_bar_left_icon, R.id.custom_title_bar_right_title})
    public void OnClickView(View mview) {
        switch (mview.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.custom_title_bar_right_title:
                UIHelper.startActivity(this, OrderInvoiceNoticeActivity.class, null);
                break;
        }
    }
}
