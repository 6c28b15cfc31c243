/*
 * Lists name and mobile entries on the order confirmation screen, drawing the checked entry with
 * white text on the pressed rounded background and the others in black on the normal one. After
 * the row is laid out, the name's width is capped so it leaves 155 dp of the container for the
 * rest of the row.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.order.AddrEntity;
import cn.allenex.android.sports.utils.Utility;

import java.util.List;

/**
* @ClassName: MyShowNamePhoneListAdapter.java
* @Description: 确认订单界面 显示姓名电话List列表
 */
public class MyShowNamePhoneListAdapter extends BaseListViewAdapter<AddrEntity> {

	public MyShowNamePhoneListAdapter(Context context, List<AddrEntity> list) {
		super(context, list, R.layout.app_booking_realname_list_item);
	}

	@Override
	public void convert(CommonViewHolder holder, final AddrEntity bean) {
		final TextView txtRealName = (TextView) holder.getView(R.id.confirm_order_tv_real_name);
		final TextView phone = (TextView) holder.getView(R.id.confirm_order_tv_phone);
		final LinearLayout showOrderNameLayout = (LinearLayout) holder.getView(R.id.confirm_order_layout_user_info_container);
		int colorNormal = ContextCompat.getColor(mContext, R.color.white);
		int colorPress = ContextCompat.getColor(mContext, R.color.black);
		// A checked bean gets white text and an unchecked one black, for both the name and the
		// phone.
		int selectColor = bean.isCheck() ? colorNormal : colorPress;
		txtRealName.setTextColor(selectColor);
		phone.setTextColor(selectColor);
		if (bean.isCheck()) {
			setSelector(showOrderNameLayout, R.drawable.app_list_corner_round_pressed);
		}else {
			setSelector(showOrderNameLayout, R.drawable.app_list_corner_round_normal);
		}
		txtRealName.setText(bean.getName());
		phone.setText(bean.getMobile());
		// The width is only known after layout, so the cap is set in a global-layout callback that
		// removes itself on its first call and runs once per bind.
		txtRealName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
		    public void onGlobalLayout() {
		    	txtRealName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		    	// Example: a container 1000 px wide, with 155 dp = 465 px, caps the name at 535
		    	// px.
		    	int maxTextViewRealNameWidth = showOrderNameLayout.getWidth() - Utility.dip2px(mContext, 155);
		        txtRealName.setMaxWidth(maxTextViewRealNameWidth);
			}
		});
	}
	
	 /**
	  * Despite the parameter name, colorId is a drawable resource set as the background.
	  */
	 private void setSelector(LinearLayout layout, int colorId) {
	            layout.setBackgroundResource(colorId);
	    }

}
