/*
 * Shows GymsEntity items as rows of the stadium alert list item layout, writing only each gym's
 * name into tv_stadium_name. Inflation and view lookup come from BaseListViewAdapter, and convert
 * fills one row's holder.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.reservation.GymsEntity;

import java.util.List;

public class MyAppointmentAdapter extends BaseListViewAdapter<GymsEntity> {

    public MyAppointmentAdapter(Context context, List<GymsEntity> data) {
        super(context, data, R.layout.activity_booking_staidum_alert_list_item);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, GymsEntity gymsEntity) {
        TextView tvStadiumName = viewHolder.getView(R.id.tv_stadium_name);
        tvStadiumName.setText(gymsEntity.getName());
    }
}
