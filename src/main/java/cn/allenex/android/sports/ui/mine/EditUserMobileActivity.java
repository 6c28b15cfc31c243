/*
 * Lets the user replace the account's mobile number in two steps: request an SMS verification code
 * for the typed number, then submit the number and code together. Text watchers keep the clear
 * icons and the get-code label's colour in step with the fields. A 120-second CountDownTimer
 * starts only after the code request reports success, and it posts messages that handleMessage
 * turns into the label's countdown text. The title bar's right action sends the pair through
 * UserInfoApi. On success it posts "edit_success", returns the number to the caller as a result
 * and closes; on failure it clears both fields and resets the timer and label.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.UserBean;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.api.GetCodeApi;
import cn.allenex.android.sports.request.api.UserInfoApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.AutoIntervalStrUtil;
import cn.allenex.android.sports.widget.Prompt;

import java.util.Locale;

public class EditUserMobileActivity extends BaseActivity implements View.OnClickListener {


    private int totalTime;
    private EditText edt_mobile, edt_code;
    private TextView tv_getcode;
    private ImageView iv_clearusername, iv_clearpsd;
    //倒计时器
    private CountDownTimer countDownTimer;
    /**
     * Holds the number passed in through the "mobile" extra. The click handlers read the field's
     * current text instead, through locals of the same name.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_mobile);
    }

    @Override
    public void initView() {
        iv_clearusername = (ImageView) findViewById(R.id.imageView_clearusername);
        iv_clearpsd = (ImageView) findViewById(R.id.imageView_clearpsd);
        tv_getcode = (TextView) findViewById(R.id.tv_modify_phone_code);
        edt_mobile = (EditText) findViewById(R.id.edt_mobile);
        edt_code = (EditText) findViewById(R.id.edt_code);
        initData();
    }

    @Override
    public void initEvent() {
        tv_getcode.setOnClickListener(this);
        iv_clearusername.setOnClickListener(this);
        iv_clearpsd.setOnClickListener(this);
        //输入手机号验证
        edt_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // INVISIBLE hides the icon but keeps its space in the layout.
                if (s.length() > 0) {
                    iv_clearusername.setVisibility(View.VISIBLE);
                } else {
                    iv_clearusername.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before the check because the field's text can carry spaces
                // (see the ' ' passed to AutoIntervalStrUtil in initData). The result only
                // recolours the label and does not block clicks, so onClick checks the number
                // again.
                if (Utility.JudgeInputPhoneContent(s.toString().replace(" ", ""))) {
                    tv_getcode.setTextColor(getResources().getColor(R.color.project_theme_color));
                } else {
                    tv_getcode.setTextColor(getResources().getColor(R.color.text_gray_hint));
                }
            }
        });
        //验证码
        edt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    iv_clearpsd.setVisibility(View.VISIBLE);
                } else {
                    iv_clearpsd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public void initData() {
        // getStringExtra yields null when the caller passed no number, and isNotNullOrEmpty
        // screens that case out below.
        mobile = getIntent().getStringExtra("mobile");
        AutoIntervalStrUtil.addAutoInterval(edt_mobile, ' ', 4, 3, 13);
        if (Utility.isNotNullOrEmpty(mobile)) {
            edt_mobile.setText(mobile);
            Editable etext = edt_mobile.getText();
            // Moves the cursor to the end of the prefilled number so typing continues after it.
            Selection.setSelection(etext, etext.length());
        }
        // Sets both icons from the fields' current text, so they are right even before any edit
        // happens.
        if (edt_mobile.getText().length() > 0) {
            iv_clearusername.setVisibility(View.VISIBLE);
        } else {
            iv_clearusername.setVisibility(View.INVISIBLE);
        }
        if (edt_code.getText().length() > 0) {
            iv_clearpsd.setVisibility(View.VISIBLE);
        } else {
            iv_clearpsd.setVisibility(View.INVISIBLE);
        }
        // Runs for 120 000 ms with a tick every 1000 ms. Each tick hands the remaining whole
        // seconds to mHandler as what 0, and the end arrives as what 1, matching the cases in
        // handleMessage.
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = Message.obtain();
                msg.what = 0;
                // Integer division truncates, so 119 500 ms left becomes 119 and is later shown as
                // "119 s". The value is boxed as a Long, which the (long) cast in handleMessage
                // unboxes.
                msg.obj = (millisUntilFinished / 1000);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                mHandler.sendEmptyMessage(1);
            }
        };
    }


    @Override
    protected void handleMessage(Message msg) {
        // Case 0 writes the remaining seconds into the label. Case 1 runs only when the timer
        // finishes by itself, making the label clickable again with its original text.
        switch (msg.what) {
            case 0:
                long l = (long) msg.obj;
                tv_getcode.setText(String.format(Locale.getDefault(), "%d s", l));
                break;
            case 1:
                tv_getcode.setClickable(true);
                tv_getcode.setText("获取验证码");
                break;
        }
    }

    public void getCode(String mobile) {
        // The delegate's codeId decides what happens. Only SEND_VERIFY_SUCCESS_CODE locks the
        // label and starts the countdown; any other code just shows the returned info and leaves
        // the label clickable for a retry.
        GetCodeApi.sendLemonPhoneCode(mobile, new KGetMessageDelegate() {
            @Override
            public void onDone(boolean bSuccess, int codeId, String info) {
                Prompt.showTips(EditUserMobileActivity.this, info);
                if (codeId == ServiceAction.SEND_VERIFY_SUCCESS_CODE) {
                    //开始计时
                    tv_getcode.setClickable(false);
                    countDownTimer.start();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Read before the switch although only the get-code case uses it; it shadows the mobile
        // field.
        String mobile = edt_mobile.getText().toString();
        switch (v.getId()) {
            case R.id.imageView_clearusername:
                edt_mobile.setText("");
                break;
            case R.id.imageView_clearpsd:
                edt_code.setText("");
                break;
            case R.id.tv_modify_phone_code:
                if (!Utility.isNotNullOrEmpty(mobile)) {
                    Prompt.showTips(this, "手机号不能为空");
                    return;
                }
                // Removing the spaces means neither the format check nor the request sees the
                // spacing in the field.
                String mobileno = mobile.replaceAll(" ", "");
                if (Utility.JudgeInputPhoneContent(mobileno)) {
                    getCode(mobileno);
                } else {
                    Prompt.showTips(this.getApplicationContext(), "手机号格式不正确");
                }
                break;
        }
    }

    @OnClick({R.id.custom_title_bar_left_icon, R.id.custom_title_bar_right_title})
    public void OnClickView(View view) {
        // This is the text as typed, spaces included. The success callback below captures this
        // local, so the result handed back to the caller carries this form rather than mobileno.
        String mobile = edt_mobile.getText().toString();
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.custom_title_bar_right_title:
                if (!Utility.isNotNullOrEmpty(mobile)) {
                    Prompt.showTips(this, "手机号不能为空");
                    return;
                }
                String mobileno = mobile.replaceAll(" ", "");
                String code = edt_code.getText().toString();
                // The code is only checked for emptiness here; surrounding whitespace is trimmed
                // when it is stored in the bean.
                if (!Utility.isNotNullOrEmpty(code)) {
                    Prompt.showTips(this, "验证码不能为空");
                    return;
                }
                UserBean userBean = new UserBean();
                userBean.setMobile(mobileno);
                userBean.setCode(code.trim());
                // Number and code travel together in one UserBean, and the outcome is decided by
                // bSuccess alone.
                UserInfoApi.setUserInfo(userBean, new KGetMessageDelegate() {
                    @Override
                    public void onDone(boolean bSuccess, int codeId, String info) {
                        if (!bSuccess) {
                            Prompt.showTips(EditUserMobileActivity.this, info);
                            edt_mobile.setText("");
                            edt_code.setText("");
                            // CountDownTimer.cancel does not run onFinish, so the label's text and
                            // clickability are restored by hand right after.
                            countDownTimer.cancel();
                            tv_getcode.setText("获取验证码");
                            tv_getcode.setClickable(true);
                        } else {
                            Prompt.showTips(EditUserMobileActivity.this, "修改成功");
                            // Posts "edit_success" through KNotificationCenter. The result intent
                            // carries the number under the same "mobile" key this screen reads its
                            // input from.
                            KNotificationCenter.defaultCenter().postNotification("edit_success");
                            Intent intent = new Intent();
                            intent.putExtra("mobile", mobile);
                            setResult(AppConfig.RESULT_CODE_EDITMOBILE, intent);
                            finish();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the screen is destroyed before initData created the
        // timer. Cancelling stops ticks from posting to mHandler once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
