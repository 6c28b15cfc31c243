/*
 * Shows IndexFCaseBean entries as full-width banner images that are half as tall as they are wide.
 * The screen width is read once in the constructor and reused for every row. Rows are recycled
 * through a tag that holds only the image view.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.IndexFCaseBean;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.ArrayList;

public class IndexFListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<IndexFCaseBean> list;
	/**
	 * Screen width captured at construction; nothing updates it later, even if the screen size
	 * changes.
	 */
	private int width;

	public IndexFListAdapter(Context con, ArrayList<IndexFCaseBean> list) {
		this.context = con;
		this.list = list;
		width= AppConfig.initScreenSize(con)[0];
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BCaseViewHolder holder;
		// Only a new row gets a holder; a recycled row's holder comes back from its tag.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_list_indexfragment, null);
			holder = new BCaseViewHolder();
			holder.iv_bg = (ImageView) convertView.findViewById(R.id.item_list_indexf_iv);
			convertView.setTag(holder);
		} else {
			holder = (BCaseViewHolder) convertView.getTag();
		}
		//高度=屏幕宽度/2

		LinearLayout.LayoutParams ll= (LinearLayout.LayoutParams) holder.iv_bg.getLayoutParams();
		// This cast expects LinearLayout params on the image; width is the full screen and height
		// half of it, so 1080 px gives 1080 by 540.
		ll.width=width;
		ll.height=width/2;
		holder.iv_bg.setLayoutParams(ll);
		// Uses lemon_big_default alongside the entry's image URL.
		ImageGlideUtil.getInstance().load(holder.iv_bg, list.get(position).getImg(), R.mipmap.lemon_big_default);
		return convertView;
	}

	/**
	 * Holds only the banner image, the one view this adapter changes.
	 */
	private class BCaseViewHolder {
		public ImageView iv_bg;
	}
}
