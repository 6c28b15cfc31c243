/*
 * Fills a grid of IndexFItemBean projects, each cell showing a project name and an image loaded
 * through ImageGlideUtil. Every getView inflates a new cell and sizes its image from the screen
 * width, so recycled views are never used.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.IndexFItemBean;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class IndexFGridAdapter extends BaseAdapter {

    private Context context;
    private List<IndexFItemBean> list;

    public IndexFGridAdapter(Context context, List<IndexFItemBean> list) {
        this.context = context;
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
        // Inflated without a parent, so the XML root's layout params are not applied; the image
        // size is set explicitly below.
        View item = LayoutInflater.from(context).inflate(R.layout.item_grid_indexfragment, null);
        TextView tvName = (TextView) item.findViewById(R.id.item_grid_indexf_tv);
        ImageView ivImg = (ImageView) item.findViewById(R.id.item_grid_indexf_iv);
        // Two columns share the screen width minus 50 dp, and the image is one column wide and two
        // thirds as tall. At 1080 px and 3x density: (1080 - 150) / 2 = 465 px wide, 465 * 2 / 3 =
        // 310 px tall.
        int width = (AppConfig.initScreenSize(context)[0] - DensityUtil.dp2px(context, 50)) / 2;
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                width,
                width * 2 / 3);
        ivImg.setLayoutParams(ll);
        tvName.setText(list.get(i).getProject_name());
        // lemon_medium_default is passed to the loader along with the image URL.
        ImageGlideUtil.getInstance().load(ivImg, list.get(i).getImg(), R.mipmap.lemon_medium_default);
        return item;
    }
}
