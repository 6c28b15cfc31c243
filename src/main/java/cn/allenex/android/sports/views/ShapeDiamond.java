/*
 * Custom view that fills a diamond in the theme colour, using the measured width for both axes so
 * the shape is a width-by-width square whatever the height. Every constructor builds the paints
 * and clears the skip-draw flag. draw adds the path first and then calls super.draw, so whatever
 * the view itself paints lands over the diamond.
 */
package cn.allenex.android.sports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.allenex.android.sports.R;

/**
 * 头部菱形
 */
public class ShapeDiamond extends View {
    Paint mPaintIn;
    Paint mPaintBg;

    public ShapeDiamond(Context context) {
        super(context);
        initPaint();
        // Clears the skip-draw flag so draw runs even without a background set in code.
        this.setWillNotDraw(false);
    }

    public ShapeDiamond(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        this.setWillNotDraw(false);
    }

    public ShapeDiamond(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        this.setWillNotDraw(false);
    }

    public void initPaint() {
        mPaintIn = new Paint();
        mPaintIn.setAntiAlias(true);
        mPaintIn.setDither(true);
        mPaintIn.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintIn.setColor(this.getResources().getColor(R.color.project_theme_color));

        mPaintBg = new Paint();
        mPaintBg.setAntiAlias(true);
        mPaintBg.setDither(true);
        mPaintBg.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintBg.setColor(this.getResources().getColor(R.color.transparent));
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getMeasuredWidth();
        // 通过Path画菱形
        Path mPathIn = new Path();
        // Vertices are the bottom, left, top and right midpoints; e.g. width 40 gives (20,40),
        // (0,20), (20,0), (40,20). The fill closes the open path.
        mPathIn.moveTo(width / 2, width);
        mPathIn.lineTo(0, width / 2);
        mPathIn.lineTo(width / 2, 0);
        mPathIn.lineTo(width, width / 2);
        canvas.drawPath(mPathIn, mPaintIn);
        super.draw(canvas);
    }
}
