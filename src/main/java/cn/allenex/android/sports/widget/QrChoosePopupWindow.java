/*
 * A bottom-anchored popup offering save-photo and scan-QR actions plus a cancel button. The
 * constructors only keep the context. showPopWindow inflates the layout, attaches the caller's
 * listener to both action buttons, sets size, focus, animation and a half-transparent background,
 * and installs a touch handler that closes the popup on lifts outside a band before showing it.
 * settingPopStyle and the button getters rely on fields that exist only after showPopWindow has
 * run.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.Utility;

public class QrChoosePopupWindow extends PopupWindow {
	private Button btn_savephoto,btn_scan,btn_cancel;
	private View mMenuView;
	private View view;
	private FrameLayout mFrameLayout;
	private Context context;
	
	/**
	 * Call only after showPopWindow, since mFrameLayout and view are null until then; it replaces
	 * the half-transparent backdrop with a fully transparent one.
	 */
	public void settingPopStyle(){
		mFrameLayout.setBackgroundColor(0x00000000);
		//实例化一个ColorDrawable颜色为全透明
		ColorDrawable dw = new ColorDrawable(0x00000000);
		view.setBackgroundColor(0x00000000);
		this.setBackgroundDrawable(dw);
	}
	
	public QrChoosePopupWindow(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context =context;
	}
	public QrChoosePopupWindow(Context context) {
		super(context);
		this.context =context;
	}
	
	public QrChoosePopupWindow(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context =context;
	}

	public Button getBtn_savephoto() {
		return btn_savephoto;
	}

	public void setBtn_savephoto(Button btnSavephoto) {
		btn_savephoto = btnSavephoto;
	}

	public Button getBtn_scan() {
		return btn_scan;
	}

	public void setBtn_scan(Button btnScan) {
		btn_scan = btnScan;
	}

	/**
	 * Inflates fresh views on every call, so buttons returned by the getters before this call are
	 * replaced. One listener serves both action buttons and receives the tapped button as its
	 * argument.
	 */
	public void showPopWindow(View.OnClickListener itemsonclicklistener){
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.layout_popupwindow_choose_qr, null);
		btn_savephoto = (Button) mMenuView.findViewById(R.id.btn_savetophoto);
	    btn_scan = (Button) mMenuView.findViewById(R.id.btn_scanqr);
	    btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
	    
	    view = mMenuView.findViewById(R.id.view);
	    mFrameLayout = (FrameLayout) mMenuView.findViewById(R.id.mFrameLayout);
	    //取消按钮
	    btn_cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				//销毁弹出框
				dismiss();
			}
		});
		 //设置按钮监听
	    btn_savephoto.setOnClickListener(itemsonclicklistener);
	    btn_scan.setOnClickListener(itemsonclicklistener);

	    //设置弹出窗体的View
	    this.setContentView(mMenuView);
	    //设置弹出窗体的宽
	    this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
	    //设置弹出窗体的高
	    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	    //设置弹出窗体可点击
	    this.setFocusable(true);
	    //设置弹出窗体动画效果
	    this.setAnimationStyle(R.style.AnimBottom);
	    //实例化一个ColorDrawable颜色为半透明
	    ColorDrawable dw = new ColorDrawable(0x80000000);
	    //设置弹出窗体的背景
	    this.setBackgroundDrawable(dw);
	    mMenuView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				 // Keeps only a 45 dp band starting at pop_layout's top: with a top of 1500 px and
				 // density 3, lifts between 1500 and 1635 px leave it open, and any other lift
				 // dismisses.
				 int height =mMenuView.findViewById(R.id.pop_layout).getTop();
			        int y=(int) event.getY();
			        if(event.getAction()==MotionEvent.ACTION_UP){
			        	
			            if(y<height||y > height + Utility.dip2px(context,45)){
			                dismiss();
			            }
			        }				
				// Every touch is consumed, so nothing behind the content view receives it.
				return true;
			}
		});
	    this.showAsDropDown(mFrameLayout);
	}
	/**
	 * Android 7.0 及以上：将高度限定为锚点下方的屏幕剩余高度
	 * **/
	public void showAsDropDown(View parent) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			Rect rect = new Rect();
			parent.getGlobalVisibleRect(rect);
			// Same API 24+ height rule as in PopupWindowFeedBack: the display height minus the
			// anchor's visible bottom.
			int h = parent.getResources().getDisplayMetrics().heightPixels-rect.bottom;
			setHeight(h);
		}
		super.showAsDropDown(parent);
	}
}
