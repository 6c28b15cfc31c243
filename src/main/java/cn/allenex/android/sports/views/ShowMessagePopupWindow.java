/*
 * Full-screen dimmed popup showing a single message string, dismissed when a release lands above
 * the message text. The constructor stores the context and text, then initView inflates the
 * layout, fills the text and configures the window. showAsDropDown recomputes the height on newer
 * platform levels so the window fills only the screen below the anchor.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.allenex.android.sports.R;

/**
 * 显示消息的弹出框
 */
public class ShowMessagePopupWindow extends PopupWindow {
	private Context context;
	private String msg;
	private TextView tv_content;

	public ShowMessagePopupWindow(Context context,String msg){
		this.context = context;
		this.msg = msg;
		initView();
	}

	public void initView(){
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.view_showmessage_bodyhealth, null);
		tv_content = (TextView) contentView.findViewById(R.id.textView_message_popupwindow_bh);
		// The text is set once here; changing msg later does not update the view.
		tv_content.setText(msg);
		// 设置弹出窗体的View
		setContentView(contentView);
		// 设置弹出窗体的宽
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		setFocusable(true);
		// 设置弹出窗体动画效果
		setAnimationStyle(R.style.ActivityInOutAnimation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		setBackgroundDrawable(dw);
		// contentView添加OnTouchListener监听判断获取触屏位置如果在消息上方则销毁弹出框
		contentView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Top of the message TextView within the content view; releases above it dismiss,
				// and every touch is consumed.
				int height = contentView.findViewById(R.id.textView_message_popupwindow_bh).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
	}

	@Override
	public void showAsDropDown(View anchor) {
		// From API 24 the height becomes screen height minus the anchor's visible bottom; e.g. a
		// 1920px screen and an anchor ending at 300 gives 1620.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
			Rect rect = new Rect();
			anchor.getGlobalVisibleRect(rect);
			setHeight(anchor.getResources().getDisplayMetrics().heightPixels-rect.bottom);
		}
		super.showAsDropDown(anchor);
	}
	
}
