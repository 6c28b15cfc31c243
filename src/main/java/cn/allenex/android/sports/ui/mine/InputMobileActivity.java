/*
 * Collects a mobile number, checks it against an 11-digit pattern and, when it passes, opens
 * VerificationCodeActivity with the number, closing itself if that screen returns result 11 for
 * request 10. initView sets things up in order: findView takes the edit field and clear icon out
 * of the bound CustomEditTextAddClearX, initData sets up the field with the space character passed
 * there, and setListener routes the button to onClick. Validation strips spaces before matching,
 * so spaces in the field never affect the check.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.AutoIntervalStrUtil;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;
import cn.allenex.android.sports.widget.Prompt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * The activity is its own View.OnClickListener, which setListener registers on the button; the
 * title-bar back icon goes to OnClickView instead.
 */
public class InputMobileActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.btn_retrieve_pass)
	Button mBtnRetrievePass;
	@BindView(R.id.customedittext_retrieve_pass)
	CustomEditTextAddClearX rl_container;
	EditText mEdtAccount;
	ImageView iv_clearusername;//用来清除用户名的图标

	/**
	 * Returns true only when the whole string matches regStr, because Matcher.matches needs a full
	 * match rather than a substring; a malformed regStr throws PatternSyntaxException.
	 */
	public static boolean stringFilter(String str, String regStr)
			throws PatternSyntaxException {
		Pattern p = Pattern.compile(regStr);
		Matcher m = p.matcher(str);
		boolean stringFilteredStatus =  m.matches();
		return stringFilteredStatus;
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pass_for_account);
	}

	@Override
	public void initView() {
		// findView must run first: initData and onClick read mEdtAccount, which stays null until
		// findView takes it from rl_container.
		findView();
		initData();
		setListener();
	}

	@Override
	public void initEvent() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_retrieve_pass:
			// Returns early on a repeated tap or when there is no connection, before any
			// validation runs.
			if(Utility.isFastDoubleClick()){
				return;
			}
			if (Utility.isNotConnectNetWork(this)) {
				return;
			}
			if (JudgeInputUserAccountContent()) {
				String account = mEdtAccount.getText().toString().replaceAll(" ", "");
				Intent intent = new Intent();
				intent.putExtra("mobile", account);
				intent.setClass(this, VerificationCodeActivity.class);
				// Request code 10 is the one onActivityResult checks, so a change here needs the
				// same change there.
				startActivityForResult(intent , 10);
			}
			break;
		default:
			break;
		}
	}

	public void findView() {
		mEdtAccount = this.rl_container.getEdt();
		iv_clearusername = this.rl_container.getIv_clear();
		mEdtAccount.setHint("手机号");
	}

	public void initData() {
		AutoIntervalStrUtil.addAutoInterval(mEdtAccount, ' ', 4, 3 , 13);
	}

	public void setListener() {
		mBtnRetrievePass.setOnClickListener(this);
	}

	public boolean JudgeInputUserAccountContent() {
		boolean status = false;
		String text = mEdtAccount.getText().toString().replaceAll(" ", "");
		LogUtil.e("", "===text===" + text);
		if (TextUtils.isEmpty(text)) {
			Prompt.showTips(this, "手机号不能为空，请重新输入");
		} else {
			// Example: "138 1234 5678" becomes "13812345678", eleven digits with 3 after the
			// leading 1, so it matches; "12812345678" fails on its second digit and the error tip
			// is shown.
			boolean phone = stringFilter(text, "^1[345789]\\d{9}$");
			if (phone) {
				status = true;
			} else {
				Prompt.showTips(this, "您输入的手机号有误，请重新输入");
			}
		}

		return status;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 11 on request 10 closes this screen; other results leave it open for another
		// number.
		if(requestCode == 10 && resultCode == 11) {
			finish();
		}
	}

	@OnClick(R.id.custom_title_bar_left_icon)
	public void OnClickView(View view) {
		switch (view.getId()) {
			case R.id.custom_title_bar_left_icon:
				finish();
				break;

			default:
				break;
		}
	}
}
