/*
 * Binds each consulting category to one list row: a type label, a two-column grid of its items,
 * and a blank spacer. Each bind builds a fresh inner grid adapter over the category's item list.
 * It also sets a click listener that opens CustomWebViewActivity with the tapped item's url and
 * label. The row's position decides the label's top margin and whether the spacer shows.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.ConsultingBean;
import cn.allenex.android.sports.ui.CustomWebViewActivity;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.MyNoScrollGridView;

import java.util.List;

/**
 * 在线咨询适配器
 */

public class CustomServiceAdapter extends BaseListViewAdapter<ConsultingBean> {

    public CustomServiceAdapter(Context context, List<ConsultingBean> list) {
        super(context, list, R.layout.item_list_find_service);
    }

    @Override
    public void convert(CommonViewHolder holder, final ConsultingBean consultingBean) {
        TextView tv_type = (TextView) holder.getView(R.id.mTvType);
        View view = holder.getView(R.id.mViewBlank);
        final MyNoScrollGridView myGridView = (MyNoScrollGridView) holder.getView(R.id.mNoScrollGridView);
        tv_type.setText(consultingBean.getLabel());
        // The spacer shows only under the last category, where the position equals mDatas.size() -
        // 1. Every other row hides it with GONE, so it takes no space.
        if (holder.getPosition() == mDatas.size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // 补齐为偶数个，使两列网格排列整齐
        if (consultingBean.getList().size() % 2 != 0) {
            // An odd count gets one empty ItemBean appended, so 5 items become 6 and fill three
            // rows of two. Once the count is even, later binds of the same bean add nothing.
            consultingBean.getList().add(new ConsultingBean.ItemBean());
        }
        MyItemAdapter adapter = new MyItemAdapter(mContext, consultingBean.getList());
        myGridView.setAdapter(adapter);
        // The label is 45dp tall. The first row gets no top margin and every later row gets 40dp,
        // so categories are spaced apart while the list starts flush.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dip2px(mContext, 45));
        if (holder.getPosition() == 0) {
            params.topMargin = 0;
        } else {
            params.topMargin = Utility.dip2px(mContext, 40);
        }
        tv_type.setLayoutParams(params);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the grid adapter was given. A cell whose URL
                // fails isNotNullOrEmpty does nothing on tap.
                if (Utility.isNotNullOrEmpty(consultingBean.getList().get(position).getUrl())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CustomWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", consultingBean.getList().get(position).getUrl());
                    bundle.putString("title", consultingBean.getList().get(position).getLabel());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    class MyItemAdapter extends BaseListViewAdapter<ConsultingBean.ItemBean> {

        public MyItemAdapter(Context context, List<ConsultingBean.ItemBean> list) {
            super(context, list, R.layout.item_grid_find_service);
        }

        @Override
        public void convert(CommonViewHolder holder, ConsultingBean.ItemBean itemBean) {
            ImageView iv_circle = (ImageView) holder.getView(R.id.mIvCircle);
            // A labelled cell shows the circle and its text. An unlabelled cell hides the circle
            // with INVISIBLE, so the cell keeps its size in the grid.
            if (Utility.isNotNullOrEmpty(itemBean.getLabel())) {
                iv_circle.setVisibility(View.VISIBLE);
                TextView tv_title = (TextView) holder.getView(R.id.mTvTitle);
                tv_title.setText(itemBean.getLabel());
            } else {
                iv_circle.setVisibility(View.INVISIBLE);
            }
        }
    }

}
