/*
 * Generic list adapter: getView gets a row holder from CommonViewHolder for the fixed layout id,
 * then hands it and the item at that position to the subclass's convert, and returns the holder's
 * row view. Counting, item lookup and ids all come straight from the shared list.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：子类只给出行布局并实现 convert，行视图和控件缓存由 CommonViewHolder 负责。
 * mContext 和 mDatas 供子类直接使用；mDatas 是调用方的列表本身，调用方改动后 notifyDataSetChanged 即可。
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    /**
     * One layout for every row; no view types are declared, so all rows share one recycling pool.
     */
    private int mLayoutId;

    public BaseListViewAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view, parent, layout id and position all go to CommonViewHolder.get, which
        // returns the holder whose getConvertView is the row handed back to the list.
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 把一条数据填到行里。行视图会被复用，所以每个会变的控件都要在这里重新设置。
     */
    public abstract void convert(CommonViewHolder holder, T t);
}
