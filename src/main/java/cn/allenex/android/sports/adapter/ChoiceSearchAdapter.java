/*
 * Supplies one-line keyword rows for a list. Each row is a TextView built in code by newCell with
 * fixed size, padding and colour; bind only writes the keyword, so recycled rows need no other
 * reset. Rows and positions map one to one to the given list.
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
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.List;

/**
 * 搜索页的搜索记录列表（历史或匹配的记录，最多 10 条），每行一条关键字。
 * 点击由 ChoiceSearchActivity 处理：把该关键字填回搜索框。
 */
public class ChoiceSearchAdapter extends TextCellAdapter<String> {

    public ChoiceSearchAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    protected TextView newCell(Context context) {
        // 45dp 高，左右 15dp 内边距
        TextView tvRecord = new TextView(context);
        // Height of 45 dp converted to pixels; AbsListView.LayoutParams because the row is a
        // direct child of the list.
        tvRecord.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 45)));
        tvRecord.setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp on the left and right only, so the text is vertically centred and inset from both
        // edges.
        tvRecord.setPadding(DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 15), 0);
        tvRecord.setTextSize(14);
        tvRecord.setTextColor(ContextCompat.getColor(context, R.color.second_title));
        // A long keyword is cut to one line with an ellipsis at the end, keeping every row 45 dp
        // high.
        tvRecord.setSingleLine(true);
        tvRecord.setEllipsize(TextUtils.TruncateAt.END);
        return tvRecord;
    }

    @Override
    protected void bind(Context context, TextView tvRecord, int position, String keyword) {
        tvRecord.setText(keyword);
    }
}
