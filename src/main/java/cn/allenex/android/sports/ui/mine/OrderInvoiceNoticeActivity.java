/*
 * Shows the invoicing notes sent by the server. initView calls loadData, which splits the
 * "content" array into a title, a subtitle and a list of items. setData then fills three text
 * views and hides any that has nothing to show. Both the button and the back icon close the
 * screen.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

import org.json.JSONArray;
import org.json.JSONException;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 申请开发票须知
 */
public class OrderInvoiceNoticeActivity extends BaseActivity {
    @BindView(R.id.button_knew_invoicenotice)
    Button btn_knew;
    @BindView(R.id.tv_title_invoicenotice)
    TextView tv_paragraph0;
    @BindView(R.id.tv_subtitle_invoicenotice)
    TextView tv_paragraph1;
    @BindView(R.id.tv_content_invoicenotice)
    HtmlTextView tv_paragraph2;

    /**
     * Empty defaults make setData hide the matching view when the server gives no such entry.
     */
    private String title = "";
    private String subtitle = "";
    private String[] contentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_invoice_notice);

    }

    @Override
    public void initView() {
        btn_knew = (Button) findViewById(R.id.button_knew_invoicenotice);
        loadData();
    }

    @Override
    public void initEvent() {
    }


    /**
     * 加载数据
     */
    public void loadData() {
        // There is no loading dialog here, and when success is false nothing is shown.
        RequestParams params = new RequestParams();
        params.setAction("20105");
        params.setSecretString("20105");

        OrderApi.invoiceIntro(params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int actionCode, String errMsg, KJSONObject data) {
                if (success) {
                    if ("ok".equals(data.getString("status"))) {
                        KJSONArray kjsonArray = null;
                        try {
                            kjsonArray = data.getArray("content");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A nested array at any position becomes contentStr, and a later array
                        // replaces an earlier one. A plain value at position 0 is the title and at
                        // position 1 the subtitle; others are ignored. For example,
                        // ["A","B",["x","y"]] gives title A, subtitle B and two items.
                        for (int i = 0; kjsonArray != null && i < kjsonArray.count(); i++) {
                            Object object = kjsonArray.getIndex(i);
                            if (object instanceof JSONArray) {
                                contentStr = new String[((JSONArray) object).length()];
                                for (int j = 0; j < ((JSONArray) object).length(); j++) {
                                    try {
                                        // An item that cannot be read leaves its slot null and the
                                        // loop continues.
                                        contentStr[j] = ((JSONArray) object).getString(j);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                if (i == 0) {
                                    title = object.toString();
                                } else if (i == 1) {
                                    subtitle = object.toString();
                                }
                            }
                        }

                        // This runs even when "content" is missing or unreadable, in which case
                        // every view is hidden.
                        setData();


                    } else {
                        Prompt.showTips(OrderInvoiceNoticeActivity.this, data.getString("msg"));
                    }
                }
            }
        });
    }


    /**
     * 设置视图数据
     */
    public void setData() {
        if (Utility.isNotNullOrEmpty(title)) {
            tv_paragraph0.setText(title);
        } else {
            tv_paragraph0.setVisibility(View.GONE);
        }

        if (Utility.isNotNullOrEmpty(subtitle)) {
            tv_paragraph1.setText(subtitle);
        } else {
            tv_paragraph1.setVisibility(View.GONE);
        }

        // Each item is wrapped as <li>…</li><br/> and shown as HTML; item strings go in as they
        // are, so any markup inside them is rendered too.
        StringBuffer stringBuffer = new StringBuffer();
        if (contentStr != null && contentStr.length != 0) {
            for (int i = 0; i < contentStr.length; i++) {
                stringBuffer.append("<li>" + contentStr[i] + "</li><br/>");
            }
            tv_paragraph2.setHtml(stringBuffer.toString());
        } else
            tv_paragraph2.setVisibility(View.GONE);

    }

    @OnClick({R.id.custom_title_bar_left_icon, R.id.button_knew_invoicenotice})
    public void OnClickView(View mview) {
        switch (mview.getId()) {
            case R.id.custom_title_bar_left_icon:
            // Both the back icon and the button just close the screen.
            case R.id.button_knew_invoicenotice:
                finish();
                break;
        }
    }
}
