/*
 * Renders a list of health questions, each row holding a title and a grid of its answer options,
 * in which one option per question can be selected. getView sizes the grid by the number of
 * options and attaches a new HealthQuestionChildAdapter over the question's options. It also
 * installs a click handler that reads the option list back from the tapped cell's tag, which the
 * child adapter sets. Selection state lives on the HQOptionValueBean objects, so it survives row
 * recycling and is redrawn through the child adapter.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.HQOptionBean;
import cn.allenex.android.sports.bean.HQOptionValueBean;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.MyNoScrollGridView;

import java.util.List;

public class HealthQuestionAdapter extends BaseAdapter {

    private Context context;
    private List<HQOptionBean> list;

    public HealthQuestionAdapter(Context context, List<HQOptionBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MyHoler holer = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_listview_healthquestion, null);
            holer = new MyHoler();
            holer.tv_title = (TextView) convertView.findViewById(R.id.textview_title_adapter_healthquestion);
            holer.gridView = (MyNoScrollGridView) convertView.findViewById(R.id.noscrollgridview_adapter_healthquestion);
            // Default spacings are captured once from the inflated layout so that rows with two or
            // fewer columns can restore them after the view was bound to a row with computed
            // spacing.
            holer.defaultHorizontalSpacing = holer.gridView.getHorizontalSpacing();
            holer.defaultVerticalSpacing = holer.gridView.getVerticalSpacing();
            convertView.setTag(holer);
        } else {
            holer = (MyHoler) convertView.getTag();
        }
        HQOptionBean hqOptionBean = list.get(position);
        final List<HQOptionValueBean> optionList = hqOptionBean.getOption();
        holer.tv_title.setText(hqOptionBean.getTitle());
        if (optionList != null) {
            int num;
            // Columns are capped at four; three options give three columns and six give four.
            if (optionList.size() >= 4) {
                num = 4;
            } else {
                num = optionList.size();

            }
            holer.gridView.setNumColumns(num);
            if (num > 2) {
                // Spreads the width left after 50dp and num cells of 60dp across the columns; on a
                // 1080-pixel screen where 50dp and 60dp convert to 150 and 180 pixels, four
                // columns give (1080-150-720)/4 = 52.5, rounded to 53.
                float v = (float) (Utility.initScreenSize(context)[0] - Utility.dip2px(context, 50) - Utility.dip2px(context, 60) * num) / num;
                holer.gridView.setHorizontalSpacing(Math.round(v));
                LogUtil.e("lll", v+"--"+Math.round(v));
                holer.gridView.setVerticalSpacing(20);
            } else {
                holer.gridView.setHorizontalSpacing(holer.defaultHorizontalSpacing);
                holer.gridView.setVerticalSpacing(holer.defaultVerticalSpacing);
            }
            final HealthQuestionChildAdapter childAdapter = new HealthQuestionChildAdapter(context, optionList);
            holer.gridView.setAdapter(childAdapter);
            holer.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tag is the whole option list, so clearing every option and then checking
                    // index i keeps exactly one option selected.
                    List<HQOptionValueBean> tag = (List<HQOptionValueBean>) view.getTag();
                    for (int j = 0; j < tag.size(); j++) {
                        tag.get(j).setChecked(false);
                    }
                    tag.get(i).setChecked(true);
                    // Redraws the grid so the checked and unchecked styles follow the updated
                    // beans.
                    childAdapter.notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    private class MyHoler {
        public TextView tv_title;
        public MyNoScrollGridView gridView;
        public int defaultHorizontalSpacing;
        public int defaultVerticalSpacing;

    }
}
