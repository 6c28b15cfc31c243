/*
 * Adapts a list of ActiveBean records to a list view by reusing the booking list item layout. The
 * class-type label, stadium-name row and coach block are hidden, so each row shows only the image,
 * the time, an optional title and an optional address. getView builds a row per position, wraps it
 * in ActiveRecordViewHolder, fills it from the bean, then sets side margins plus an extra top
 * margin on the first row.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.viewholder.ActiveRecordViewHolder;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class MyActiveRecordAdapter extends BaseAdapter {

    Context context;
    /**
     * The list is held by reference, so getCount and getItem read whatever the caller's list holds
     * at call time.
     */
    List<ActiveBean> activeList;

    public MyActiveRecordAdapter(Context context, List<ActiveBean> activeList) {
        this.context = context;
        this.activeList = activeList;
    }

    @Override
    public int getCount() {
        return activeList.size();
    }

    @Override
    public Object getItem(int i) {
        return activeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so an id only identifies a row for the current list
        // order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is not consulted; each call inflates and returns a new row
        // and holder.
        View holderView = View.inflate(context,R.layout.activity_home_mine_my_booking_list_item,null);
        ActiveRecordViewHolder activeRecordViewHolder = new ActiveRecordViewHolder(holderView);

        ActiveBean itemBean = activeList.get(i);

        ImageGlideUtil.getInstance().load(activeRecordViewHolder.mIvBookingImage, itemBean.getImg(), R.mipmap.lemon_big_default);
        activeRecordViewHolder.mTvClassType.setVisibility(View.GONE);
        activeRecordViewHolder.mTvBookingBeginTime.setText(itemBean.getTime());

        // A null or empty title hides the title view; both branches set visibility explicitly.
        if (TextUtils.isEmpty(itemBean.getTitle())) {
            activeRecordViewHolder.mTvBookingStadiumTitle.setVisibility(View.GONE);
        } else {
            activeRecordViewHolder.mTvBookingStadiumTitle.setText(itemBean.getTitle());
            activeRecordViewHolder.mTvBookingStadiumTitle.setVisibility(View.VISIBLE);
        }
        activeRecordViewHolder.mLayoutBookingStadiumName.setVisibility(View.GONE);
        // The address is written to its text view, but the visibility is toggled on the enclosing
        // layout so the whole address row disappears when the address is empty.
        if (TextUtils.isEmpty(itemBean.getAddress())) {
            activeRecordViewHolder.mLayoutBookingStadiumAddress.setVisibility(View.GONE);
        } else {
            activeRecordViewHolder.mTvBookingStadiumAddress.setText(itemBean.getAddress());
            activeRecordViewHolder.mLayoutBookingStadiumAddress.setVisibility(View.VISIBLE);
        }
        // Margins are 30 dp converted to pixels: position 0 gets left, top and right 30 dp; every
        // later row gets only left and right, so just the first row is pushed down.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (i == 0) {
            layoutParams.setMargins(Utility.dip2px(context, 30), Utility.dip2px(context, 30), Utility.dip2px(context, 30), 0);
        } else {
            layoutParams.setMargins(Utility.dip2px(context, 30), 0, Utility.dip2px(context, 30), 0);
        }
        activeRecordViewHolder.mLayoutCoachModel.setVisibility(View.GONE);
        activeRecordViewHolder.mLayoutMyBookingContainer.setLayoutParams(layoutParams);
        return holderView;
    }
}
