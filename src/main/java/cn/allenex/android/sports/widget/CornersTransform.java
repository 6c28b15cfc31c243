/*
 * Glide transformation that redraws a bitmap with rounded corners at the source's own size,
 * ignoring the requested output size. transform delegates to roundCrop, which paints the source
 * through a clamped BitmapShader onto an anti-aliased rounded rectangle in an ARGB_8888 bitmap.
 * getId makes the cache identity depend on the radius.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CornersTransform extends BitmapTransformation {
    private float radius;

    /**
     * Defaults to a 4-pixel corner radius.
     */
    public CornersTransform(Context context) {
        this(context, 4);
    }

    public CornersTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    /**
     * outWidth and outHeight are unused, so the result keeps the source dimensions.
     */
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;
        // A bitmap of the source's size is taken from pool.get when it returns one, else created. A
        // null source gives null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle spans the whole source, so radius 4 on a 100x60 image rounds only a
        // 4-pixel arc at each corner and draws the rest unchanged.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * Class name plus the rounded radius, e.g. radius 8 gives the class name followed by "8", so
     * results with different radii get separate cache entries.
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }

}
