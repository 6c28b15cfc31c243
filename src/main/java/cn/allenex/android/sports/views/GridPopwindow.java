/*
 * Shows a full-width popup grid of CoachBaseBean items whose behaviour depends on the flag given
 * at construction. With "hobby" the grid has two columns and lets the user pick up to two items;
 * checked state is kept on the beans themselves, and the OK button collects the checked beans and
 * passes them to the registered ItemCallBackInterface, while cancel just dismisses. With "fitness"
 * the grid has three columns, and one tap reports that item and closes the popup. setData must run
 * after construction to fill the grid, and setCallBackListener must run before the user taps for
 * results to be delivered.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.BHFitnessGridAdapter;
import cn.allenex.android.sports.adapter.BHHobbyGridAdapter;
import cn.allenex.android.sports.bean.business.CoachBaseBean;
import cn.allenex.android.sports.interfaces.ItemCallBackInterface;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:人体测量、运动爱好、活动意向弹窗
 */
public class GridPopwindow extends PopupWindow implements View.OnClickListener {
    private GridView gridView;
    private Context context;
    private List<CoachBaseBean> list;
    private ItemCallBackInterface callBackInterface;
    private TextView tv_cancle;
    private TextView tv_ok;
    private LinearLayout ll_buttonContainer;
    private LinearLayout ll_container;
    /**
     * "hobby" or "fitness" selects the grid mode in setData; any other value leaves the grid
     * without an adapter or click handling.
     */
    private String flag;
    /**
     * Count of checked beans from the last judgeCheckNum call, capped at its maxNum; it is only
     * read for logging after that call.
     */
    int num = 0;

    public GridPopwindow(Context context, String flag) {
        this.context = context;
        this.flag = flag;
        initView();
    }

    private int height = 0;

    /**
     * Runs once from the constructor. Width matches the parent and height wraps content until
     * showAsDropDown overrides it on newer platforms.
     */
    public void initView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_popupwindow_bodymeasure, null);

        gridView = (GridView) view.findViewById(R.id.gridView_popwindow_bodymeasure);
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container_popwindow_bodymeasure);
        ll_buttonContainer = (LinearLayout) view.findViewById(R.id.ll_button_popwindow_bh);
        tv_cancle = (TextView) view.findViewById(R.id.textview_cancle_pupupwindow_bh);
        tv_ok = (TextView) view.findViewById(R.id.textview_ok_popupwindow_bh);
        tv_ok.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.ActivityInOutAnimation);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the grid's top edge counts as a tap outside the grid and closes
                // the popup. Returning true consumes every touch on the content view, including
                // those that do not dismiss.
                height = view.findViewById(R.id.gridView_popwindow_bodymeasure).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }


    /**
     * Does nothing for a null or empty list, so the adapter and item listeners are attached only
     * when there is data. The list is kept in this.list, which the OK button later scans for
     * checked beans.
     */
    public void setData(List<CoachBaseBean> list) {
        this.list = list;
        if (list != null && list.size() > 0) {
            if ("hobby".equals(flag)) {
                ll_buttonContainer.setVisibility(View.VISIBLE);
                ll_container.setPadding(Utility.dip2px(context, 6), Utility.dip2px(context, 12), Utility.dip2px(context, 6), 0);
                gridView.setNumColumns(2);
                gridView.setHorizontalSpacing(0);
                gridView.setVerticalSpacing(0);
                BHHobbyGridAdapter adapter = new BHHobbyGridAdapter(context, list);
                gridView.setAdapter(adapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Unchecking is always allowed; checking is allowed only while fewer than
                        // two other beans are checked. E.g. with one bean checked, a tap on a
                        // second gives a count of 1 < 2, so it becomes checked; a tap on a third
                        // then counts 2 and stays unchecked with a tip.
                        CoachBaseBean bean = list.get(position);
                        if (bean.isChecked()) {
                            bean.setChecked(false);
                        } else {
                            if (judgeCheckNum(list, 2)) {
                                bean.setChecked(true);
                            } else {
                                bean.setChecked(false);
                            }
                            LogUtil.e("当前选中数码", "==" + num);
                        }
                        changeStatus(view, bean.isChecked());

                    }
                });
            } else if ("fitness".equals(flag)) {
                gridView.setNumColumns(3);
                BHFitnessGridAdapter adapter = new BHFitnessGridAdapter(context, list);
                gridView.setAdapter(adapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The popup closes here only when a callback is registered; otherwise the
                        // tap has no effect.
                        if (null != callBackInterface) {
                            callBackInterface.callback("fitness", position, list.get(position));
                            dismiss();
                        }
                    }
                });
            }

        }
    }

    public void setCallBackListener(ItemCallBackInterface callBack) {
        this.callBackInterface = callBack;
    }

    public void changeStatus(View view, boolean isChecked) {
        if (isChecked) {
            view.setBackgroundColor(context.getResources().getColor(R.color.new_basecolor_yellow));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.new_basecolor_white_textcolor));
        }
    }

    /**
     * Returns true while fewer than maxNum beans are checked. Counting stops once num reaches
     * maxNum, so num never exceeds it. The caller runs this before checking the tapped bean, which
     * is still unchecked and so not counted. On false, a tip naming maxNum is shown.
     */
    public boolean judgeCheckNum(List<CoachBaseBean> list, int maxNum) {
        num = 0;
        boolean isCheck = true;
        for (int i = 0; i < list.size(); i++) {
            if (num < maxNum) {
                if (list.get(i).isChecked()) {
                    ++num;
                }
            }
        }
        if (num < maxNum) {
            isCheck = true;
        } else {
            isCheck = false;
            Prompt.showTips(context, "最多选择" + maxNum + "项");
        }
        return isCheck;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_cancle_pupupwindow_bh:
                dismiss();
                break;
            case R.id.textview_ok_popupwindow_bh:
                // Gathers the checked beans in list order into a new list; the callback position
                // is always 0 in this mode.
                List<CoachBaseBean> list = new ArrayList<>();
                for (int i = 0; i < this.list.size(); i++) {
                    CoachBaseBean bean = this.list.get(i);
                    if (bean.isChecked()) {
                        list.add(bean);
                    }
                }
                if (null != callBackInterface) {
                    callBackInterface.callback("hobby", 0, list);
                }
                dismiss();
                break;
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height becomes the distance from the anchor's visible bottom to the
        // bottom of the display, e.g. a 1920 px display with the anchor bottom at 300 gives 1620.
        // The height stays set for later showings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //适配 android 7.0
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(h - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
