/*
 * Shared base for adapters whose every cell is one TextView built in code. getView reuses the
 * recycled view as a TextView or asks newCell for a new one, then calls bind with the item at that
 * position. Count, item and position-as-id come straight from the list given to the constructor.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 每格（每行）只有一个代码生成的 TextView 的列表/网格适配器的共同部分：
 * 子类在 newCell 里建格子，在 bind 里把一条数据填进去（格子会被复用，会变的属性都要在 bind 里重设）。
 * mDatas 是调用方的列表本身，调用方改动后 notifyDataSetChanged 即可。
 */
public abstract class TextCellAdapter<T> extends BaseAdapter {

    /**
     * Protected so subclasses can read items directly, as StarHotelSortAdapter does in getView.
     */
    protected List<T> mDatas;

    public TextCellAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    protected abstract TextView newCell(Context context);

    protected abstract void bind(Context context, TextView cell, int position, T item);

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
        // The position is the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // The cast holds only because every cell this adapter hands out is a TextView from
        // newCell.
        TextView cell = convertView == null ? newCell(context) : (TextView) convertView;
        // bind runs for new and reused cells alike, so it is the single place where item data
        // reaches a cell.
        bind(context, cell, position, mDatas.get(position));
        return cell;
    }
}
