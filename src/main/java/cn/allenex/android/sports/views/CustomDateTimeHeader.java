/*
 * A View that takes its size from values pushed in by its owner and paints a split header cell.
 * The stroke and text paints are built once in the constructor and reused on every draw.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.allenex.android.sports.R;

/**
 * 预约时间表左上角的表头格子：一条从左上到右下的斜线，右上写“日期”（对应上方的日期行），
 * 左下写“时间”（对应左侧的时间列）。宽高由 setWidth / setHeight 给出，与表格的格子一样大。
 */
public class CustomDateTimeHeader extends View {

    private int mWidth;
    private int mHeight;
    private Paint mLinePaint;
    private Paint mTextPaint;

    public CustomDateTimeHeader(Context context) {
        this(context, null);
    }

    public CustomDateTimeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.new_basecolor_textcolor);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.gray_line));
        mLinePaint.setStrokeWidth(1);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(color);
        // The 11 sp size is converted to pixels with the display's scaled density, so the labels
        // follow the user's font-size setting.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * Only stored: nothing requests a new layout here, so set the size before the view is first
     * measured or call requestLayout afterwards.
     */
    public void setWidth(int width) {
        this.mWidth = width;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wraps to the size given through setWidth/setHeight; an exact size from the layout params wins.
        setMeasuredDimension(resolveSize(mWidth, widthMeasureSpec), resolveSize(mHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The diagonal spans the laid-out size, which can differ from mWidth and mHeight when the
        // parent forces an exact size.
        canvas.drawLine(0, 0, w, h, mLinePaint);
        // The inset is an eighth of the height; a 96 px cell puts both labels 12 px from its
        // edges.
        float padding = h / 8f;
        String date = "日期";
        String time = "时间";
        // 右上角的“日期”和左下角的“时间”分居斜线两侧
        canvas.drawText(date, w - mTextPaint.measureText(date) - padding, padding - mTextPaint.ascent(), mTextPaint);
        // The date label's x is the right edge minus its width and the inset, and its negative
        // ascent lowers the baseline until the text top meets the inset; here the descent is
        // subtracted so the bottom of the lower label stays one inset above the bottom edge.
        canvas.drawText(time, padding, h - padding - mTextPaint.descent(), mTextPaint);
    }
}
