/*
 * Draws each MPostureItemBean as a title cell followed by a row of round option cells built from
 * its chose_list, highlighting the option equal to its value. The flag picks the mode. When it
 * equals HealthActivity's class string, options are grey and not clickable. Any other non-empty
 * flag gives white, clickable options, and a click writes the chosen text back into the bean and
 * repaints that row. A null or empty flag gives white options without click handlers. Cell size
 * comes from the screen width, read once in the constructor.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.MPostureItemBean;
import cn.allenex.android.sports.ui.mine.HealthActivity;
import cn.allenex.android.sports.utils.Utility;

import java.util.List;

public class PostureListAdapter extends BaseAdapter {

	private Context context;
	/** 绘制的数据 **/
	private List<MPostureItemBean> data;
	/** 界面跳转标识 */
	private String flag;
	
	/** 屏幕宽度 */
	private int width = 0;

	public PostureListAdapter(Context context, List<MPostureItemBean> data, String flag) {
	
		this.context = context;
		this.data = data;
		this.flag = flag;
		
		// Only the width (index 0) is kept, and it is cached for every later getView call.
		int[] screenSize = Utility.initScreenSize(context);
		this.width = screenSize[0];
	}

	@Override
	public int getCount() {

		return this.data.size();
	}

	@Override
	public Object getItem(int index) {

		return this.data.get(index);
	}

	@Override
	public long getItemId(int index) {

		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup arg2) {

		// 设置item的宽度
		int itemWidth = (this.width - Utility.dip2px(context, 60)) / 4;
		// Four square cells fit across the screen after 60 dp of margins. For example, at density
		// 3 a 1080 px screen gives (1080 - 180) / 4 = 225 px cells.
		LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(itemWidth, itemWidth);
		
		// convertView is ignored and a new row is inflated on every call, so options are never
		// appended to a container that already holds them.
		convertView = LayoutInflater.from(context).inflate(R.layout.adapter_listview_posture, null);
		
		ViewHolder holder = new ViewHolder();
		holder.tv_name = (TextView) convertView.findViewById(R.id.textView_name_item_posture);
		holder.ll_cotainer = (LinearLayout) convertView.findViewById(R.id.ll_choicecontainer_item_posture);
		holder.tv_name.setLayoutParams(paras);
		
		MPostureItemBean bean = this.data.get(index);
		holder.tv_name.setText(bean.getTitle());
		// The bean is stored as the container's tag so the click handler can reach it from the
		// clicked view's parent.
		holder.ll_cotainer.setTag(bean);
		for (int i = 0; i < bean.getChose_list().length; i++) {

			String item = bean.getChose_list()[i];
			
			// Each option cell is given a 10 dp left margin from the previous cell.
			paras.leftMargin = Utility.dip2px(context, 10);
			TextView tv_item = new TextView(context);
			tv_item.setLayoutParams(paras);
			holder.ll_cotainer.addView(tv_item);
			
			tv_item.setGravity(Gravity.CENTER);
			// getValue() is dereferenced here, so each bean needs a non-null value.
			if (bean.getValue().equals(item)) {
				
				tv_item.setBackgroundResource(R.mipmap.lemoncoach_circle_huang);
				tv_item.setTextColor(context.getResources().getColor(R.color.white));
			} else {
				if (Utility.isNotNullOrEmpty(this.flag) && this.flag.equals(HealthActivity.class.toString())) {
					
					tv_item.setBackgroundResource(R.mipmap.lemoncoach_circle_hui);
				} else {
					tv_item.setBackgroundResource(R.mipmap.lemoncoach_circle_bai);
				}
			}
			tv_item.setText(item);
			// The option text is kept as the view's tag, and the click handler compares it against
			// chose_list entries.
			tv_item.setTag(item);
			
			if (Utility.isNotNullOrEmpty(this.flag) && !this.flag.equals(HealthActivity.class.toString())) {
				tv_item.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						String tag = (String) view.getTag();
						
						// The handler treats child i of the container as the view for
						// chose_list[i], which matches the order in which the loop above adds
						// options.
						LinearLayout parent_layout = (LinearLayout) view.getParent();
						MPostureItemBean bean2 = (MPostureItemBean) parent_layout.getTag();
						String item_list[] = bean2.getChose_list();
						if (parent_layout != null) {
							for (int i = 0; i < item_list.length; i++) {
								TextView tv_item = (TextView) parent_layout.getChildAt(i);
								
								// The clicked option becomes the bean's value and gets the yellow
								// background with white text. Every other option is reset to white
								// with the default text colors of a new TextView. Because the bean
								// itself is updated, a later redraw keeps the selection.
								if (tag.equals(item_list[i])) {
									bean2.setValue(tag);
									
									tv_item.setBackgroundResource(R.mipmap.lemoncoach_circle_huang);
									tv_item.setTextColor(context.getResources().getColor(R.color.white));
								} else {
									
									tv_item.setBackgroundResource(R.mipmap.lemoncoach_circle_bai);
									tv_item.setTextColor(new TextView(context).getTextColors());
								}
							}
						}
					}
				});
			}
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView tv_name;
		private LinearLayout ll_cotainer;
	}
}
