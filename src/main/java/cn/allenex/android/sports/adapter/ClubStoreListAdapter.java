/*
 * Lists club stores. Each row shows an image, a name and an address, plus an optional remark,
 * optional sports items and an optional phone number. A tap on the call icon hands the number to
 * Prompt.showCallPhone. Rows are recycled through the ViewHolder kept in the view tag, and every
 * optional part sets its visibility on each bind, so a reused row does not show the previous
 * item's sections.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.http.response.ClubData;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.Prompt;

import java.util.List;

/**
 * 俱乐部门店列表Adapter
 */
public class ClubStoreListAdapter extends BaseAdapter {

    private List<ClubData.ClubEntity> list;

    public ClubStoreListAdapter(List<ClubData.ClubEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, and getItemId returns 0; rows are built only from the
        // list inside getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_list_club_store, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ClubData.ClubEntity data = list.get(i);
        ImageGlideUtil.getInstance().load(holder.clubStoreImg, data.getImg(), R.mipmap.lemon_small_default);
        holder.clubStoreTxtTitle.setText(data.getName());

        // A missing address falls back to a fixed placeholder text instead of an empty line.
        String address = !TextUtils.isEmpty(data.getAddress()) ? data.getAddress() : "暂无地址，等待更新";
        holder.clubStoreTxtAddress.setText(address);

        //处理Tips
        int visibility = TextUtils.isEmpty(data.getRemark()) ? View.GONE : View.VISIBLE;
        holder.clubStoreLayoutTipsContainer.setVisibility(visibility);
        holder.clubStoreTxtTips.setText(data.getRemark());
        holder.mViewLine.setVisibility(visibility);

        //处理俱乐部门店所售运动项目
        if (!TextUtils.isEmpty(data.getItem())) {
            holder.clubStoreTxtProject.setText(data.getItem());
            holder.clubStoreSportProjectContainer.setVisibility(View.VISIBLE);
        } else {
            holder.clubStoreSportProjectContainer.setVisibility(View.GONE);
        }

        // The phone layout hides when tel is empty, yet the text is still set, so an empty value
        // overwrites a recycled row's number.
        int vCallVisibility = !TextUtils.isEmpty(data.getTel()) ? View.VISIBLE : View.GONE;
        holder.clubStoreTxtPhone.setText(data.getTel());
        holder.clubStoreLayoutPhone.setVisibility(vCallVisibility);

        // A new listener is attached on every bind and captures this row's data, so a recycled
        // row's icon dials the current item's number.
        holder.clubStoreIvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null tel and an empty tel both return without action, so the call prompt opens
                // only for a non-empty number.
                if (data.getTel() != null) {
                    String url = data.getTel();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Prompt.showCallPhone(viewGroup.getContext(), url);
                }
            }
        });
        return view;
    }

    /**
     * Holds the twelve row views, filled by ButterKnife.bind through
     * ClubStoreListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.club_store_img)
        ImageView clubStoreImg;
        @BindView(R.id.club_store_iv_phone_call)
        ImageView clubStoreIvCall;
        @BindView(R.id.club_store_txt_title)
        TextView clubStoreTxtTitle;
        @BindView(R.id.club_store_txt_address)
        TextView clubStoreTxtAddress;
        @BindView(R.id.club_store_txt_project)
        TextView clubStoreTxtProject;
        @BindView(R.id.layout_sport_project_container)
        RelativeLayout clubStoreSportProjectContainer;
        @BindView(R.id.club_store_txt_phone)
        TextView clubStoreTxtPhone;
        @BindView(R.id.club_store_layout_phone)
        RelativeLayout clubStoreLayoutPhone;
        @BindView(R.id.club_store_layout_project_content)
        LinearLayout clubStoreLayoutProjectContent;
        @BindView(R.id.mViewLine)
        View mViewLine;
        @BindView(R.id.club_store_txt_tips)
        TextView clubStoreTxtTips;
        @BindView(R.id.club_store_layout_tips_container)
        LinearLayout clubStoreLayoutTipsContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
