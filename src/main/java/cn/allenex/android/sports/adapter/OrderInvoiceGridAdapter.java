/*
 * Shows single-choice option chips in a grid. getView inflates the shared chip layout only when no
 * cell is recycled, finds the text view, writes the option name, then sets background and text
 * colour from the option's checked flag. The caller changes flags on the list it passed in and
 * refreshes, and the cells follow. Count, item and id come straight from that list.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.OrderRefundKeyBean;

import java.util.List;

/**
 * 开发票页的单选格子（发票类型、抬头、项目），每格显示选项名。
 * 与评价原因格子（OrderCommentGridAdapter）同样的样式和行布局：选中蓝色实心椭圆白字，未选灰色描边黑字。
 */
public class OrderInvoiceGridAdapter extends BaseAdapter {

    /**
     * Used both to inflate cells and to resolve colours.
     */
    private Context mContext;
    private List<OrderRefundKeyBean> mEntityList;

    public OrderInvoiceGridAdapter(Context mContext, List<OrderRefundKeyBean> mEntityList) {
        this.mContext = mContext;
        this.mEntityList = mEntityList;
    }

    @Override
    public int getCount() {
        return mEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not stay with an option when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent for layout params without attaching, since the grid adds
            // the cell itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_gridview_ordercomment, parent, false);
        }
        // No holder is cached, so the text view is looked up on each bind.
        TextView tvName = (TextView) convertView.findViewById(R.id.textView_reasonitem_ordercomment);
        OrderRefundKeyBean item = mEntityList.get(position);
        tvName.setText(item.getName());
        // Both branches set background and colour, since cells are reused.
        if (item.ischeck()) {
            tvName.setBackgroundResource(R.drawable.shape_corner_blue_oval_solid);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvName.setBackgroundResource(R.drawable.shape_corner_gray_oval_larger_hollow20);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        return convertView;
    }
}
