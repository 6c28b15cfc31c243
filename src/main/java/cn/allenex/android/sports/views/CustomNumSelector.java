/*
 * Builds a minus, count, plus row in code and keeps a bounded count in mNum and mMaxNum. Clicks,
 * and setMaxNum when it has to clamp, go through changeNum, which stores the new count, redraws
 * and then notifies the listener. initData and the non-clamping path of setMaxNum only redraw, so
 * they stay silent. Every change to either field is followed by refresh, so the icons' black or
 * gray state matches the shown number.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.listener.OnNumSelectorChangedListener;
import cn.allenex.android.sports.utils.DensityUtil;

/**
 * 数量选择器：减号、数量、加号（选规格弹窗 ChooseSizePopupWindow 的购买数量）。
 * 数量在 1 到上限（库存）之间变化；上限为 0 时数量只能是 0。减号在数量不大于 1 时、
 * 加号在数量到达上限时显示为灰色且点击无效，图标与报名页（ActiveApplyActivity）的加减号相同。
 * 每次数量改变都通过 OnNumSelectorChangedListener.getSelectorNum(旧数量, 新数量) 通知。
 */
public class CustomNumSelector extends LinearLayout implements View.OnClickListener {

    private ImageView mIvSub;
    private ImageView mIvAdd;
    private TextView mTvNum;
    private int mNum;
    private int mMaxNum;
    /**
     * Position of the goods the selector belongs to, as passed to setListener.
     */
    private int mPosition;
    private OnNumSelectorChangedListener mListener;

    public CustomNumSelector(Context context) {
        this(context, null);
    }

    public CustomNumSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Icons are 30 dp square and the count cell is given the same height, so all three sit on
        // one line; the 45 dp minimum width keeps short counts from changing the row's width.
        int iconSize = DensityUtil.dp2px(context, 30);
        mIvSub = new ImageView(context);
        mIvSub.setImageResource(R.mipmap.zumba_sub_gray);
        addView(mIvSub, new LayoutParams(iconSize, iconSize));
        mTvNum = new TextView(context);
        mTvNum.setGravity(Gravity.CENTER);
        mTvNum.setTextSize(15);
        mTvNum.setTextColor(ContextCompat.getColor(context, R.color.new_basecolor_textcolor));
        mTvNum.setMinWidth(DensityUtil.dp2px(context, 45));
        addView(mTvNum, new LayoutParams(LayoutParams.WRAP_CONTENT, iconSize));
        mIvAdd = new ImageView(context);
        mIvAdd.setImageResource(R.mipmap.zumba_add_gray);
        addView(mIvAdd, new LayoutParams(iconSize, iconSize));
        mIvSub.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    /**
     * 设置初始数量和上限（库存），不回调监听。
     */
    public void initData(int num, int maxNum) {
        // No clamping here: a num above maxNum is shown as given, with the plus icon gray and plus
        // clicks ignored.
        mMaxNum = maxNum;
        mNum = num;
        refresh();
    }

    /**
     * 换规格后更新上限；当前数量超过新上限时降到上限，并回调监听。
     */
    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
        // Example: count 5 and new stock 3 gives changeNum(3) and a callback with (5, 3); stock 0
        // brings the count to 0 and reports (old, 0).
        if (mNum > maxNum) {
            changeNum(maxNum);
        } else {
            refresh();
        }
    }

    public void setListener(int position, OnNumSelectorChangedListener listener) {
        mPosition = position;
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == mIvSub) {
            // The lower bound is 1, so minus never empties the selection; at 0, after a clamp to
            // zero stock, it does nothing.
            if (mNum > 1) {
                changeNum(mNum - 1);
            }
        } else if (v == mIvAdd) {
            // Plus stops at mMaxNum, so with stock 0 or a count already at the limit the click is
            // ignored.
            if (mNum < mMaxNum) {
                changeNum(mNum + 1);
            }
        }
    }

    private void changeNum(int newNum) {
        int oldNum = mNum;
        mNum = newNum;
        refresh();
        if (mListener != null) {
            // The listener gets both the old and the new count, so it can apply the difference,
            // for example +1 or -2 after a clamp.
            mListener.getSelectorNum(oldNum, newNum);
        }
    }

    private void refresh() {
        mTvNum.setText(String.valueOf(mNum));
        // The gray icons mark the same limits that onClick enforces: minus at 1 or below, plus at
        // or above the maximum.
        mIvSub.setImageResource(mNum > 1 ? R.mipmap.zumba_sub_black : R.mipmap.zumba_sub_gray);
        mIvAdd.setImageResource(mNum < mMaxNum ? R.mipmap.zumba_add_black : R.mipmap.zumba_add_gray);
    }
}
