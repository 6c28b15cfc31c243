/*
 * Builds product option pickers inside a vertical LinearLayout. Each attribute group, and the
 * model list, becomes a FrameLayout holding a title and option chips placed by hand with margins.
 * Chips flow left to right and wrap to a new row when the running width would pass maxWidth, using
 * layout fields shared by createTitle, createItem and putItemView. setOnItemClickListener only
 * reaches chips already added, so it must follow setDataList or setSkuDataList.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.goods.DetailAttrValueBean;
import cn.allenex.android.sports.bean.goods.DetailAttrValuesBean;
import cn.allenex.android.sports.bean.goods.SkuBean;
import cn.allenex.android.sports.listener.CustomItemClickListener;
import cn.allenex.android.sports.listener.MyGridItemClickListener;
import cn.allenex.android.sports.utils.Utility;

import java.util.List;

/**
 * 动态排布商品属性选项
 */

public class GoodsAutoGridItemFitter {
    private Context context;

    private List<DetailAttrValuesBean> dataList;
    private List<SkuBean> skuBeanList;
    private LinearLayout container;

    /**
     * Layout state is shared across calls. totalWidth counts rows laid end to end: curRow *
     * maxWidth plus the right edge of the last item. marginTop is the y of the current row.
     * createGroup and createSkuItem reset these.
     */
    private int maxWidth = 0, totalWidth = 0, marginLeft = 0, marginTop = 0, titleHeight = 0, extraHeight = 0;
    private int rowHeight = 0;
    /**
     * Both are UNSPECIFIED measure specs, so measuring a chip gives its natural width with no
     * limit.
     */
    private int w=0,h=0;
    private int curRow = 0;
    private CustomItemClickListener itemClickListener;

    public GoodsAutoGridItemFitter(Context context, LinearLayout layout) {
        this.context = context;
        this.container = layout;
        initData();
    }

    public void setDataList(List<DetailAttrValuesBean> dataList) {
        this.dataList = dataList;
        for (int i = 0; i < this.dataList.size(); i++) {
            createGroup(this.dataList.get(i),i);
        }
    }

    //型号
    public void setSkuDataList(List<SkuBean> skuBeanList) {
        this.skuBeanList = skuBeanList;
        createSkuItem(this.skuBeanList);
    }

    public void initData() {
        // Row width is the first value of Utility.initScreenSize less 20dp. Chips are 6dp apart, a
        // title takes 25dp, each further row takes 35dp, and each group sits 20dp below the one
        // before.
        maxWidth = Utility.initScreenSize(context)[0] - Utility.dip2px(context, 20);
        marginLeft = Utility.dip2px(context, 6);

        w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        titleHeight = Utility.dip2px(context, 25);
        rowHeight = Utility.dip2px(context, 35);

        extraHeight = Utility.dip2px(context, 20);
    }

    //点击监听，子视图0为标题，从1开始为选项
    public void setOnItemClickListener(CustomItemClickListener listener) {
        this.itemClickListener = listener;
        // Every child of container is cast to FrameLayout. Each chip's listener records its group
        // index j, in the order groups were added, and its child index i.
        for (int j = 0; j < container.getChildCount(); j++) {
            FrameLayout frameLayout = (FrameLayout) container.getChildAt(j);
            for (int i = 1; i < frameLayout.getChildCount(); i++) {
                View v = frameLayout.getChildAt(i);
                if (listener != null) {
                    v.setOnClickListener(new MyGridItemClickListener(listener, j, i));
                }
            }
        }
    }

    /**
     * 创建型号选项
     *
     * @param list
     */
    public void createSkuItem(List<SkuBean> list) {
        // Resets the layout state afterwards, so a group created after it starts at row 0 and y 0.
        LinearLayout.LayoutParams linearLayoutParams_max = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams_max.topMargin = extraHeight;
        FrameLayout frameLayout_max = new FrameLayout(context);
        frameLayout_max.setLayoutParams(linearLayoutParams_max);
        // The model group has a fixed title and marks a chip checked when getCheck() is 1.
        createTitle("\u578b\u53f7", frameLayout_max);
        for (int i = 0; i < list.size(); i++) {
            SkuBean skuBean = list.get(i);
            boolean isChecked = skuBean.getCheck()==1;
            createItem(skuBean.getTitle(),isChecked,frameLayout_max);
        }
        container.addView(frameLayout_max);
        totalWidth = 0;
        marginTop = 0;
        curRow = 0;
    }

