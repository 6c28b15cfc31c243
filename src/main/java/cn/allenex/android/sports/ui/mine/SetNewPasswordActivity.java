/*
 * Lets a user set a new password for the phone number passed in the 'mobile' intent extra.
 * initView takes the inner EditTexts out of two CustomEditTextAddClearX views and sets hints and
 * hidden-password input, and initEvent makes this activity the submit button's listener. On
 * submit, a fast double tap or a missing network drops the click. The request goes through
 * PassportApi only if mobile is non-empty and both fields pass the format checks. Code 100300
 * shows a success tip and closes with result 11 after one second; any other code shows the
 * returned message.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.api.PassportApi;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;
import cn.allenex.android.sports.widget.Prompt;

public class SetNewPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_setting_new_password_submit)
    Button mBtnSettingNewPasswordSubmit;
    @BindView(R.id.customedittext_newpass_upsetpass)
    CustomEditTextAddClearX newpass;
    @BindView(R.id.customedittext_confirmpass_upsetpass)
    CustomEditTextAddClearX confirmpass;
    /**
     * These are not bound by annotation; findView fills them from the custom widgets, so they stay
     * null until initView has run.
     */
    EditText mEdtNewPassword;
    EditText mEdtNewPasswordAgain;

    private CustomLoadingDialog vLoadingDialog;

    /**
     * Stays null when the extra is absent, which blocks submit at the isNotNullOrEmpty check.
     */
    String mobile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pass_for_setting_new_pass);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);

        findView();
    }

    @Override
    public void initEvent() {
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();

        Intent intent = getIntent();
        try {
            // Read on every onStart; when the extra is absent, any earlier value is left in place.
            if (intent.getStringExtra("mobile") != null) {
                mobile = intent.getStringExtra("mobile");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        //重置密码
        if (vId == R.id.btn_setting_new_password_submit) {

            if (Utility.isFastDoubleClick()) {
                return;
            }
            if (Utility.isNotConnectNetWork(this)) {
                return;
            }
            // mobile is checked first, so without a phone number the field checks and their tips
            // are skipped.
            if (Utility.isNotNullOrEmpty(mobile) && JudgeInputPasswordContent()) {

                vLoadingDialog.show();
                PassportApi.setUserPassword(mobile, mEdtNewPassword.getText().toString(),
                        mEdtNewPasswordAgain.getText().toString(), new KGetMessageDelegate() {
                            @Override
                            public void onDone(boolean isSuccess, int code, String msg) {
                                // Dismissed before the code is looked at, so the dialog closes on
                                // every reply that reaches onDone.
                                vLoadingDialog.dismiss();
                                if (code == 100300) {
                                    Prompt.showTips(SetNewPasswordActivity.this, "重置密码成功");
                                    // The one-second delay keeps the screen open while the success
                                    // tip shows, then sets result 11 and finishes.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            SetNewPasswordActivity.this.setResult(11);
                                            finish();
                                        }
                                    }, 1000);
                                } else {
                                    Prompt.showTips(SetNewPasswordActivity.this, msg);
                                }
                            }
                        });
            }
        }
    }

    public void findView() {
        mEdtNewPassword = newpass.getEdt();
        mEdtNewPasswordAgain = confirmpass.getEdt();

        mEdtNewPassword.setHint("请输入新密码（6-16位字母或数字）");
        mEdtNewPasswordAgain.setHint("请确认新密码");
        // TYPE_TEXT_VARIATION_PASSWORD masks input only when combined with TYPE_CLASS_TEXT.
        mEdtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 密码隐藏显示
        mEdtNewPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 密码隐藏显示
    }

    @OnClick(R.id.custom_title_bar_left_icon)
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon://返回
                finish();
                break;
            default:
                break;
        }
    }

    public void setListener() {
        mBtnSettingNewPasswordSubmit.setOnClickListener(this);
    }

    /**
     * Checks run in order and stop at the first failure, showing a single tip. A field is a format
     * error when stringFilter returns false for a pattern of 6 to 16 letters or digits. For
     * example, a new password 'abc12' (5 characters) fails before the confirm field is examined.
     */
    public boolean JudgeInputPasswordContent() {

        String str_new_pass = mEdtNewPassword.getText().toString();
        String str_confirm_pass = mEdtNewPasswordAgain.getText().toString();

        if (TextUtils.isEmpty(str_new_pass)) {
            Prompt.showTips(this, "密码不能为空");
        } else if (!Utility.stringFilter(str_new_pass, "^[a-z0-9A-Z]{6,16}$")) {
            Prompt.showTips(this, "密码格式错误，请重新输入");
        } else if (TextUtils.isEmpty(str_confirm_pass)) {
            Prompt.showTips(this, "确认密码不能为空");
        } else if (!Utility.stringFilter(str_confirm_pass, "^[a-z0-9A-Z]{6,16}$")) {
            Prompt.showTips(this, "确认密码格式错误，请重新输入");
        } else {
            return true;
        }
        return false;
    }
}
