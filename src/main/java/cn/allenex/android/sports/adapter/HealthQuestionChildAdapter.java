/*
 * Draws each answer option of one health question as a grid cell, styled by the bean's checked
 * flag.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.HQOptionValueBean;

import java.util.List;

public class HealthQuestionChildAdapter extends BaseAdapter {

    private Context context;
    private List<HQOptionValueBean> list;

    public HealthQuestionChildAdapter(Context context, List<HQOptionValueBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new view is inflated on every call, so the unchecked branch does not need to reset the
        // text color that the checked branch sets.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_listview_child_healthquestion, null);
        TextView tv_value = (TextView) convertView.findViewById(R.id.tv_item_healthquestion);
        ImageView iv_checked = (ImageView) convertView.findViewById(R.id.imageview_item_healthquestion);
        HQOptionValueBean valueBean = list.get(i);
        // Tagging the cell with the full option list lets the parent grid's click handler reach
        // every option when it changes the selection.
        convertView.setTag(list);
        tv_value.setText(valueBean.getValue());
        if (valueBean.isChecked()) {
            tv_value.setBackgroundResource(R.drawable.shape_circle_blue_solid);
            tv_value.setTextColor(context.getResources().getColor(R.color.white));
            iv_checked.setImageResource(R.mipmap.a_card_stadium_checked);
        } else {
            tv_value.setBackgroundResource(R.drawable.shape_circle_black_hollow);
            iv_checked.setImageResource(R.mipmap.a_card_stadium_checked_false);
        }
        return convertView;
    }
}
