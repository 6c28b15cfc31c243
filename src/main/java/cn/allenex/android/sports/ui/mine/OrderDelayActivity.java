/*
 * Lets the user request an extension for an order. onCreate reads the "orderid" extra and calls
 * loadData, which fetches the extension offer. On an "ok" status it stores the order id, extension
 * days and note and displays them with setData; any other status shows the server message and
 * closes the screen. The commit button calls uploadData, which requires a reason of at least 10
 * characters and submits the order id, days and reason. An "ok" reply posts a "refreshlist"
 * notification and closes the screen.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

public class OrderDelayActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.textView_orderid_delay)
    TextView tv_orderid;// 订单id
    @BindView(R.id.textView_day_delay)
    TextView tv_day;// 延期天数
    @BindView(R.id.editText_reason_delay)
    EditText edt_reason;// 原因
    @BindView(R.id.button_commit_delay)
    Button btn_commit;
    @BindView(R.id.textview_rule_refund)
    TextView tv_hint;//提示

    /**
     * These fields start empty and are overwritten by loadData's reply; uploadData sends orderid
     * and extensionDay as they are when the button is pressed.
     */
    private String orderid = "";
    private String extensionDay = "";
    private String note = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadData runs because the fetch is keyed by this id. getStringExtra gives
        // null when the intent lacks the extra.
        orderid = getIntent().getStringExtra("orderid");
        setContentView(R.layout.activity_order_delay);
        loadData();
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View v){
        switch (v.getId()){
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }

    @Override
    public void initEvent() {
        // Only the commit button goes through this activity's onClick; the back icon uses
        // OnClickView.
        btn_commit.setOnClickListener(this);
    }

    /**
     * 控制延期的数据获取
     */
    public void loadData() {
        final CustomLoadingDialog mLoadingDialog = new CustomLoadingDialog(
                this);
        mLoadingDialog.show();
        RequestParams params = new RequestParams();
        // The action and the secret string are given the same code; the commit request follows the
        // same pattern with its own code.
        params.setAction("20107");
        params.setSecretString("20107");
        params.setOrderId(orderid);

        OrderApi.extensionOrder(params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int statusCode,
                               String statusMsg, KJSONObject response) {
                mLoadingDialog.dismiss();
                // Only a successful call with non-empty content is examined; otherwise only the
                // dialog closes and the fields keep their defaults.
                if (success && Utility.isNotNullOrEmpty(response.toString())) {
                    if ("ok".equals(response.getString("status"))) {
                        KJSONObject obj = response.getObject("data");
                        // The orderid from the reply replaces the one from the intent, so the
                        // later commit uses the server's value.
                        orderid = obj.getString("orderid");
                        extensionDay = obj.getString("extension");
                        note = obj.getString("note");
                        setData();
                    } else {
                        // Any status other than "ok" means the extension is not offered, so the
                        // message is shown and the screen closes right away.
                        Prompt.showTips(OrderDelayActivity.this,
                                response.getString("msg"));
                        finish();
                    }
                }
            }
        });
    }
    //设置数据
    public void setData(){
        tv_orderid.setText(orderid);

        // The day count is shown with the "天" suffix; for example, an extension of "3" displays as
        // "3天".
        tv_day.setText(extensionDay+"天");
        tv_hint.setText(note);
    }

    /**
     * 确定延期，提交内容
     */
    public void uploadData() {
        // An empty reason fails the first test and a short one the second. For example, 9
        // characters are rejected and 10 accepted, and spaces count toward the length.
        if (!Utility.isNotNullOrEmpty(edt_reason.getText().toString()) || edt_reason.getText().length() < 10) {
            Prompt.showTips(OrderDelayActivity.this, "延期原因不能少于10个字");
        } else {
            RequestParams params = new RequestParams();
            params.setAction("20108");
            params.setSecretString("20108");
            params.setOrderId(orderid);// 订单id
            // The extension day count is sent in the code parameter.
            params.setCode(extensionDay);// 延期天数
            params.setContent(edt_reason.getText().toString());// 内容

            OrderApi.commitExtensionOrder(params, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean success, int statusCode,
                                   String statusMsg, KJSONObject response) {
                    if (success && Utility.isNotNullOrEmpty(response.toString())) {
                        String status = response.getString("status");
                        // The server message is shown on every successful reply; only "ok" also
                        // triggers the refresh and closes the screen, so the user can edit the
                        // reason and retry.
                        Prompt.showTips(OrderDelayActivity.this, response.getString("msg"));
                        if ("ok".equals(status)) {
                            //刷新执行列表的数据
                            KNotificationCenter.defaultCenter().postNotification("refreshlist");
                            finish();
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the commit button's id is handled; other views that share this listener do
            // nothing.
            case R.id.button_commit_delay:
                    uploadData();
                break;
        }
    }
}
