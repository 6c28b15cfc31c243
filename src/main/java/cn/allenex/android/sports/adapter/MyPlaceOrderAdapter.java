/*
 * Shows each ContentEntity as a question and answer pair in an item_list_place_order row.
 * Inflating and view lookup come from BaseListViewAdapter, which calls convert once for each row
 * with its bean.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.order.ContentEntity;
import cn.allenex.android.sports.utils.Utility;

import java.util.List;

public class MyPlaceOrderAdapter extends BaseListViewAdapter<ContentEntity>{

	public MyPlaceOrderAdapter(Context context, List<ContentEntity> list) {
		super(context, list, R.layout.item_list_place_order);
	}

	@Override
	public void convert(CommonViewHolder holder, ContentEntity bean) {
		TextView question = (TextView) holder.getView(R.id.question);
		TextView answer = (TextView) holder.getView(R.id.answer);
		String name = bean.getName();
		String value = bean.getValue();
		// The texts are set only when name and value are both non-empty. Otherwise both views
		// are cleared.
		if (Utility.isNotNullOrEmpty(name) && Utility.isNotNullOrEmpty(value)) {
			question.setText(name);
			answer.setText(value);
		} else {
			question.setText("");
			answer.setText("");
		}
	}

}
