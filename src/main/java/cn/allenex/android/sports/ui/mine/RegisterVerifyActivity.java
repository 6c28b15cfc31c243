/*
 * Drives a registration check screen where the user enters a phone number and a card number, and
 * submit sends both to the user service. The submit button is enabled only when the space-stripped
 * phone passes AppConfig's mobile check and the card number is not blank. initView sets the first
 * clear-icon and button state, and the text listeners from initEvent keep them in step through
 * handleMessageStatus. On a success code the screen posts the device token and opens LoginActivity
 * for a result. When LoginActivity returns the login result code, this screen passes the same code
 * back and closes.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.UserApiImpl;
import cn.allenex.android.sports.http.request.UserReqBean;
import cn.allenex.android.sports.listener.CustomTextChangeListener;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.SendDeviceToken;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class RegisterVerifyActivity extends BaseActivity {

    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_card_no)
    EditText mEdtCardNo;
    @BindView(R.id.btn_next_step_submit)
    Button mBtnNextStepSubmit;
    @BindView(R.id.iv_card_no_clear)
    ImageView mIvClearCardNo;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvClearPhone;
    @BindView(R.id.layout_card_no_container)
    RelativeLayout mLayoutCardNoContainer;
    @BindView(R.id.layout_phone_container)
    RelativeLayout mLayoutPhoneContainer;

    /**
     * Created in initView, shown in the request's onStart and dismissed in its onComplete.
     */
    private CustomLoadingDialog vLoadingDialog;

    /**
     * One request bean is reused across submits, and each submit overwrites actionid, mobile and
     * code before sending.
     */
    private UserReqBean mUserReqBean = new UserReqBean();
    /**
     * Taken from the RetrofitManager singleton when the activity object is constructed, before
     * onCreate runs.
     */
    private UserApiImpl mUserApi = RetrofitManager.getInstance().getUserService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_verify);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);

        vTitleBar.getCenterTitleView().setText("注册");

        // Runs before any typing, so the submit button starts disabled unless both fields already
        // hold valid text.
        handleMessageStatus();

        // Only the card-number branch swaps the container backgrounds: a black outline on the card
        // field and a gray one on the phone field. With empty card text the backgrounds stay as
        // laid out.
        if (mEdtCardNo.getText().length() > 0) {
            mIvClearCardNo.setVisibility(View.VISIBLE);
            mLayoutCardNoContainer.setBackgroundResource(R.drawable.shape_corner_black_hollow_25);
            mLayoutPhoneContainer.setBackgroundResource(R.drawable.shape_corner_gray_hollow25);
        } else {
            mIvClearCardNo.setVisibility(View.INVISIBLE);
        }

        if (mEdtPhone.getText().length() > 0) {
            mIvClearPhone.setVisibility(View.VISIBLE);
        } else {
            mIvClearPhone.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.custom_title_bar_left_icon, R.id.iv_phone_clear, R.id.btn_next_step_submit, R.id.iv_card_no_clear,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon://返回键
                // Returns result code 11 to the caller before closing.
                setResult(11);
                finish();
                break;

            case R.id.iv_phone_clear:
                mEdtPhone.setText("");
                break;

            case R.id.iv_card_no_clear:
                mEdtCardNo.setText("");
                break;

            case R.id.btn_next_step_submit:

                // Both values are read at click time and kept final so the callback below can use
                // them.
                final String cardNo = mEdtCardNo.getText().toString();
                final String phone = mEdtPhone.getText().toString();

                mUserReqBean.setActionid("21018");
                // Spaces are removed only from the phone that is sent, so '138 0000 0000' becomes
                // '13800000000'; the card number goes as typed.
                mUserReqBean.setMobile(phone.replaceAll(" ", ""));
                mUserReqBean.setCode(cardNo);

                // The loading dialog is shown in onStart and closed only in onComplete, so neither
                // onSuccess nor onFailure dismisses it.
                mUserApi.userRegisterVerify(mUserReqBean, new ResponseCallback<NewUserInfoBean>() {
                    @Override
                    public void onStart() {
                        vLoadingDialog.show();
                    }

                    @Override
                    public void onSuccess(int code, String message, NewUserInfoBean newUserInfoBean) {
                        // Only ServiceAction.RESPONSE_SUCCESS_CODE counts as success. Any other
                        // code shows the server message, or a fixed retry tip when that message is
                        // empty.
                        if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                            SendDeviceToken.postDeviceToken(false);
                            Bundle bundle = new Bundle();
                            // The bundle carries the phone as typed, spaces included, under
                            // 'mobile', and the card number under 'enterprise_id'.
                            bundle.putString("mobile", phone);
                            bundle.putString("enterprise_id", cardNo);
                            // Opened with REQUEST_CODE_LOGIN so that onActivityResult can close
                            // this screen when login reports back.
                            UIHelper.startActivityForResult(RegisterVerifyActivity.this, LoginActivity.class, bundle, AppConfig.REQUEST_CODE_LOGIN);
                        } else {
                            if (TextUtils.isEmpty(message)) {
                                Prompt.showTips(RegisterVerifyActivity.this, "登录超时,请重试");
                            } else {
                                Prompt.showTips(RegisterVerifyActivity.this, message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Prompt.showTips(RegisterVerifyActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        vLoadingDialog.dismiss();
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public void initEvent() {

        // Each change updates this field's clear icon and re-runs handleMessageStatus, so the
        // button follows both fields.
        mEdtCardNo.addTextChangedListener(new CustomTextChangeListener() {
            @Override
            protected void onTextChangedCallBack(CharSequence s, int start,
                                                 int before, int count) {
                int mode = (s.length() > 0) ? View.VISIBLE
                        : View.INVISIBLE;
                mIvClearCardNo.setVisibility(mode);
                handleMessageStatus();
            }
        });

        mEdtPhone.addTextChangedListener(new CustomTextChangeListener() {
            @Override
            protected void onTextChangedCallBack(CharSequence s, int start,
                                                 int before, int count) {
                int mode = (s.length() > 0) ? View.VISIBLE
                        : View.INVISIBLE;
                mIvClearPhone.setVisibility(mode);
                handleMessageStatus();
            }
        });

    }

    /**
     * 根据手机号和卡号的输入更新提交按钮状态
     */
    public void handleMessageStatus() {
        String phone = mEdtPhone.getText().toString();
        String currCardNumber = mEdtCardNo.getText().toString();
        boolean isEnabled;
        // Both inputs are stripped of spaces first, so a card number made only of spaces counts as
        // empty and keeps the button disabled.
        isEnabled = AppConfig.checkMobileNumberIsRight(AppConfig.removeStringSpace(phone)) &&
                !TextUtils.isEmpty(AppConfig.removeStringSpace(currCardNumber));
        // Selected and enabled always get the same value.
        mBtnNextStepSubmit.setSelected(isEnabled);
        mBtnNextStepSubmit.setEnabled(isEnabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code leaves this screen open, and the super call runs in
        // every case.
        if (requestCode == AppConfig.REQUEST_CODE_LOGIN && resultCode == AppConfig.RESULT_CODE_LOGIN) {
            setResult(AppConfig.RESULT_CODE_LOGIN);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 发送通知,更新UI
     */
    public static void sendMessageUpdateUi() {
        KNotificationCenter.defaultCenter()
                .postNotification("update");
        KNotificationCenter.defaultCenter()
                .postNotification("enterprise_refresh");
    }
}
