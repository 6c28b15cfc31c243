/*
 * Collects feedback text and a contact phone number or email and uploads them. On start it fetches
 * a form description from BFeedBackApi, whose hint texts and character limit replace the defaults,
 * and a watcher keeps the typed/limit counter current. Submission requires both fields to be
 * non-blank and the contact to pass the phone or email check. A loading dialog shows during the
 * upload, and the screen closes once the server replies with status "ok".
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.business.BFeedBackFormBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.business.BFeedBackApi;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    private EditText edt_advice, edt_mobile;
    private TextView tv_wordlimit;
    /**
     * The limit shown in the counter until the loaded form supplies its own; no length filter
     * applies before then.
     */
    private int totalword = 140;
    private Button btn_commit;
    private BFeedBackFormBean formBean;
    private CustomLoadingDialog vLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bfeed_back);
    }

    @Override
    public void initView() {
        edt_advice = (EditText) findViewById(R.id.editText_advice_bfeedback);
        edt_mobile = (EditText) findViewById(R.id.editText_mobile_bfeedback);
        tv_wordlimit = (TextView) findViewById(R.id.textView_words_bfeedback);
        btn_commit = (Button) findViewById(R.id.button_commit_bfeedback);
        initData();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Creates the dialog that commitFeed shows, attaches the listeners, then starts the
     * asynchronous form load; setData runs later from that load's callback.
     */
    public void initData() {
        vLoadingDialog = new CustomLoadingDialog(this);
        setListener();
        loadFeedForm();
    }

    public void loadFeedForm() {
        BFeedBackApi.loadFeedForm(new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean bSuccess, int codeId, String info, KJSONObject object) {
                if (bSuccess) {
                    if (object != null) {
                        // Only a successful call with a non-null object fills formBean. A failure
                        // shows the server's info and leaves the default hints and limit in place.
                        formBean = (BFeedBackFormBean) GsonUtils.fromJsontoBean(object.toString(), BFeedBackFormBean.class);
                        setData();
                    }
                } else {
                    Prompt.showTips(FeedBackActivity.this, info);
                }
            }
        });
    }

    public void setData() {
        if (formBean != null) {
            edt_advice.setHint(formBean.getContent_tips());
            //最大输入文字内容
            edt_advice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(formBean.getContent_word_limit())});
            // One value drives both the filter and the counter. A limit of 200, for example, makes
            // the counter read "0/200字" and blocks the 201st character.
            totalword = formBean.getContent_word_limit();
            edt_mobile.setHint(formBean.getContact_tips());
            tv_wordlimit.setText("0/" + totalword + "字");
        }
    }

    public void commitFeed() {
        //上传反馈内容
        String feedback = edt_advice.getText().toString();
        String mobileno = edt_mobile.getText().toString();
        // The blank check runs after spaces are removed, so input of only spaces counts as empty;
        // when checkIsEmpty returns true the submit stops.
        if (Utility.checkIsEmpty(this, Utility.replaceAllSpace(feedback), "请输入您的意见")) {
            return;
        }
        if (Utility.checkIsEmpty(this, Utility.replaceAllSpace(mobileno), "请输入您的联系方式")) {
            return;
        }
        // The contact is tested as typed, with spaces kept, unlike the blank check above. A value
        // passing either the phone check or the email check is accepted.
        if (Utility.JudgeInputPhoneContent(mobileno) || Utility.JudgeIsEmail(mobileno)) {
            vLoadingDialog.show();
            RequestParams params = new RequestParams();
            params.setAction("90029");
            params.setSecretString("90029");
            params.setContent(feedback);
            params.setMobile(mobileno);
            BFeedBackApi.uploadFeedForm(params, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean bSuccess, int codeId, String info, KJSONObject object) {
                    // The dialog is dismissed first, so it closes whatever the outcome. The screen
                    // closes only when the call succeeds and the reply's "status" is "ok".
                    vLoadingDialog.dismiss();
                    if (bSuccess) {
                        if (object != null) {
                            if ("ok".equals(object.getString("status"))) {
                                Prompt.showTips(FeedBackActivity.this, "提交成功");
                                finish();
                            }
                        } else {
                            Prompt.showTips(FeedBackActivity.this, info);
                        }
                    }

                }
            });

        } else {
            Prompt.showTips(this, "手机号或邮箱格式不正确");
        }

    }

    public void setListener() {
        btn_commit.setOnClickListener(this);
        edt_advice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows characters typed against totalword; for example, 12 characters
                // with the default limit give "12/140字".
                int len = s.length();
                tv_wordlimit.setText(len + "/" + totalword + "字");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_commit_bfeedback:
                commitFeed();
                break;

        }
    }

    @OnClick(R.id.custom_title_bar_left_icon)
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }
}
