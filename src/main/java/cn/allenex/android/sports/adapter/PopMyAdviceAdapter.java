/*
 * Lists advice titles from AdviceBean items, one new row per call, with checked items in the
 * project theme color and the rest in black. getItem returns null and getItemId returns 0 for
 * every position, so a row's bean can only be reached through mList by position.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.order.AdviceBean;

import java.util.List;

public class PopMyAdviceAdapter extends BaseAdapter{
	
	private Context context;
	private List<AdviceBean> mList;
	
	public PopMyAdviceAdapter(Context context, List<AdviceBean> mList){
		this.context = context;
		this.mList = mList;
	}
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_recycleview_advice_item, null);
		TextView tvAdvice = (TextView) view.findViewById(R.id.mTvAdvice);
		// The check flag is read again each time a row is built, so changing it alters the row's
		// color the next time that row is drawn.
		if (mList.get(position).isCheck()) {
			tvAdvice.setTextColor(context.getResources().getColor(R.color.project_theme_color));
		}else {
			tvAdvice.setTextColor(context.getResources().getColor(R.color.black));
		}
		tvAdvice.setText(mList.get(position).getTitle());
		return view;
	}

}
