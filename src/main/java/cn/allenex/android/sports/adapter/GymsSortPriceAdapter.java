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
import cn.allenex.android.sports.http.response.OptionData;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.List;

/**
 * 酒店健身房筛选弹窗中“排序”和“价格”两个整行列表的适配器。
 * 每行显示选项的 title，选中项（checked）用主题色。
 */
public class GymsSortPriceAdapter extends BaseAdapter {

    private List<OptionData> mDatas;

    public GymsSortPriceAdapter(List<OptionData> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        TextView tvTitle;
        if (convertView == null) {
            // 代码生成的行：45dp 高，左右 15dp 内边距
            tvTitle = new TextView(context);
            tvTitle.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 45)));
            tvTitle.setGravity(Gravity.CENTER_VERTICAL);
            tvTitle.setPadding(DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 15), 0);
            tvTitle.setTextSize(14);
            tvTitle.setSingleLine(true);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            convertView = tvTitle;
        } else {
            tvTitle = (TextView) convertView;
        }
        OptionData data = mDatas.get(position);
        tvTitle.setText(data.getTitle());
        tvTitle.setTextColor(ContextCompat.getColor(context, data.isChecked() ? R.color.project_theme_color : R.color.new_basecolor_textcolor));
        return convertView;
    }
}
