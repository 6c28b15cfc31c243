/*
 * Shows booking-cancel options, binding each OptionsEntity to a checkbox that carries the option's
 * value text and checked state.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.widget.CheckBox;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.booking.OptionsEntity;

import java.util.List;

/**
 * BookingCancelAdapter
 */
public class BookingCancelAdapter extends BaseListViewAdapter<OptionsEntity> {
    public BookingCancelAdapter(Context context, List<OptionsEntity> datas) {
        super(context, datas, R.layout.activity_booking_cancel_grid_item);
    }

    @Override
    public void convert(CommonViewHolder holder, OptionsEntity optionsEntity) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box_booking_cancel_item);
        // Set on every call, so the checkbox reflects this entity rather than one it showed
        // earlier.
        checkBox.setChecked(optionsEntity.isCheck());
        checkBox.setText(optionsEntity.getValue());//预约内容
    }

}
