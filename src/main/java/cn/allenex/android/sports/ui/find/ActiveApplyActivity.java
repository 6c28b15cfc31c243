/*
 * Sign-up form for an activity whose detail bean arrives in the "detail" extra. It shows one
 * inflated name/mobile row per participant, a +/- counter capped by the bean's allow_num, and a
 * total of unit price times count. initView, an override of BaseActivity, reads the bean and fills
 * the form. num, the rows in ll_infocontainer and infoList move together, with one row and one
 * bean per participant. Submit checks every row and posts them as JSON, then either finishes with
 * result 61 or opens GoodsPayActivity with request 60 and passes its 61 result back up.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.ActiveDetailBean;
import cn.allenex.android.sports.bean.goods.ApplyPersonInfoBean;
import cn.allenex.android.sports.bean.goods.OrderBaseBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.goods.ZumbaActivitiesApi;
import cn.allenex.android.sports.ui.mine.RegisterVerifyActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

import java.util.ArrayList;
import java.util.List;

public class ActiveApplyActivity extends BaseActivity implements View.OnClickListener{
	
	@BindView(R.id.ll_infocontainer_applytozumba)
	LinearLayout ll_infocontainer;
	@BindView(R.id.imageView_add_applytozumba)
	ImageView iv_add;
	@BindView(R.id.imageView_sub_applytozumba)
	ImageView iv_sub;
	@BindView(R.id.textView_num_applytozumba)
	TextView tv_num;
	@BindView(R.id.textView_price_applytozumba)
	TextView tv_price;
	@BindView(R.id.textView_totalprice_applytozumba)
	TextView tv_totalprice;
	@BindView(R.id.button_commit_applytozumba)
	Button btn_commit;
	/**
	 * Null when the extra is missing, in which case setData leaves the form empty.
	 */
	private ActiveDetailBean detailBean;
	private CustomLoadingDialog vLoadingDialog;
	/**
	 * Current participant count; it starts at 1 and is clamped to maxNum in setData.
	 */
	private int num = 1;
	private int maxNum = 0;
	private List<ApplyPersonInfoBean> infoList = new ArrayList<>();
	/**
	 * Result of the last getData pass: false if any row failed its check.
	 */
	private boolean status = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zumba_apply_to_zumba);
	}
	
	public void initData(){
		Intent intent = getIntent();
		if(intent != null){
			detailBean = (ActiveDetailBean) intent.getSerializableExtra("detail");
		}
	}
	
	@Override
	public void initView() {
		vLoadingDialog = new CustomLoadingDialog(this);
		
		// initData must run first because setData reads detailBean.
		initData();
		setListener();
		setData();
	}
	
	@Override
	public void initEvent() {
		
	}
	
	public void setData(){
		if(detailBean != null){
			tv_price.setText(detailBean.getUnit()+detailBean.getPrice());
			//防止程序崩溃，限制人数（api返回的字段值）
			int allowNum = 0;
			if (detailBean.getAllow_num() != null){
				// allow_num arrives as a string and is parsed here; a null value keeps the limit
				// at 0.
				allowNum = Integer.parseInt(detailBean.getAllow_num());
			}

			if(allowNum>0) {
				maxNum = allowNum;
			}else{
				maxNum = allowNum;
			}
			// This clamps the starting count: with num 1 and maxNum 0 the count becomes 0 and no
			// rows are added.
			num = num <= maxNum?num:maxNum;
			tv_num.setText(""+num);
			
			for(int i = 0 ; i < num; i++){
				addInfoView();
			}
			changeColor();
		}
	}
	
	public void setListener(){
		iv_add.setOnClickListener(this);
		iv_sub.setOnClickListener(this);
		btn_commit.setOnClickListener(this);
	}
	/**
	 * A gray add icon means the cap is reached; a gray subtract icon means one person or none
	 * remains.
	 */
	public void changeColor(){
		if(num==maxNum){
			if(num>1){
				iv_sub.setImageResource(R.mipmap.zumba_sub_black);
			}else{
				iv_sub.setImageResource(R.mipmap.zumba_sub_gray);
			}
			iv_add.setImageResource(R.mipmap.zumba_add_gray);
		}else{
			if (num > 1) {
				iv_sub.setImageResource(R.mipmap.zumba_sub_black);
			}else{
				iv_sub.setImageResource(R.mipmap.zumba_sub_gray);
			}
			iv_add.setImageResource(R.mipmap.zumba_add_black);
		}
	}
	public void addInfoView(){
		//限制人数条件， 否则可以点击添加按钮
		if(num<=maxNum) {
			View infoView = LayoutInflater.from(this).inflate(R.layout.view_info_applytozumba_zumbaactive, null);
			ll_infocontainer.addView(infoView);

			ApplyPersonInfoBean applyPersonInfoBean = new ApplyPersonInfoBean();
			infoList.add(applyPersonInfoBean);
		}

		computeTotalPrice();
	}
	
	public void subInfoView(){
		// This runs after num is decremented, so index num is the last row: with 3 rows num goes
		// from 3 to 2 and row 2 is removed.
		ll_infocontainer.removeViewAt(num);
		infoList.remove(num);
		
		computeTotalPrice();
	}
	
	public void computeTotalPrice(){
		double price = Double.parseDouble(detailBean.getPrice());
		// For example, price "50" and 3 people give 150.0, shown after the unit prefix.
		double total = price*num;
		tv_totalprice.setText(detailBean.getUnit()+total);
	}

	public void getData(){
		status = true;
		// Every row is checked without stopping at the first failure, so several tips may show;
		// infoList entry i receives the values from view i.
		for(int i = 0;i<ll_infocontainer.getChildCount();i++){
			View infoView = ll_infocontainer.getChildAt(i);
			EditText et_name = ButterKnife.findById(infoView,R.id.editText_name_applytozumba);
			EditText et_mobile = ButterKnife.findById(infoView,R.id.editText_mobile_applytozumba);
			ApplyPersonInfoBean applyPersonInfoBean = infoList.get(i);
			
			if(Utility.isNotNullOrEmpty(et_name.getText().toString())){
				applyPersonInfoBean.setName(et_name.getText().toString());
			}else{
				Prompt.showTips(this, "姓名不能为空");
				status = false;
			}
			if (Utility.JudgeInputPhoneContent(et_mobile.getText().toString())) {
				applyPersonInfoBean.setMobile(et_mobile.getText().toString());
			} else {
				Prompt.showTips(this, "手机格式不正确");
				status = false;
			}
		}
		LogUtil.e("getData", status+","+infoList.toString());
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.imageView_add_applytozumba:
				//当参加人数已在上限，不增加；其余增加
				if(num < maxNum) {
					++num;
					tv_num.setText("" + num);

					addInfoView();
				}
				changeColor();
				break;
			case R.id.imageView_sub_applytozumba:
				//至少保留一人
				if(num >= 2) {
					--num;
					tv_num.setText("" + num);
					subInfoView();
				}
				changeColor();
				break;
			case R.id.button_commit_applytozumba:
				Intent intent = new Intent();
				// A user who is not logged in is sent to the verify screen instead of submitting.
				if(!LoginUtils.sharedLogin().isLogined()){
					intent.setClass(ActiveApplyActivity.this, RegisterVerifyActivity.class);
					startActivity(intent);

				}else{
					if (num <= 0) {
						Prompt.showTips(this, "参加人数至少为1人");
						break;
					}
					getData();
					if(status){
						// Submits only if every row passed getData.
						apply();
					}
				}
				break;
		}
	}
	
	public void apply(){
		vLoadingDialog.show();
		RequestParams requestParams = new RequestParams();
		// The same code is set as both action and secret string, and the content is infoList
		// serialized to JSON.
		requestParams.setAction("70022");
		requestParams.setSecretString("70022");
		requestParams.setTargetId(detailBean.getId());
		requestParams.setUser_id(LoginUtils.sharedLogin().getUserId());
		requestParams.setContent(GsonUtils.toJsonFromList(infoList));
		
		ZumbaActivitiesApi.applyAttendActive(this, requestParams, new KJSONObjectDelegate() {
			@Override
			public void onDone(boolean isSuccess, int code, String msg, KJSONObject object) {
				vLoadingDialog.dismiss();
				if(object != null){
					OrderBaseBean orderBaseBean = (OrderBaseBean) GsonUtils.fromJsontoBean(object.toString(), OrderBaseBean.class);
					// must_pay "0" means no payment, so the screen finishes with 61 and the caller
					// closes too; otherwise the order goes to payment.
					if("0".equals(orderBaseBean.getMust_pay())){
						Prompt.showTips(ActiveApplyActivity.this, getResources().getString(R.string.apply_active_success));
						setResult(61);
						finish();
					}else {
						Intent intent = new Intent(ActiveApplyActivity.this, GoodsPayActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("pay",orderBaseBean);
						bundle.putBoolean("goodspay",true);
						intent.putExtras(bundle);
						startActivityForResult(intent, 60);
					}
				}else{
					Prompt.showTips(ActiveApplyActivity.this, msg);
				}
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A 61 result from payment is passed on to the caller, the same as the free sign-up path.
		if(requestCode == 60 && resultCode == 61){
			setResult(resultCode);
			finish();
		}
	}
	@OnClick({R.id.custom_title_bar_left_icon})
	public void OnClickView(View view){
		switch (view.getId()){
			case R.id.custom_title_bar_left_icon:
				finish();
				break;
		}
	}
}
