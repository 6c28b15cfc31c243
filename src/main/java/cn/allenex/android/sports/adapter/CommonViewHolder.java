/*
 * Generic row holder for list adapters. get either inflates a new row, which tags itself with the
 * holder, or recovers the holder from a recycled row's tag and updates its position. getView then
 * finds child views by id and caches each one found.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CommonViewHolder {
    private View mConvertView;
    private int mPosition;
    private SparseArray<View> mViews;

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        // Passing parent with false gives the row layout params from the parent without attaching
        // it.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.mConvertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        CommonViewHolder holder;
        if (convertView == null) {
            holder = new CommonViewHolder(context, parent, layoutId, position);
        } else {
            // A recycled view must carry a CommonViewHolder tag, and layoutId is ignored here, so
            // recycled rows must come from the same layout.
            holder = (CommonViewHolder) convertView.getTag();
            holder.mPosition = position;
        }

        return holder;
    }

    public int getPosition() {
        return this.mPosition;
    }

    public <T extends View> T getView(int viewId) {
        View view = this.mViews.get(viewId);
        // When findViewById returns null, the null is stored too, so an absent id is searched
        // again on every call.
        if (view == null) {
            view = this.mConvertView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }

        // The cast is unchecked: asking for the wrong type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return this.mConvertView;
    }
}
