package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
 * 人体测量页选择首位教练的弹窗（GridPopwindow，fitness 模式，三列单选）的格子，每格一个教练名。
 * 点一下即回传并关闭弹窗，所以格子没有选中状态。
 */
public class BHFitnessGridAdapter extends BaseAdapter {

    private Context context;
    private List<CoachBaseBean> list;

    public BHFitnessGridAdapter(Context context, List<CoachBaseBean> list) {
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
            // 代码生成的格子：40dp 高，灰色圆角描边，文字居中
            tvName = new TextView(context);
            tvName.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 40)));
            tvName.setGravity(Gravity.CENTER);
            tvName.setTextSize(14);
            tvName.setSingleLine(true);
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.new_basecolor_textcolor));
            tvName.setBackgroundResource(R.drawable.shape_corner_gray_hollow);
            convertView = tvName;
        } else {
            tvName = (TextView) convertView;
        }
        tvName.setText(list.get(position).getName());
        return convertView;
    }
}
