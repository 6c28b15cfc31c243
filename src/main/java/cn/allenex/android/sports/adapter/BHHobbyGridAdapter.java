package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.business.CoachBaseBean;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.List;

/**
 * 人体测量页“运动爱好”弹窗（GridPopwindow，hobby 模式，两列多选）的格子。
 * 选中的格子黄底、未选白底，与 GridPopwindow.changeStatus 点击时直接改格子背景的颜色一致。
 */
public class BHHobbyGridAdapter extends BaseAdapter {

    private Context context;
    private List<CoachBaseBean> list;

    public BHHobbyGridAdapter(Context context, List<CoachBaseBean> list) {
        this.context = context;
        this.list = list;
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
        TextView tvName;
        if (convertView == null) {
            // 代码生成的格子：50dp 高，文字居中
            tvName = new TextView(context);
            tvName.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50)));
            tvName.setGravity(Gravity.CENTER);
            tvName.setTextSize(14);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.new_basecolor_textcolor));
            convertView = tvName;
        } else {
            tvName = (TextView) convertView;
        }
        CoachBaseBean bean = list.get(position);
        tvName.setText(bean.getName());
        tvName.setBackgroundColor(ContextCompat.getColor(context, bean.isChecked() ? R.color.new_basecolor_yellow : R.color.new_basecolor_white_textcolor));
        return convertView;
    }
}
