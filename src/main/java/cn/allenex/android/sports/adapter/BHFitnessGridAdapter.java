/*
 * Supplies coach-name cells for a grid. TextCellAdapter creates a cell with newCell only when no
 * recycled view is given, then calls bind, which sets just the name; every style is fixed at
 * creation, so a recycled cell needs nothing else reset.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.business.CoachBaseBean;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.List;

/**
 * 人体测量页选择首位教练的弹窗（GridPopwindow，fitness 模式，三列单选）的格子，每格一个教练名。
 * 点一下即回传并关闭弹窗，所以格子没有选中状态。
 */
public class BHFitnessGridAdapter extends TextCellAdapter<CoachBaseBean> {

    /**
     * The context argument is unused; cells get their context from the parent in
     * TextCellAdapter.getView.
     */
    public BHFitnessGridAdapter(Context context, List<CoachBaseBean> list) {
        super(list);
    }

    @Override
    protected TextView newCell(Context context) {
        // 40dp 高，灰色圆角描边，文字居中
        TextView tvName = new TextView(context);
        // AbsListView.LayoutParams because the cell is a direct child of the grid; the 40 dp
        // height is converted to pixels by DensityUtil.
        tvName.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 40)));
        tvName.setGravity(Gravity.CENTER);
        tvName.setTextSize(14);
        tvName.setSingleLine(true);
        // A long name stays on one line and ends with an ellipsis instead of growing the 40 dp
        // cell.
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setTextColor(ContextCompat.getColor(context, R.color.new_basecolor_textcolor));
        tvName.setBackgroundResource(R.drawable.shape_corner_gray_hollow);
        return tvName;
    }

    @Override
    protected void bind(Context context, TextView tvName, int position, CoachBaseBean bean) {
        tvName.setText(bean.getName());
    }
}
