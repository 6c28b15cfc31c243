/*
 * Shows an activity's detail screen. It loads the detail by id, shows its H5 page in a web view,
 * and styles a sign-up button from the returned fields. loadData serves two paths chosen by
 * isClick: on open it fills the screen, and after a logged-in user presses the button it fetches
 * again and hands the fresh bean to ActiveApplyActivity. A 61 result from that screen closes this
 * one with the same result.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.ActiveDetailBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.goods.ZumbaActivitiesApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.mine.RegisterVerifyActivity;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.CustomWebView;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ActiveDetailActivity extends BaseActivity{
	
	@BindView(R.id.custom_title_bar)
	TitleBarLayout vTitleBar;
	@BindView(R.id.webview_activedetail)
	CustomWebView webView;
	@BindView(R.id.button_activedetail)
	Button btn_signup;
	
	private String id = "";
	private String title = "";
	/**
	 * Set once the sign-up button is pressed; from then on every loadData response goes to
	 * turnToNext instead of setData.
	 */
	private boolean isClick = false;
	private ActiveDetailBean detailBean;
	private CustomLoadingDialog vLoadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zumbaactive_detail);
	}
	
	@Override
	public void initView() {
		vLoadingDialog = new CustomLoadingDialog(this);
		
		// Hidden until the detail arrives and setData decides whether to show it.
		btn_signup.setVisibility(View.GONE);
		
		Intent intent = getIntent();
		if(intent != null){
			id = intent.getStringExtra("id");
			title = intent.getStringExtra("title");
		}
		// title comes from the "title" extra; setData later overwrites the field with the bean's
		// tag without updating the title bar.
		UIHelper.setCenterTitleText(vTitleBar, title);
		loadData();
	}
	
	@Override
	public void initEvent() {
		
	}
	public void loadData(){
		vLoadingDialog.show();
		RequestParams requestParams = new RequestParams();
		requestParams.setAction("70021");
		requestParams.setSecretString("70021");
		requestParams.setTargetId(id);
		requestParams.setUser_id(LoginUtils.sharedLogin().getUserId());
		
		ZumbaActivitiesApi.getActivityDetail(this, requestParams, new KJSONObjectDelegate() {
			@Override
			public void onDone(boolean isSuccess, int code, String msg, KJSONObject object) {
				vLoadingDialog.dismiss();
				// A null object is treated as failure and msg is shown, whatever isSuccess says.
				if(object != null){
					detailBean = (ActiveDetailBean) GsonUtils.fromJsontoBean(object.toString(), ActiveDetailBean.class);
					if(isClick){
						turnToNext();
					}else{
						setData();
					}
				}else{
					Prompt.showTips(ActiveDetailActivity.this, msg);
				}
			}
		});
	}
	private GradientDrawable mBtnBackground;
	/**
	 * The drawable is built once with 5dp rounded corners, so the color passed on the first call
	 * is the one kept, and later calls reuse it.
	 */
	private void setBtnBackground(View btn, int color) {
		if (mBtnBackground == null) {
			mBtnBackground = new GradientDrawable();
			mBtnBackground.setShape(GradientDrawable.RECTANGLE);
			mBtnBackground.setCornerRadius(DensityUtil.dp2px(btn.getContext(), 5));
			mBtnBackground.setColor(color);
		}
		btn.setBackgroundDrawable(mBtnBackground);
	}
	public void setData(){
		webView.loadUrl(detailBean.getH5_url());
		// show_apply "0" hides the button; otherwise a non-empty message gives the grayed style
		// and an empty one gives the theme color.
		if("0".equals(detailBean.getShow_apply())){
			btn_signup.setVisibility(View.GONE);
		}else{
			btn_signup.setVisibility(View.VISIBLE);
			//根据是否显示message决定button样式
			if(Utility.isNotNullOrEmpty(detailBean.getMessage())){
				btn_signup.setTextColor(getResources().getColor(R.color.bg_list_gray));
				setBtnBackground(btn_signup,getResources().getColor(R.color.text_enable_gray));
			}else {
				btn_signup.setTextColor(getResources().getColor(R.color.white));
				setBtnBackground(btn_signup,getResources().getColor(R.color.project_theme_color));
			}

		}
		btn_signup.setText(detailBean.getButton_name());
		title = detailBean.getTag();
	}
	
	public void turnToNext(){
		Intent intent = new Intent();
		//当不允许添加人数（用于控制button用户点击）
		if("0".equals(detailBean.getAllow_num())){
			Prompt.showTips(this, detailBean.getMessage());
		}else {
			intent.setClass(ActiveDetailActivity.this, ActiveApplyActivity.class);
			intent.putExtra("detail", detailBean);

			// Request 10 is matched in onActivityResult.
			startActivityForResult(intent, 10);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A 61 result from sign-up or payment closes this screen and passes the code on.
		if(10 == requestCode && 61 == resultCode){
			setResult(resultCode);
			finish();
		}
	}
	@OnClick({R.id.custom_title_bar_left_icon,R.id.button_activedetail})
	public void OnClickView(View view){
		switch (view.getId()){
			case R.id.custom_title_bar_left_icon:
				finish();
            	break;
			case R.id.button_activedetail:
				isClick = true;
				Intent intent = new Intent();
				if(!LoginUtils.sharedLogin().isLogined()){
					intent.setClass(ActiveDetailActivity.this, RegisterVerifyActivity.class);
					startActivity(intent);

				}else{
					// Logged-in users get a fresh fetch, which the callback sends to turnToNext
					// because isClick is now set.
					loadData();
				}
				
				break;
		}
	}
}
