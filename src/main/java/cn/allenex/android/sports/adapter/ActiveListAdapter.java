/*
 * Binds a list of club entries into reused rows of a shared club/store layout. getView inflates a
 * row once, caches its child views in a ViewHolder kept as the row's tag, then fills the image,
 * name, address, sport items, remark and phone from the entry at that position. Optional parts are
 * hidden when their text is empty, and the call icon opens a phone prompt for the row's club. The
 * list is read on every call, so edits to it show after notifyDataSetChanged.
 */
package cn.allenex.android.sports.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.http.response.ClubData;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.Prompt;

import java.util.List;

/**
 * 俱乐部列表Adapter：每行一个俱乐部（图片、名称、地址、所售运动项目、提示、电话），
 * 行布局与门店列表共用 item_list_club_store。点击行由 ClubListActivity 打开该俱乐部的门店列表。
 */
public class ActiveListAdapter extends BaseAdapter {

    /**
     * Kept by reference: ClubListActivity clears and refills this same list, then calls
     * notifyDataSetChanged.
     */
    private List<ClubData.ClubEntity> mDatas;

    /**
     * The list is not copied, and a null list would fail at the first getCount.
     */
    public ActiveListAdapter(List<ClubData.ClubEntity> mDatas) {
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
        // The position doubles as the id, so an id names a slot, not a club, and changes meaning
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and given a holder; a recycled row brings its holder in its
        // tag, which is why setTag must happen here.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_list_club_store, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the call listener below captures this row's entry; each bind builds a new
        // listener over the entry now shown.
        final ClubData.ClubEntity data = mDatas.get(position);
        ImageGlideUtil.getInstance().load(holder.vIvImg, data.getImg(), R.mipmap.lemon_small_default);
        holder.vTvTitle.setText(data.getName());

        // Every optional part sets its visibility both ways, since rows are reused.
        if (TextUtils.isEmpty(data.getAddress())) {
            holder.vTvAddress.setVisibility(View.GONE);
        } else {
            holder.vTvAddress.setText(data.getAddress());
            holder.vTvAddress.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getItem())) {
            holder.vLayoutProject.setVisibility(View.GONE);
        } else {
            holder.vTvProject.setText(data.getItem());
            holder.vLayoutProject.setVisibility(View.VISIBLE);
        }
        // One visibility value drives both the tips container and the divider line, so the line
        // appears only when there is a remark.
        int tipsVisibility = TextUtils.isEmpty(data.getRemark()) ? View.GONE : View.VISIBLE;
        // The text is set even when the remark is empty, so a reused row never keeps the previous
        // club's remark.
        holder.vTvTips.setText(data.getRemark());
        holder.vLayoutTips.setVisibility(tipsVisibility);
        holder.vViewLine.setVisibility(tipsVisibility);

        holder.vTvPhone.setText(data.getTel());
        // The number is written before the check, so a hidden phone row still holds the current
        // club's value.
        holder.vLayoutPhone.setVisibility(TextUtils.isEmpty(data.getTel()) ? View.GONE : View.VISIBLE);
        // Set on every bind so a reused row dials the number of the club it now shows.
        holder.vIvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The emptiness check is repeated at tap time, so the prompt is never opened with
                // an empty number.
                if (!TextUtils.isEmpty(data.getTel())) {
                    Prompt.showCallPhone(parent.getContext(), data.getTel());
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views, found once per inflated row; getView rewrites them on every
     * bind.
     */
    static class ViewHolder {
        ImageView vIvImg;
        ImageView vIvCall;
        TextView vTvTitle;
        TextView vTvAddress;
        TextView vTvProject;
        RelativeLayout vLayoutProject;
        TextView vTvPhone;
        RelativeLayout vLayoutPhone;
        View vViewLine;
        TextView vTvTips;
        LinearLayout vLayoutTips;

        /**
         * Every id must exist in item_list_club_store with the cast type, or a field stays null or
         * the cast throws when the row is built.
         */
        ViewHolder(View view) {
            vIvImg = (ImageView) view.findViewById(R.id.club_store_img);
            vIvCall = (ImageView) view.findViewById(R.id.club_store_iv_phone_call);
            vTvTitle = (TextView) view.findViewById(R.id.club_store_txt_title);
            vTvAddress = (TextView) view.findViewById(R.id.club_store_txt_address);
            vTvProject = (TextView) view.findViewById(R.id.club_store_txt_project);
            vLayoutProject = (RelativeLayout) view.findViewById(R.id.layout_sport_project_container);
            vTvPhone = (TextView) view.findViewById(R.id.club_store_txt_phone);
            vLayoutPhone = (RelativeLayout) view.findViewById(R.id.club_store_layout_phone);
            vViewLine = view.findViewById(R.id.mViewLine);
            vTvTips = (TextView) view.findViewById(R.id.club_store_txt_tips);
            vLayoutTips = (LinearLayout) view.findViewById(R.id.club_store_layout_tips_container);
        }
    }
}
