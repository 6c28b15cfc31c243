/*
 * Base for one-line filter rows. newCell builds a 45 dp TextView with fixed padding, size and
 * single-line ellipsis, and bind writes the subclass's title and picks the theme colour or the
 * text colour from isChecked. Subclasses supply only those two lookups, and may also change
 * getView as StarHotelSortAdapter does.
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
 * 筛选弹窗里单行文字列表的共同适配器（ClubListAdapter、GymsSortPriceAdapter、StarHotel*SortAdapter）。
 * 行直接用代码生成：45dp 高、左右 15dp 内边距的单行文字；选中项用主题色，其余为正文色。
 */
public abstract class TitleRowAdapter<T> extends TextCellAdapter<T> {

    public TitleRowAdapter(List<T> mDatas) {
        super(mDatas);
    }

    /**
     * The text shown for an item; called on every bind.
     */
    protected abstract String getTitle(T item);

    /**
     * Takes the position as well as the item, so a subclass can keep the selection outside the
     * items, as StarHotelProjectSortAdapter does with a static index.
     */
    protected abstract boolean isChecked(int position, T item);

    @Override
    protected TextView newCell(Context context) {
        TextView tvTitle = new TextView(context);
        // Height of 45 dp converted to pixels; AbsListView.LayoutParams because the row is a
        // direct child of the list.
        tvTitle.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 45)));
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setPadding(DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 15), 0);
        tvTitle.setTextSize(14);
        // Long titles are cut to one line with an ending ellipsis, keeping every row 45 dp high.
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        return tvTitle;
    }

    @Override
    protected void bind(Context context, TextView tvTitle, int position, T item) {
        tvTitle.setText(getTitle(item));
        // The colour is set in both states on every bind, so a reused row never keeps the previous
        // item's selection colour.
        tvTitle.setTextColor(ContextCompat.getColor(context, isChecked(position, item) ? R.color.project_theme_color : R.color.new_basecolor_textcolor));
    }
}
