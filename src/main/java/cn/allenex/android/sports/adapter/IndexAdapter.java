/*
 * Feeds a list of ActiveBean activities, one card per item, built from item_list_indexfragment.
 * getView reuses a recycled row when one is passed in and gets its ViewHolder from the view tag;
 * otherwise it inflates a new row and binds a holder to it. Every call then sizes the image and
 * info panel from the screen width, applies the thin typeface, loads the image and sets all texts,
 * so a recycled row never keeps the previous item's values. The status badge shows only when the
 * bean has raw status text.
 */
package cn.allenex.android.sports.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class IndexAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy; getCount reads its size on every call, so it must not
     * be null.
     */
    private List<ActiveBean> mDatas;

    public IndexAdapter(List<ActiveBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when entries before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is nothing to recycle; the new row keeps its holder as
        // the tag so the else branch can get it back.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_list_indexfragment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first element of initScreenSize's result is used as the width that drives every size
        // below.
        int screenWidth = Utility.initScreenSize(convertView.getContext())[0];
        Typeface thin = Utility.getThinTypeFace(convertView.getContext());
        holder.vTvDay.setTypeface(thin);
        holder.vTvMonth.setTypeface(thin);
        holder.vTvMonthEn.setTypeface(thin);
        holder.vTvTime.setTypeface(thin);
        RelativeLayout.LayoutParams imgLP = (RelativeLayout.LayoutParams) holder.vIvImg.getLayoutParams();
        // The cast expects RelativeLayout params on the image; its height is half the screen
        // width, so 1080 px gives 540 px.
        imgLP.height = screenWidth / 2;
        holder.vIvImg.setLayoutParams(imgLP);
        RelativeLayout.LayoutParams infoLP = (RelativeLayout.LayoutParams) holder.vRlInfo.getLayoutParams();
        // The info panel is a third of the width wide and as tall as the image: at 1080 px, 360 by
        // 540.
        infoLP.width = screenWidth / 3;
        infoLP.height = screenWidth / 2;
        holder.vRlInfo.setLayoutParams(infoLP);
        // Padding scales with width as well: at 1080 px, integer division gives 51 px left and
        // right and 60 px top.
        holder.vRlInfo.setPadding(screenWidth / 21, screenWidth / 18, screenWidth / 21, 0);
        ActiveBean bean = mDatas.get(position);
        // R.mipmap.lemon_big_default is handed to ImageGlideUtil together with the image URL.
        ImageGlideUtil.getInstance().load(holder.vIvImg, bean.getImg(), R.mipmap.lemon_big_default);
        holder.vTvDay.setText(bean.getDay());
        holder.vTvMonth.setText(bean.getMonth());
        holder.vTvMonthEn.setText(bean.getMonth_en());
        holder.vTxtProjectName.setText(bean.getCat());
        holder.vTvTime.setText(bean.getTime());
        holder.vTxtProjectSubtitle.setText(bean.getAddress());
        holder.vTxtProjectTitle.setText(bean.getTitle());
        // Visibility is set in both branches because a recycled row may still show the badge of an
        // earlier item.
        if (TextUtils.isEmpty(bean.getStatus_raw())) {
            holder.flStatus.setVisibility(View.GONE);
        } else {
            holder.flStatus.setVisibility(View.VISIBLE);
            holder.vTvStatus.getPaint().setAntiAlias(true);
            // The badge image follows getStatus while its text comes from getStatus_raw; only
            // "last" picks index_active_end, and any other value picks index_active_on. A null
            // getStatus throws here, since a String switch calls hashCode.
            switch (bean.getStatus()) {
                case "last":
                    holder.vIvStatus.setImageResource(R.mipmap.index_active_end);
                    break;
                default:
                    holder.vIvStatus.setImageResource(R.mipmap.index_active_on);
                    break;
            }
            holder.vTvStatus.setText(bean.getStatus_raw());
        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; its package-private fields are filled
     * by ButterKnife through the binding class.
     */
    static class ViewHolder {
        @BindView(R.id.item_list_indexf_iv)
        ImageView vIvImg;
        @BindView(R.id.item_list_indexf_tv_type)
        TextView vTxtProjectName;
        @BindView(R.id.item_list_indexf_tv_title)
        TextView vTxtProjectTitle;
        @BindView(R.id.item_list_indexf_tv_intro)
        TextView vTxtProjectSubtitle;
        @BindView(R.id.item_list_indexf_ivinfo)
        RelativeLayout vRlInfo;
        @BindView(R.id.item_list_indexf_tv_day)
        TextView vTvDay;
        @BindView(R.id.item_list_indexf_tv_month)
        TextView vTvMonth;
        @BindView(R.id.item_list_indexf_tv_month_en)
        TextView vTvMonthEn;
        @BindView(R.id.item_list_indexf_tv_duration)
        TextView vTvTime;
        @BindView(R.id.item_list_indexf_framelayout_status)
        FrameLayout flStatus;
        @BindView(R.id.item_list_indexf_iv_statusbg)
        ImageView vIvStatus;
        @BindView(R.id.item_list_indexf_tv_status)
        TextView vTvStatus;

        ViewHolder(View view) {
            // Fills all twelve fields from view in one step, so the holder is complete before
            // getView touches it.
            ButterKnife.bind(this, view);
        }
    }
}
