/*
 * Shows HomeSearchBean items as rows with a wide image, a title, an address and an optional
 * distance label, reusing recycled rows through the ViewHolder kept in the view tag. Each bind
 * first sizes the image and its FrameLayout container to the same 2:1 box, then loads the image
 * and fills the text. Because of this order, a recycled row never keeps an older size or text.
 */
package cn.allenex.android.sports.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.HomeSearchBean;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class ChoiceRecommendAdapter extends BaseAdapter{

    private List<HomeSearchBean> list;

    public ChoiceRecommendAdapter(List<HomeSearchBean> list){
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_list_search_result, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        int width = AppConfig.initScreenSize(viewGroup.getContext())[0];
        // The height is half of the first value from AppConfig.initScreenSize; for example, 1080
        // gives a 1080 by 540 box.
        int height = AppConfig.initScreenSize(viewGroup.getContext())[0] / 2;

        // The casts require the image to sit directly in a FrameLayout and the FrameLayout in a
        // LinearLayout in the row layout; any other parent type throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.vIvStadiumImage.getLayoutParams();
        params.width = width;
        params.height = height;
        // FIT_XY stretches the picture to fill the box whatever its own aspect ratio.
        holder.vIvStadiumImage.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.vIvStadiumImage.setLayoutParams(params);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.vFrameLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.bottomMargin = DensityUtil.dp2px(viewGroup.getContext(), 1);
        holder.vFrameLayout.setLayoutParams(layoutParams);

        HomeSearchBean bean = list.get(i);
        ImageGlideUtil.getInstance().load(holder.vIvStadiumImage, bean.getImg(), R.mipmap.lemon_big_default);

        // A null or empty name or address is shown as empty text, which also clears any value left
        // from a recycled row.
        String title = "";
        if (!TextUtils.isEmpty(bean.getName())) {
            title = bean.getName();
        }
        holder.vTxtStadiumTitle.setText(title);

        String address = "";
        if (!TextUtils.isEmpty(bean.getAddress())) {
            address = bean.getAddress();
        }
        holder.vTxtStadiumAddress.setText(address);

        String distance = "";
        if (!TextUtils.isEmpty(bean.getDistance())) {
            distance = AppConfig.formatDistance(bean.getDistance());
        }
        // The label is hidden when the raw distance is empty, or when AppConfig.formatDistance
        // turns it into an empty string.
        int visibility = !TextUtils.isEmpty(distance) ? View.VISIBLE : View.GONE;
        holder.vTxtDistance.setText(distance);
        holder.vTxtDistance.setVisibility(visibility);

        return view;
    }

    /**
     * Non-static inner holder whose fields ButterKnife.bind fills from the row view.
     */
    class ViewHolder{
        @BindView(R.id.iv_stadium_new_image)
        ImageView vIvStadiumImage;
        @BindView(R.id.tv_new_distance)
        TextView vTxtDistance;
        @BindView(R.id.iv_stadium_new_title)
        TextView vTxtStadiumTitle;
        @BindView(R.id.iv_stadium_new_address)
        TextView vTxtStadiumAddress;
        @BindView(R.id.framelayout_new)
        FrameLayout vFrameLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
