/*
 * Shows gyms from GymBean entries, with one row per gym: a banner image sized to the screen width
 * and half that height, plus name, address and a distance label. getView uses the ViewHolder
 * pattern. Sizing happens once when a row is inflated and the holder is stored in the view's tag,
 * and every call rebinds the image and text for its position. An empty name or address blanks that
 * text, and a missing or "0" distance hides the distance label.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.GymBean;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

/**
 * 会馆列表的adapter
 */
public class StarHotelListAdapter extends BaseAdapter {

    private Context context;// 上下文
    private List<GymBean> list;

    public StarHotelListAdapter(Context context, List<GymBean> list) {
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            holder = new ViewHolder();

            convertView = View.inflate(parent.getContext(), R.layout.item_list_star_gyms, null);
            holder.iv_stadium_image = (ImageView) convertView.findViewById(R.id.iv_stadium_new_image);
            holder.tv_stadium_title = (TextView) convertView.findViewById(R.id.iv_stadium_new_title);
            holder.tv_stadium_address = (TextView) convertView.findViewById(R.id.iv_stadium_new_address);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_new_distance);
            holder.framelayout = (FrameLayout) convertView.findViewById(R.id.framelayout_new);
            // The image and its frame are set to full screen width by half that height, so a 1080
            // px screen gives a 1080 x 540 banner. FIT_XY stretches the picture to fill it
            // whatever its aspect ratio. The casts require the image's parent to be a FrameLayout
            // and the frame's parent to be a LinearLayout.
            FrameLayout.LayoutParams params_image = (FrameLayout.LayoutParams) holder.iv_stadium_image.getLayoutParams();
            params_image.width = Utility.initScreenSize(parent.getContext())[0];
            params_image.height = Utility.initScreenSize(parent.getContext())[0] / 2;

            holder.iv_stadium_image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.iv_stadium_image.setLayoutParams(params_image);

            LinearLayout.LayoutParams para_frameLayout = (LinearLayout.LayoutParams) holder.framelayout.getLayoutParams();
            para_frameLayout.width = Utility.initScreenSize(parent.getContext())[0];
            para_frameLayout.height = Utility.initScreenSize(parent.getContext())[0] / 2;
            // A 1 dp bottom margin separates consecutive banners.
            para_frameLayout.bottomMargin = Utility.dip2px(parent.getContext(), 1);
            holder.framelayout.setLayoutParams(para_frameLayout);

            convertView.setTag(holder);
        } else {
            // A recycled row keeps the sizes set when it was created, so only content is rebound
            // below.
            holder = (ViewHolder) convertView.getTag();
        }

        String image = list.get(position).getGym_pic();//图片

        // The image is loaded on every bind, so a recycled row's previous image is replaced.
        ImageGlideUtil.getInstance().load(holder.iv_stadium_image, image, R.mipmap.lemon_big_default);//缓存图片


        String name = list.get(position).getGym_name();
        // An explicit blank text is needed because holders are reused; without it, a row would
        // keep the previous gym's name.
        if (Utility.isNotNullOrEmpty(name)) {
            holder.tv_stadium_title.setText(name);
        } else {
            holder.tv_stadium_title.setText("");
        }

        String address = list.get(position).getGym_address();
        // The same reset applies to the address for reused rows.
        if (Utility.isNotNullOrEmpty(address)) {
            holder.tv_stadium_address.setText(address);
        } else {
            holder.tv_stadium_address.setText("");
        }

        //显示距离
        String distance = list.get(position).getGym_distance();
        // The distance is shown only when it is non-empty and not "0", formatted by
        // Utility.formatDistance. VISIBLE is set again here because a recycled row may have been
        // hidden by the other branch.
        if (Utility.isNotNullOrEmpty(distance) && !distance.equals("0")) {
            holder.tv_distance.setVisibility(View.VISIBLE);
            holder.tv_distance.setText(Utility.formatDistance(distance));
        } else {
            holder.tv_distance.setText("");
            holder.tv_distance.setVisibility(View.GONE);
        }
        return convertView;

    }

    class ViewHolder {
        private FrameLayout framelayout;
        private ImageView iv_stadium_image;// 图片
        private TextView tv_stadium_title;// 标题
        private TextView tv_stadium_address;// 地址
        private TextView tv_distance;// 距离
    }
}
