/*
 * Pays for an order. The screen receives the order as the serializable "pay" extra and shows its
 * total and item count. It asks the server which pay channels are allowed and reveals only those
 * options. The radio group keeps mChoosePayMode current. The pay button calls callPay, which
 * requests the payment info, and openPay starts WeChat Pay or Alipay from the reply. On the Alipay
 * path, this activity is the result callback, and a success sets result 61 and closes the screen.
 */
package cn.allenex.android.sports.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.AliPayOrderBean;
import cn.allenex.android.sports.bean.goods.OrderBaseBean;
import cn.allenex.android.sports.bean.goods.WeiXinOrderBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.PayApi;
import cn.allenex.android.sports.request.api.goods.OrderApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.mine.MyOrderActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.common.pay.AlipayUtil;
import cn.allenex.common.pay.PayBean;
import cn.allenex.common.pay.WeChatPayUtil;

import org.json.JSONException;

public class GoodsPayActivity extends BaseActivity implements View.OnClickListener, AlipayUtil.AlipayResultCallBack {

    @BindView(R.id.textView_myzumba_zumbaorderpay)
    TextView tv_myzumba;
    @BindView(R.id.textView_mobile_zumbaorderpay)
    TextView tv_mobile;
    @BindView(R.id.textView_totalprice_zumbaorderpay)
    TextView tv_totalprice;
    @BindView(R.id.textView_num_zumbaorderpay)
    TextView tv_num;

