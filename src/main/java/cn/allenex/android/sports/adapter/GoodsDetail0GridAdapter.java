/*
 * Supplies one-line text cells for a grid of short notes. newCell builds a 30 dp TextView with
 * small grey text and a left inset; bind only writes the string at that position. Nothing in the
 * adapter reacts to clicks.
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
 * 商品详情页图片下方的附加说明格子（GoodsDetailModel.add_list，如服务承诺），每格一条文字，只作展示。
 */
public class GoodsDetail0GridAdapter extends TextCellAdapter<String> {

    /**
     * The context argument is unused; cells get their context from the parent in
     * TextCellAdapter.getView.
     */
    public GoodsDetail0GridAdapter(Context context, List<String> list) {
        super(list);
    }

    @Override
    protected TextView newCell(Context context) {
        // 30dp 高，小号灰字
        TextView tvAdd = new TextView(context);
        tvAdd.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 30)));
        tvAdd.setGravity(Gravity.CENTER_VERTICAL);
        // Only a 10 dp left padding, so text starts just inside the cell's left edge.
        tvAdd.setPadding(DensityUtil.dp2px(context, 10), 0, 0, 0);
        tvAdd.setTextSize(12);
        tvAdd.setTextColor(ContextCompat.getColor(context, R.color.new_graylight_textcolor));
        // Long text stays on one line with an ending ellipsis, so every cell keeps the 30 dp
        // height.
        tvAdd.setSingleLine(true);
        tvAdd.setEllipsize(TextUtils.TruncateAt.END);
        return tvAdd;
    }

    @Override
    protected void bind(Context context, TextView tvAdd, int position, String text) {
        tvAdd.setText(text);
    }
}
