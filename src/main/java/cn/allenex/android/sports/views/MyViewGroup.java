/*
 * Lays out children left to right and wraps to a new row when the next one would pass the
 * available width. onMeasure pads and measures each child at its natural size, counts rows and
 * sets the height from them; onLayout repeats the same wrap walk with those measured sizes and
 * places each child. The spacing values are static, so they are shared by every instance.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.allenex.android.sports.utils.DensityUtil;

/**
 * Description:使文字自动换行
 */
public class MyViewGroup extends ViewGroup {
    /**
     * Static and shared by every instance; each constructor reassigns the side margin and paddings
     * from its own context's density.
     */
    private static int SIDE_MARGIN = 0;// 初始位置
    private static int TEXT_MARGIN = 0;// 文字A与文字B之间的距离
    // 文字内边距,用于突出显示
    private static int PADDING_HOR = 0;
    private static int PADDING_VERTICAL = 0;

    public MyViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PADDING_HOR = DensityUtil.dp2px(context, 5);
        PADDING_VERTICAL = PADDING_HOR;
        SIDE_MARGIN = DensityUtil.dp2px(context, 5);
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        PADDING_HOR = DensityUtil.dp2px(context, 5);
        PADDING_VERTICAL = PADDING_HOR;
        SIDE_MARGIN = DensityUtil.dp2px(context, 5);
    }

    public MyViewGroup(Context context) {
        super(context);
        PADDING_HOR = DensityUtil.dp2px(context, 5);
        PADDING_VERTICAL = PADDING_HOR;
        SIDE_MARGIN = DensityUtil.dp2px(context, 5);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // The row limit in layout is the view's full width from l to r.
        int maxWidth = r - l;// 避免孩子view超出父view
        int x = SIDE_MARGIN;
        // 行数
        int j = 1;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setBackgroundColor(Color.WHITE);
            // 包含View内边距的宽高
            int chileWidth = child.getMeasuredWidth();
            int chileHeight = child.getMeasuredHeight();
            x += TEXT_MARGIN + chileWidth;
            // x is the right edge after adding this child; past the width, the child starts a new
            // row. Example: width 300, SIDE_MARGIN 10, children 120 wide: x goes 130, 250, then
            // 370, so the third child wraps with x = 130 on row 2.
            if (x > maxWidth) {
                x = SIDE_MARGIN + chileWidth;
                j++;
            }
            // Row j's bottom edge is j times the row height. Example: 40-pixel children with
            // TEXT_MARGIN 0 put row 3 at 80 to 120.
            int y = j * (TEXT_MARGIN + chileHeight);

            // For the first child x includes a TEXT_MARGIN added before it, so its rectangle is
            // shifted left by that margin.
            if (i == 0)
                child.layout(x - chileWidth - TEXT_MARGIN, y - chileHeight, x - TEXT_MARGIN, y);

            else
                child.layout(x - chileWidth, y - chileHeight, x, y);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specSize = MeasureSpec.getSize(widthMeasureSpec);// 得到父view的宽度
        // Example: a spec width of 300 with SIDE_MARGIN 10 gives maxWidth 280, the next test wraps
        // once x plus the child width exceeds 270, and 280 becomes the measured width.
        int maxWidth = specSize - 2 * SIDE_MARGIN;// 一行的最大宽度
        int childCount = this.getChildCount();
        // 行数
        int j = 1;
        int x = 0, y = 0;
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            child.setPadding(PADDING_HOR, PADDING_VERTICAL, PADDING_HOR, PADDING_VERTICAL);// 设置该TextView内的文字左右、上下拥有内边距
            // A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural size
            // regardless of this view's width.
            child.measure(0, 0);
            // 包含View内边距的宽高
            int chileWidth = child.getMeasuredWidth();

            int lp_h = child.getMeasuredHeight();
            if (x + chileWidth + TEXT_MARGIN > maxWidth - SIDE_MARGIN) {
                // The new row starts with only this child's width, without TEXT_MARGIN.
                x = chileWidth;
                j++;
            } else {
                x += chileWidth + TEXT_MARGIN;
            }
            // 使用最后一个子view的bottom作为自身的高度(行数)
            y = j * (TEXT_MARGIN + lp_h);
        }
        setMeasuredDimension(maxWidth, y);// 为该view设置宽高
    }
}
