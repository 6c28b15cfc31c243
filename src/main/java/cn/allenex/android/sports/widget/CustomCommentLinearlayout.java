/*
 * Shows a vertical list of rating rows, one per OrderScoreBean, each with an optional title and a
 * row of check/uncheck icons. setData keeps the caller's list and rebuilds every row through
 * initView, which reads that list, so the list must be stored before any row is built. In editable
 * mode a click on an icon calls changeItemStatus, which redraws that row and writes the new score
 * back into the same bean, then posts a "changescore" notification. Row i of this layout always
 * matches item i of the list, because rows are rebuilt from scratch in list order.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.OrderScoreBean;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.utils.Utility;

import java.util.List;

public class CustomCommentLinearlayout extends LinearLayout {
    /**
     * Set only by the constructors; used to inflate rows and to read colors and dimensions.
     */
    private Context context;

    public CustomCommentLinearlayout(Context context) {
        super(context);
        this.context = context;
    }

    public CustomCommentLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomCommentLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Holds the caller's list itself, not a copy, so scores set by changeItemStatus are visible to
     * whoever passed the list in.
     */
    private List<OrderScoreBean> data;

    /**
     * isbig enlarges the title text and the icons; editable attaches click handlers that change
     * the score.
     */
    public void setData(List<OrderScoreBean> optionsList, boolean isbig, boolean editable) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.new_basecolor_white_textcolor));
        this.data = optionsList;
        // On null or empty input the rows already shown are removed and the method returns.
        if (null == optionsList || optionsList.size() == 0) {
            removeAllViews();
            return;
        } else {
            // Clearing the old rows first keeps child index i equal to list index i, which
            // changeItemStatus depends on when it calls getChildAt(position).
            removeAllViews();
            for (int i = 0; i < optionsList.size(); i++) {
                View view = initView(i, isbig, editable);
                addView(view);
            }
        }
    }

    /**
     * Expects setData to have stored data and position to be a valid index into it.
     */
    public View initView(final int position, boolean isbig, boolean editable) {
        OrderScoreBean optionsBean = data.get(position);
        // Inflated without a parent; the loop below assumes child 0 is the title and every later
        // child is an ImageView.
        LinearLayout ll_item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_orderlist_comment, null);
        TextView tv_title = (TextView) ll_item.findViewById(R.id.textView_name_comment_orderlist);
        if (Utility.isNotNullOrEmpty(optionsBean.getTitle())) {
            tv_title.setText(optionsBean.getTitle());
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (isbig) {
            tv_title.setTextSize(14);
        }
        // Starting at 1 skips the title, so the icon's child index is also the score it stands
        // for. Example: score "3" with five icons checks icons 1–3 and leaves 4–5 unchecked.
        for (int i = 1; i < ll_item.getChildCount(); i++) {
            final int score = i;
            ImageView imageView = (ImageView) ll_item.getChildAt(i);
            //重新设置大小
            if (isbig) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                linearParams.width = Utility.dip2px(context, 24);
                linearParams.height = Utility.dip2px(context, 24);
                // Only the first icon gets the extra 28dp left margin in big mode.
                if (i == 1) {
                    linearParams.leftMargin = Utility.dip2px(context, 28);
                }
                imageView.setLayoutParams(linearParams);
            }
            // The score is stored as a String, so a null or non-numeric value throws
            // NumberFormatException here.
            if (i <= Integer.parseInt(optionsBean.getScore())) {
                imageView.setImageResource(R.mipmap.order_comment_check);
            } else {
                imageView.setImageResource(R.mipmap.order_comment_uncheck);
            }
            if (editable) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The data is updated before the notification is posted, so observers that
                        // read the list see the new score.
                        changeItemStatus(position, score);
                        KNotificationCenter.defaultCenter().postNotification("changescore");
                    }
                });
            }
        }
        return ll_item;
    }

    /**
     * Redraws one existing row for a new score and stores that score, reusing the same
     * index-equals-score rule as initView.
     */
    public void changeItemStatus(int position, int score) {
        LinearLayout ll_item = (LinearLayout) getChildAt(position);
        for (int i = 1; i < ll_item.getChildCount(); i++) {
            ImageView imageView = (ImageView) ll_item.getChildAt(i);
            if (i <= score) {
                imageView.setImageResource(R.mipmap.order_comment_check);
            } else {
                imageView.setImageResource(R.mipmap.order_comment_uncheck);
            }
        }
        // Stored back as a String (for example 4 becomes "4") so initView can parse it again on
        // the next rebuild.
        data.get(position).setScore(score + "");
    }
}
