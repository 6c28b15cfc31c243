/*
 * Shrinks an image file to at most MAX_WIDTH pixels wide and writes it as a fixed-quality JPEG
 * into the cache directory. It reads only the bounds first, then decodes with a power-of-two
 * sample size that keeps the width at or above MAX_WIDTH. If the result is still wider, it scales
 * it down exactly. Only the width is limited, so tall narrow images keep their height.
 */
package cn.allenex.android.sports.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 评论图片缩放：缩到最大宽度后以 JPEG 写入外部缓存目录（上传后由 DataCleanManager.cleanExternalCache 清理）
 */
public class ZoomImageUtils {

    private static final int MAX_WIDTH = 1080;
    private static final int QUALITY = 80;

    /**
     * 图片无法解码或写入失败时返回 null
     */
    public static File zoomImage(Context context, String fileName, String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // For a 4000-pixel width: 4000/2 = 2000 ≥ 1080, so the size becomes 2; 4000/4 = 1000 <
        // 1080 stops the loop. The decode is 2000 wide and is then scaled to 1080.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() > MAX_WIDTH) {
            // Height keeps the aspect ratio, so 2000×1500 becomes 1080×810. The long product
            // avoids int overflow, and Math.max keeps a very flat image at least 1 pixel high.
            int height = (int) ((long) bitmap.getHeight() * MAX_WIDTH / bitmap.getWidth());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, Math.max(height, 1), true);
            // createScaledBitmap can return the same object, and recycling it then would destroy
            // the result.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            LogUtil.exception(e);
            return null;
        } finally {
            // The bitmap is freed on every path after decoding, including a failed compress.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
