/*
 * Binds RecordBean training records to rows of the health home page record item, using the
 * standard recycled-view holder pattern. getView inflates a row only when no recycled view is
 * given and caches its subviews in a ViewHolder stored as the view's tag. Each call then writes
 * the class name, trainer name, a titled time line and a titled address line, and loads a circular
 * head picture. The divider is hidden on the last row.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RecordBean;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

public class MyHealthRecordListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RecordBean> mList = null;
    private Context context = null;

    public MyHealthRecordListAdapter(Context context, List<RecordBean> mList) {
        super();
        this.context = context;
        this.mList = mList;
        // The inflater is created once from the context and reused for every new row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are inflated only when the list has no recycled view; otherwise the cached holder
        // is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_recorditem_healthhomepage, null);
            holder.mTvTrainTitle = (TextView) convertView.findViewById(R.id.textView_classname_healthhomepage);
            holder.mTvTrainTime = (TextView) convertView.findViewById(R.id.textView_time_healthhomepage);
            holder.mTvTrainAddress = (TextView) convertView.findViewById(R.id.textView_address_healthhomepage);
            holder.mTvTrainerName = (TextView) convertView.findViewById(R.id.textView_coachname_healthhomepage);
            holder.mIvHeadPic = (ImageView) convertView.findViewById(R.id.imageView_icon_healthhomepage);
            holder.viewLine = convertView.findViewById(R.id.view_line_healthhomepage);
            // The tag link lets later calls skip findViewById for the same row view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Width is the screen width from Utility.initScreenSize(context)[0], and height is a third
        // of it by integer division: 1080 px gives 360 px. Rows after the first get a 5 dp top
        // margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = Utility.initScreenSize(context)[0];
        params.height = params.width/3;

        if (position > 0) {
            params.topMargin = Utility.dip2px(context, 5);
        } else {
            params.topMargin = 0;
        }

        holder.mTvTrainTitle.setText(mList.get(position).getName());
        holder.mTvTrainerName.setText(mList.get(position).getTrainer_name());
        // Time text is the bean's date-time title, a full-width colon, the date, a space and the
        // time, so a title "X" yields "X：date time".
        String trainTime = mList.get(position).getDate_time_title() + "：" + mList.get(position).getDate() + " " + mList.get(position).getTime();
        holder.mTvTrainTime.setText(trainTime);
        // Address text is built the same way from the area title, a full-width colon and the
        // address.
        String trainAddress = mList.get(position).getArea_title() + "：" + mList.get(position).getAddress();
        holder.mTvTrainAddress.setText(trainAddress);
        ImageGlideUtil.getInstance().setCircleImageView(context, mList.get(position).getImage(), holder.mIvHeadPic);
        // Both branches set visibility, so a recycled row that was last in the list does not keep
        // a hidden divider at another position.
        if (position == mList.size()-1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the subviews found once per inflated row; it is kept as the row's tag and retrieved on
     * reuse.
     */
    class ViewHolder {
        private TextView mTvTrainTitle;
        private TextView mTvTrainTime;
        private TextView mTvTrainAddress;
        private TextView mTvTrainerName;
        private ImageView mIvHeadPic;
        private FrameLayout mFrameRecord;
        private View viewLine;
    }


}