    /**
     * 创建底部item容器
     *
     * @param bean
     * @param index
     */
    public void createGroup(DetailAttrValuesBean bean,int index) {
        // Laid out like the model group, titled by getAttr_title, with one chip per attribute
        // value in list order.
        LinearLayout.LayoutParams linearLayoutParams_max = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams_max.topMargin = extraHeight;
        FrameLayout frameLayout_max = new FrameLayout(context);
        frameLayout_max.setLayoutParams(linearLayoutParams_max);
        createTitle(bean.getAttr_title(), frameLayout_max);

        List<DetailAttrValueBean> list = bean.getAttr_values();
        for (int i = 0; i < list.size(); i++) {
            boolean isChecked = (list.get(i).getCheck() == 1);
            createItem(list.get(i).getAttr_value(),isChecked,frameLayout_max);
        }
        container.addView(frameLayout_max);

        // Resetting here lets the next group start at row 0 with its title at y 0. Without the
        // reset, its chips would continue the previous group's rows and height.
        totalWidth = 0;
        marginTop = 0;
        curRow = 0;
    }

    /**
     * 创建title
     *
     * @param str
     * @param frameLayout_max
     */
    public void createTitle(String str, FrameLayout frameLayout_max) {
        TextView textView_model = new TextView(context);
        textView_model.setText(str);
        textView_model.setTextColor(context.getResources().getColor(R.color.text_gray));
        textView_model.setTextSize(11);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title sits at the current marginTop, 0 after a reset, and pushes the first chip row
        // down by titleHeight.
        frameLayoutParams.topMargin = marginTop;
        textView_model.setLayoutParams(frameLayoutParams);
        frameLayout_max.addView(textView_model);
        marginTop += titleHeight;
    }

    /**
     * 创建item
     *
     * @param str
     * @param isChecked
     * @param frameLayout_max
     */

    public void createItem(String str,boolean isChecked,FrameLayout frameLayout_max) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_gridview_promodel_zumbastore, null);
        TextView textView = (TextView) view.findViewById(R.id.textView_model_item_gridview_popupwindow);
        textView.setText(str);

        view.measure(w, h);
        int measureWidth = view.getMeasuredWidth();

        // Example with maxWidth 1000 and an 18px gap. The first chip is 300 wide: totalWidth is 0,
        // so it takes the else branch and becomes 300. The second chip is 400: 300+18+400 = 718,
        // still row 0. The third chip is 400: 718+18+400 = 1136, and 1136/1000 = 1 > curRow. So
        // curRow becomes 1, totalWidth restarts at 1000+400 = 1400, and marginTop moves down one
        // row.
        if (totalWidth % maxWidth != 0) {
            totalWidth += marginLeft + measureWidth;
            if (curRow < (totalWidth / maxWidth)) {
                curRow = totalWidth / maxWidth;
                totalWidth = (curRow * maxWidth) + measureWidth;
                marginTop += rowHeight;
            }
        } else {
            // This branch runs when totalWidth is an exact multiple of maxWidth, as at 0 for the
            // first chip, so no gap is added before that chip.
            totalWidth += measureWidth;
        }

        // Checked chips are white text on black; the others are black on background_gray.
        if (isChecked) {
            textView.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.BLACK);
            view.setBackgroundColor(context.getResources().getColor(R.color.background_gray));
        }
        putItemView(totalWidth, measureWidth, view, frameLayout_max);
    }

    /**
     * 放置item
     *
     * @param totalWidth
     * @param measureWidth
     * @param view
     * @param frameLayout_max
     */
    public void putItemView(int totalWidth, int measureWidth, View view, FrameLayout frameLayout_max) {
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // totalWidth minus maxWidth * curRow is the chip's right edge within its row, and
        // subtracting its width gives its left edge. For the second chip above that is 718 - 400 =
        // 318. A chip at the row start gets 0.
        if ((totalWidth - (maxWidth * curRow)) <= measureWidth) {
            frameLayoutParams.leftMargin = 0;
        } else {
            frameLayoutParams.leftMargin = totalWidth - (maxWidth * curRow) - measureWidth;
        }
        frameLayoutParams.topMargin = marginTop;
        view.setLayoutParams(frameLayoutParams);
        frameLayout_max.addView(view);
    }
}
