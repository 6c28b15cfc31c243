/*
 * Shows multi-choice hobby chips in a grid. getView inflates the shared chip layout only when no
 * cell is recycled, writes the hobby name and styles the chip from the entity's check flag.
 * Selection lives only in the entities, so flipping a flag and refreshing is enough to repaint.
 * Count, item and id come straight from the given list.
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
import cn.allenex.android.sports.bean.HobbyEntity;

import java.util.List;

/**
 * 完善资料页的兴趣爱好格子（多选），每格一个爱好名。
 * 点击时 SettingUserInfoActivity 切换 check 再刷新，这里按 isCheck 显示：选中蓝色实心椭圆白字，未选灰色描边黑字。
 */
public class SettingHobbyAdapter extends BaseAdapter {

    /**
     * Not copied; the caller's edits show after notifyDataSetChanged.
     */
    private List<HobbyEntity> mDatas;

    public SettingHobbyAdapter(List<HobbyEntity> mDatas) {
        this.mDatas = mDatas;
    }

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
        // The position is the id, so it names a slot rather than a hobby.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is taken from the parent, so the adapter needs none of its own.
        Context context = parent.getContext();
        if (convertView == null) {
            // Same chip cell as the comment reasons and invoice options.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_gridview_ordercomment, parent, false);
        }
        // No holder is cached, so the text view is looked up on each bind.
        TextView tvHobby = (TextView) convertView.findViewById(R.id.textView_reasonitem_ordercomment);
        HobbyEntity entity = mDatas.get(position);
        tvHobby.setText(entity.getName());
        // Both branches set background and text colour, because a reused chip would otherwise keep
        // the look of the hobby it showed before.
        if (entity.isCheck()) {
            tvHobby.setBackgroundResource(R.drawable.shape_corner_blue_oval_solid);
            tvHobby.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            tvHobby.setBackgroundResource(R.drawable.shape_corner_gray_oval_larger_hollow20);
            tvHobby.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        return convertView;
    }
}
