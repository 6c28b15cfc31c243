/*
 * Shows selectable comment reasons from KeyValueBean items as grid cells. A checked item gets a
 * solid blue oval with white text and an unchecked one a hollow gray oval with black text. Each
 * call reads the bean's check flag, so that flag alone decides how a cell looks.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.KeyValueBean;

import java.util.List;

public class OrderCommentGridAdapter extends BaseAdapter{
	private List<KeyValueBean> mEntityList;
	private Context mContext;
	
	public OrderCommentGridAdapter(Context mContext, List<KeyValueBean> mEntityList){
		this.mContext = mContext;
		this.mEntityList = mEntityList;
	}

	@Override
	public int getCount() {
		return mEntityList.size();
	}

	@Override
	public Object getItem(int position) {
		return mEntityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call and convertView is not used, so each cell is styled
		// only from its bean.
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_gridview_ordercomment, null);
		final ViewHolderComment holder = new ViewHolderComment();
		holder.tvReason = (TextView) view.findViewById(R.id.textView_reasonitem_ordercomment);
		KeyValueBean item = mEntityList.get(position);
		holder.tvReason.setText(item.getTitle());
		if (item.isCheck()) {
			holder.tvReason.setBackgroundResource(R.drawable.shape_corner_blue_oval_solid);
			holder.tvReason.setTextColor(mContext.getResources().getColor(R.color.white));
		}else {
			holder.tvReason.setBackgroundResource(R.drawable.shape_corner_gray_oval_larger_hollow20);
			holder.tvReason.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		return view;
	}
	
	/**
	 * Only scopes the single lookup in getView; it is not stored on the cell.
	 */
	private class ViewHolderComment{
		public TextView tvReason;
	}

}
