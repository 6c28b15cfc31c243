/*
 * Supplies hobby cells for a grid. newCell builds a fixed-height centred TextView, and bind writes
 * the name and a background chosen from the bean's checked flag. Because bind repaints from the
 * flag, a refresh after changing flags keeps every cell in step with the data.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.business.CoachBaseBean;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.List;

/**
 * 人体测量页“运动爱好”弹窗（GridPopwindow，hobby 模式，两列多选）的格子。
 * 选中的格子黄底、未选白底，与 GridPopwindow.changeStatus 点击时直接改格子背景的颜色一致。
 */
public class BHHobbyGridAdapter extends TextCellAdapter<CoachBaseBean> {

    /**
     * The context argument is unused; cells get their context from the parent in
     * TextCellAdapter.getView.
     */
    public BHHobbyGridAdapter(Context context, List<CoachBaseBean> list) {
        super(list);
    }

    @Override
    protected TextView newCell(Context context) {
        // 50dp 高，文字居中
        TextView tvName = new TextView(context);
        // Height of 50 dp converted to pixels; width fills the grid column.
        tvName.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50)));
        tvName.setGravity(Gravity.CENTER);
        tvName.setTextSize(14);
        tvName.setTextColor(ContextCompat.getColor(context, R.color.new_basecolor_textcolor));
        return tvName;
    }

    @Override
    protected void bind(Context context, TextView tvName, int position, CoachBaseBean bean) {
        tvName.setText(bean.getName());
        // The background is set in both states on every bind, since a reused cell would otherwise
        // keep the colour of the bean it showed before.
        tvName.setBackgroundColor(ContextCompat.getColor(context, bean.isChecked() ? R.color.new_basecolor_yellow : R.color.new_basecolor_white_textcolor));
    }
}