    @BindView(R.id.radiogroup_method_pay)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton_paymethod1_zumbaorderpay)
    RadioButton radioButton1;
    @BindView(R.id.radioButton_paymethod2_zumbaorderpay)
    RadioButton radioButton2;

    @BindView(R.id.button_pay_zumbaorderpay)
    Button btn_pay;

    @BindView(R.id.ll_orderpay)
    LinearLayout ll_orderpay;

    @BindView(R.id.imageView_alipay_zumbastore)
    ImageView ivAliPay;

    @BindView(R.id.textView_alipay_zumbastore)
    TextView tvAliPay;

    @BindView(R.id.imageView_wx_zumbarstore)
    ImageView ivWxPay;

    @BindView(R.id.textView_wx_zumbastore)
    TextView tvWxPay;

    private CustomLoadingDialog vLoadingDialog;

    /**
     * callPay sends these as the pay method. getPayMethod also matches alipay against the allowed
     * channel names, while the WeChat channel is matched against the literal "wechat".
     */
    private String weixin = "weixin";
    private String alipay = "alipay";

    private OrderBaseBean orderBaseBean = new OrderBaseBean();

    private AliPayOrderBean alipayBean = new AliPayOrderBean();
    private WeiXinOrderBean weixinPayBean = new WeiXinOrderBean();

    // 支付方式
    private static final int INTERFACE_WECHAT_METHOD = 1;
    private static final int INTERFACE_ALIPAY_METHOD = 2;
    /**
     * Starts as Alipay. callPay picks the method string from this value, and openPay picks its
     * launch branch from it when the reply arrives.
     */
    private int mChoosePayMode = INTERFACE_ALIPAY_METHOD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zumba_order_pay);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
        initData();
        getPayMethod();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Reads the order, fills the labels and attaches the listeners, then syncs the mode with
     * whichever radio button is checked.
     */
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderBaseBean = (OrderBaseBean) bundle.getSerializable("pay");
        }
        // If the extras hold no "pay" entry, the labels keep their layout text.
        if (orderBaseBean != null) {
            tv_totalprice.setText(orderBaseBean.getTotalPrice());
            tv_num.setText(orderBaseBean.getNum());
        }
        setListener();

        // If no radio button is checked, the id is -1, neither branch matches, and the mode stays
        // Alipay.
        if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton_paymethod1_zumbaorderpay) {
            mChoosePayMode = INTERFACE_ALIPAY_METHOD;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton_paymethod2_zumbaorderpay) {
            mChoosePayMode = INTERFACE_WECHAT_METHOD;
        }
    }

    public void setListener() {
        btn_pay.setOnClickListener(this);
        tv_myzumba.setOnClickListener(this);
        tv_mobile.setOnClickListener(this);
        // The first radio button means Alipay and the second means WeChat; any other id leaves the
        // mode unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton_paymethod1_zumbaorderpay:
                        mChoosePayMode = INTERFACE_ALIPAY_METHOD;
                        break;
                    case R.id.radioButton_paymethod2_zumbaorderpay:
                        mChoosePayMode = INTERFACE_WECHAT_METHOD;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reveals the icon, label and radio button for each allowed channel named alipay or wechat. It
     * only ever makes views visible, so an unlisted channel keeps its layout visibility. The body
     * is used whenever one is present, whatever the success flag. A JSONException ends the loop
     * and is only printed.
     */
    public void getPayMethod() {
        PayApi.choosePayType(this, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject object) {
                if (object != null) {
                    try {
                        KJSONArray array = object.getArray("allow_pay_channel");
                        for (int i = 0; i < array.count(); i++) {
                            String allow = (String) array.getIndex(i);
                            if (allow.equals(alipay)) {
                                ivAliPay.setVisibility(View.VISIBLE);
                                tvAliPay.setVisibility(View.VISIBLE);
                                radioButton1.setVisibility(View.VISIBLE);
                            }
                            if (allow.equals("wechat")) {
                                ivWxPay.setVisibility(View.VISIBLE);
                                tvWxPay.setVisibility(View.VISIBLE);
                                radioButton2.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 请求支付信息
     */
    public void callPay() {
        // The order id comes from the order passed in. A reply with a body goes straight to
        // openPay; a reply without one only hides the dialog.
        vLoadingDialog.show();
        RequestParams params = new RequestParams();
        params.setAction("70097");
        params.setSecretString("70097");
        params.setUser_id(LoginUtils.sharedLogin().getUserId());
        params.setOrderId(orderBaseBean.getOrderID());
        // Alipay mode sends "alipay"; any other mode sends "weixin".
        params.setPaymethod(mChoosePayMode == INTERFACE_ALIPAY_METHOD ? alipay : weixin);
        OrderApi.callPay(this, params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject object) {
                vLoadingDialog.dismiss();
                if (object != null) {
                    openPay(object);
                }
            }
        });
    }


    /**
     * 调起微信/阿里支付
     *
     * @param object
     */
    public void openPay(KJSONObject object) {
        // The branch follows the mode at reply time. For WeChat, the whole reply is parsed into a
        // PayBean, and the "package" value is copied by hand from the raw payinfo object into
        // packageValue before WeChat Pay opens.
        if (mChoosePayMode == INTERFACE_WECHAT_METHOD) {// weixinpay
            PayBean bean = GsonUtils.toObject(object.toString(), PayBean.class);
            if (bean != null) {
                KJSONObject wxJsonObject = object.getObject("payinfo");
                if (wxJsonObject != null) {
                    bean.getPayinfo().setPackageValue(wxJsonObject.getString("package"));
                }
                WeChatPayUtil.getInstance().openWechatPay(this, bean.getPayinfo());
            }
        } else if (mChoosePayMode == INTERFACE_ALIPAY_METHOD) {// alipay
            // Without the Alipay app, a tip is shown and nothing launches. Only this branch
            // registers this activity with AlipayUtil, which is how paySuccess, payFailed and
            // payCancel are reached.
            if (!OrderPaymentActivity.checkAliPayInstalled(this)) {
                Prompt.showTips(GoodsPayActivity.this, "请安装支付宝");
            } else {
                PayBean bean = GsonUtils.toObject(object.toString(), PayBean.class);
                if (bean != null) {
                    AlipayUtil.getInstance().setAlipayPayResultCallBack(this);
                    AlipayUtil.getInstance().openAlipay(this, bean.getPayinfo());
                }
            }
        }
    }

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
     * The order label opens the order list, and the phone label shows the customer service number
     * dialog. The pay button calls callPay unless Utility.isFastDoubleClick reports a repeat, in
     * which case a tip is shown instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_myzumba_zumbaorderpay:
                UIHelper.startActivity(this, MyOrderActivity.class, null);
                break;
            case R.id.textView_mobile_zumbaorderpay:
                Prompt.showPhoneDialog(this, getResources().getString(R.string.customer_service_telephone_numbers));
                break;
            case R.id.button_pay_zumbaorderpay:
                if (!Utility.isFastDoubleClick()) {
                    callPay();
                } else {
                    Prompt.showTips(GoodsPayActivity.this, "请勿重复点击！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 支付成功
     */
    @Override
    public void paySuccess() {
        // GoodsOrderConfirmActivity checks for result 61 on request 60, so a successful payment
        // closes both screens.
        Prompt.showTips(this, "支付成功");
        setResult(61);
        finish();
    }

    /**
     * 支付失败
     */
    @Override
    public void payFailed() {
        // The screen stays open, so the user can pick a method and pay again.
        Prompt.showTips(this, "支付失败");
    }

    /**
     * 支付取消
     */
    @Override
    public void payCancel() {
        Prompt.showTips(this, "支付取消");
    }
}
