/*
 * Popup listing the order's address entries; tapping a row dismisses the popup and posts the row
 * index under "confirm_order". The constructor copies the order's addresses into its own list for
 * the adapter, sizes the window and installs a touch listener on the root view. The height always
 * ends up as mcurrheight, since the last setHeight call overrides the branch before it.
 */
package cn.allenex.android.sports.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.MyShowNamePhoneListAdapter;
import cn.allenex.android.sports.bean.order.AddrEntity;
import cn.allenex.android.sports.bean.order.OrderEntity;
import cn.allenex.android.sports.observer.KNotificationCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订时弹出框
 */
public class ShowNamePopupWindow extends PopupWindow {
	
	private View mMenuView;
	private ListView mLvRealNameList;
	private ImageView iv;
	/**
	 * Holds its own list of the order's entries, so later changes to the order's list do not reach
	 * the adapter.
	 */
	private List<AddrEntity> mListAddress = new ArrayList<AddrEntity>();
	private MyShowNamePhoneListAdapter adapter;
	public ShowNamePopupWindow(Activity context, OrderEntity orderEntity, int height, int mcurrheight) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.app_booking_realname_style, null);
		mLvRealNameList = (ListView) mMenuView.findViewById(R.id.lv_realname_list);

		mListAddress.addAll(orderEntity.getAddr());
		adapter=new MyShowNamePhoneListAdapter(context,mListAddress);
		mLvRealNameList.setAdapter(adapter);
		mLvRealNameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				ShowNamePopupWindow.this.dismiss();
				// Dismisses before posting, so observers receive the adapter position after the
				// window has closed.
				KNotificationCenter.defaultCenter().postNotification("confirm_order",i);
			}
		});

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		if (height != 0) {
			this.setHeight(height);
		} else {
			this.setHeight(mcurrheight);
		}
		this.setHeight(mcurrheight);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		dw.setAlpha(100);
		// 设置弹出窗体的背景
		this.setOutsideTouchable(true);
		// With outside touch enabled and a background set, touches outside the window dismiss it
		// as well.
		this.setBackgroundDrawable(dw);

		// mMenuView添加OnTouchListener监听，抬起手指时销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				int height = mMenuView.findViewById(R.id.lv_realname_list)
						.getTop();
				int bottom = mMenuView.findViewById(R.id.lv_realname_list)
						.getBottom();
				int left = mMenuView.findViewById(R.id.lv_realname_list).getLeft();
				int right = mMenuView.findViewById(R.id.lv_realname_list).getRight();

				int y = (int) event.getY();
				int x = (int) event.getX();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Each check joins both bounds with OR, which every point satisfies whenever
					// right is not left of left, so in practice any release on the root view
					// dismisses.
					if (x >= left || x <= right) {
						if (y >= height || y <= bottom) {
							dismiss();
						}

					}
				}
				// Returning true consumes every touch on the root, whether or not it dismissed.
				return true;
			}
		});
	}
}
