/*
 * Builds a full-screen popup that lists AdviceBean choices in a single-choice ListView and reports
 * the chosen index through DataBackCallBack. The constructor stores the list and calls initData.
 * initData inflates the layout, sizes the inner panel, binds a PopMyAdviceAdapter to that same
 * list and wires the row and sure-button listeners, then hands off to initPopupWindow for content,
 * size, focus and the dimmed background. Tapping a row rewrites every item's check flag and
 * records the index in mPosition, which the sure button passes back after dismissing. A touch
 * lifted below the panel closes the popup.
 */
package cn.allenex.android.sports.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.PopMyAdviceAdapter;
import cn.allenex.android.sports.bean.order.AdviceBean;
import cn.allenex.android.sports.ui.mine.OrderRefundActivity;
import cn.allenex.android.sports.utils.Utility;

import java.util.List;

public class PopupWindowFeedBack extends PopupWindow {

    private View mMenuView;
    private TextView tv_title;
    private Button mBtnItemSure;
    private ListView mLvFeedBackAdvice;
    private PopMyAdviceAdapter mAdapter;
    private Activity context;
    private RelativeLayout popShow;
    /**
     * Static, so it is shared by every instance: the sure button reports the index last tapped in
     * any PopupWindowFeedBack, and 0 if no row has been tapped since the class loaded.
     */
    private static int mPosition;
    private List<AdviceBean> mListAdvice;
    public PopupWindowFeedBack(Activity context, List<AdviceBean> mListAdvice) {
        super(context);
        this.context = context;
        if (this.mListAdvice != null && this.mListAdvice.size() > 0) {
            this.mListAdvice.clear();
        }
        this.mListAdvice = mListAdvice;
        initData();
    }

    /**
     * Optional; when null, the sure button only dismisses.
     */
    public DataBackCallBack dataBackCallBackListener;

    public void setDataBackCallBackListener(DataBackCallBack dataBackCallBackListener) {

        this.dataBackCallBackListener = dataBackCallBackListener;
    }

    public void initData(){
        //得到LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        //绑定布局文件
        mMenuView = inflater.inflate(R.layout.layout_popupwindow_feedback_type, null);
        tv_title = (TextView) mMenuView.findViewById(R.id.mTvFeedBackType);
        mLvFeedBackAdvice = (ListView) mMenuView.findViewById(R.id.mLvFeedBackAdvice);
        mBtnItemSure = (Button) mMenuView.findViewById(R.id.mBtnItemSure);
        popShow = (RelativeLayout) mMenuView.findViewById(R.id.popShow);
        // The panel starts as wide as the first entry of Utility.initScreenSize and 350 dp tall,
        // with a 15 dp left margin and a 14 dp right margin.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)popShow.getLayoutParams();
        linearParams.width = Utility.initScreenSize(context)[0];
        linearParams.height = Utility.dip2px(context,350);
        linearParams.setMargins(Utility.dip2px(context,15), 0, Utility.dip2px(context,14), 0);
        if(context instanceof OrderRefundActivity){
            tv_title.setVisibility(View.GONE);
            // Inside OrderRefundActivity the title is hidden and the height follows the list: one
            // 45 dp row per item, plus one extra row and 65 dp, so 3 items give 4 × 45 + 65 = 245
            // dp.
            linearParams.height = Utility.dip2px(context, (mListAdvice.size() + 1) * 45 + 65);
        }else{
            tv_title.setVisibility(View.VISIBLE);
        }
        popShow.setLayoutParams(linearParams);
        //初始化
        if (mAdapter == null) {
            mAdapter = new PopMyAdviceAdapter(context, mListAdvice);
            mLvFeedBackAdvice.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
        mLvFeedBackAdvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //单选：只勾选当前项
                for (int i = 0; i < mListAdvice.size(); i++) {
                    if (i == position) {
                        mListAdvice.get(i).setCheck(true);
                    } else {
                        mListAdvice.get(i).setCheck(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                mPosition = position;
            }
        });
        mBtnItemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs with the popup already
                // closed.
                dismiss();
                if (dataBackCallBackListener != null) {
                    dataBackCallBackListener.dataBack(mPosition);
                }
            }
        });
        initPopupWindow(mMenuView);
    }
    public interface DataBackCallBack {
        void dataBack(int position);
    }
    public void initPopupWindow(View v){
        //设置弹出窗体的View
        setContentView(mMenuView);
        //设置弹出窗体的宽
        //设置弹出窗体的高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setFocusable(true);
        //设置弹出窗体的背景
        ColorDrawable cd = new ColorDrawable(0xB0000000);
        // ColorDrawable.setAlpha scales the color's own alpha of 0xB0 (176) by 70/255, leaving a
        // faint black dim of about 48/255.
        cd.setAlpha(70);
        setBackgroundDrawable(cd);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Bottom edge of the panel in mMenuView's coordinates; it is 0 before layout, so
                // half the first screen-size entry plus 100 dp is used instead.
                int height = mMenuView.findViewById(R.id.popShow).getBottom();
                if (height == 0) {
                    //获取屏幕尺寸
                    int[] size = Utility.initScreenSize(context);
                    height =  size[0] / 2 + Utility.dip2px(context, 100);
                }
                int y = (int) event.getY();
                // Only a finger lifted below the panel dismisses; returning true consumes every
                // touch on the backdrop.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y > height){
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
    /**
     * Android 7.0 及以上：将高度限定为锚点下方的屏幕剩余高度
     * **/
    public void showAsDropDown(View parent) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            // On API 24 and later the height becomes the display height minus the anchor's visible
            // bottom, e.g. 1920 − 200 = 1720 px, before the normal drop-down show.
            int h = parent.getResources().getDisplayMetrics().heightPixels-rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }
}
