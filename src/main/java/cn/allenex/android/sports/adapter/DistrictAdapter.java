/*
 * Shows districts in a RecyclerView, one inflated row per DistrictBean with its name. Row clicks
 * are handed to a MyItemClickInterface through DistrictViewHolder.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.DistrictBean;
import cn.allenex.android.sports.listener.MyItemClickInterface;

import java.util.List;

/**
 * DistrictAdapter
 */

public class DistrictAdapter extends RecyclerView.Adapter<DistrictViewHolder> {
    private Context context;
    private List<DistrictBean> list;
    private MyItemClickInterface listener;

    public DistrictAdapter(Context context, List<DistrictBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The listener reaches a holder only when onCreateViewHolder creates it, so it must be set
     * before rows are created. Holders made earlier keep the listener they were built with.
     */
    public void setOnItemClickListener(MyItemClickInterface listener) {
        this.listener = listener;
    }

    @Override
    public DistrictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview_choosedistrict, parent, false);
        return new DistrictViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(DistrictViewHolder holder, int position) {
        DistrictBean district = list.get(position);
        holder.tv_name.setText(district.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
