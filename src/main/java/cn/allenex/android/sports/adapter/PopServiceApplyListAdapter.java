/*
 * Shows one row per MineServiceApplyChildBean, with its project name in the theme color when the
 * bean is checked and in black otherwise. getCount reads the list passed to the constructor
 * directly, so changes to that list appear after the view is refreshed. getView inflates a fresh
 * row on every call and does not reuse the recycled view.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.MineServiceApplyChildBean;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.List;

/**
 * 服务适配器
 */
public class PopServiceApplyListAdapter extends BaseAdapter {

    private Context context;
    private List<MineServiceApplyChildBean> mList;

    public PopServiceApplyListAdapter(Context context, List<MineServiceApplyChildBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, and getItemId returns 0, so row data has to be read
        // from the list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.adapter_recycleview_advice_item, null);
        TextView mTvName = (TextView) view.findViewById(R.id.mTvAdvice);
        // The name view is fixed at full width and 45 dp high, converted to pixels by DensityUtil,
        // so each row has the same height whatever the text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(context, 45));
        mTvName.setLayoutParams(layoutParams);
        // The color is chosen on every call from the bean's checked flag, so toggling the flag and
        // refreshing recolors the row.
        if (mList.get(i).isChecked()) {
            mTvName.setTextColor(context.getResources().getColor(R.color.project_theme_color));
        } else {
            mTvName.setTextColor(context.getResources().getColor(R.color.black));
        }
        mTvName.setText(mList.get(i).getProject_name());
        return view;
    }

}
