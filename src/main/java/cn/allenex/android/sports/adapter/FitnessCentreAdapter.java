/*
 * Lists fitness centres from ServiceData as cards: each row loads a background image, shows the
 * name with a trailing arrow, shows a description, and draws a soft shadow around the card.
 * getView reuses recycled rows through a ViewHolder stored in the view tag. On every bind it then
 * resizes the info area to the screen width and rebuilds the shadow.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.http.response.ServiceData;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import com.wangjie.shadowviewhelper.ShadowProperty;
import com.wangjie.shadowviewhelper.ShadowViewDrawable;

import java.util.List;

/**
 * 健身房适配器
 */
public class FitnessCentreAdapter extends BaseAdapter {

    private List<ServiceData> list;

    public FitnessCentreAdapter(List<ServiceData> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder kept in the view tag. A recycled row hands back the
        // holder made when it was inflated.
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_list_fitness_centre, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        int padding5 = DensityUtil.dp2px(viewGroup.getContext(), 5);
        int padding10 = DensityUtil.dp2px(viewGroup.getContext(), 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The info area spans the first value of AppConfig.initScreenSize less 15dp, and is half
        // that in height. For 1080 with 15dp = 45px it is 1035 wide and 517 tall, since integer
        // division drops the half.
        layoutParams.width = AppConfig.initScreenSize(viewGroup.getContext())[0] - DensityUtil.dp2px(viewGroup.getContext(), 15);
        layoutParams.height = layoutParams.width/2;
        viewHolder.vLayoutInfo.setLayoutParams(layoutParams);
        viewHolder.vLayoutInfo.setPadding(padding5, padding10, 0, 0);
        viewHolder.vParentContainer.setPadding(padding5, 0, padding5, padding10);
        ImageGlideUtil.getInstance().load(viewHolder.vItemCentreBg, list.get(i).getImage(), R.mipmap.lemon_big_default);
        // The name is followed by a space and '>', e.g. "Gym A >".
        viewHolder.vTxtName.setText(String.format("%s >",list.get(i).getName()));
        viewHolder.vTxtDesc.setText(list.get(i).getDesc());
        // The shadow background is rebuilt on every bind, recycled rows included.
        setShadow(viewGroup.getContext(),viewHolder.vParentContainer);
        return view;
    }

    /**
     * 设置阴影
     * @param vRecyclerOutsideChild 最外层容器
     */
    private void setShadow(Context context,View vRecyclerOutsideChild) {
        // The shadow is black at alpha 0x26 (about 15% opaque), with a 5dp blur radius and no
        // vertical offset, drawn on all four sides.
        ShadowProperty shadowProperty = new ShadowProperty()
                .setShadowColor(Color.parseColor("#26000000"))
                .setShadowDy(0)
                .setShadowRadius(Utility.dip2px(context,5))
                .setShadowSide(ShadowProperty.ALL);
        ShadowViewDrawable shadowViewDrawable = new ShadowViewDrawable(shadowProperty, Color.WHITE, 0, 0);
        ViewCompat.setBackground(vRecyclerOutsideChild, shadowViewDrawable);
        ViewCompat.setLayerType(vRecyclerOutsideChild, ViewCompat.LAYER_TYPE_SOFTWARE, null);
    }
    /**
     * ButterKnife.bind fills these fields from the inflated row by their view ids.
     */
    static class ViewHolder {
        @BindView(R.id.item_fitness_centre_txt_name)
        TextView vTxtName;
        @BindView(R.id.item_fitness_centre_layout_info)
        RelativeLayout vLayoutInfo;
        @BindView(R.id.item_fitness_centre_txt_desc)
        TextView vTxtDesc;
        @BindView(R.id.item_list_fitness_centre_container)
        LinearLayout vParentContainer;
        @BindView(R.id.item_fitness_centre_iv_bg)
        ImageView vItemCentreBg;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
