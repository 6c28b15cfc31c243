/*
 * Shows city names in a list using the same row layout as another city picker. getView inflates
 * the row only when none is recycled and then looks up the text view and writes the city name for
 * that position. getItem and getItemId return constant values, so callers work from the position
 * alone.
 */
package cn.allenex.android.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.http.response.CityData;

import java.util.List;

/**
 * 发现页选择城市弹窗（CommonPopUtils.showCityPopDialog）的城市列表，每行显示城市名。
 * 行布局与企业版选城市弹窗（BChooseCityPopupWindow）相同；点击只回传位置，所以 getItem 返回 null。
 */
public class FindChooseCityAdapter extends BaseAdapter {

    /**
     * Read on every call and not copied, so the caller's later edits show after a refresh.
     */
    private List<CityData> mDatas;

    public FindChooseCityAdapter(List<CityData> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached, since the list adds the
            // row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_enterprise_choose_location_pop_view_item, parent, false);
        }
        // No holder is cached, so the text view is looked up on each bind.
        TextView mTvChooseCity = (TextView) convertView.findViewById(R.id.mTvChooseCity);
        mTvChooseCity.setText(mDatas.get(position).getCityname());
        return convertView;
    }
}
