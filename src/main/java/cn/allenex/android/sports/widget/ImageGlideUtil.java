/*
 * Wraps Glide 3 calls behind a lazily created singleton. Four load overloads fill an ImageView
 * from a URL with placeholders and a source-only disk cache. Two helpers wrap the decoded bitmap
 * in a circular or rounded drawable, and loadBitmap fetches a bitmap synchronously. The cache
 * helpers clear Glide's disk and memory caches, delete the image_manager_disk_cache folder
 * recursively, and measure that folder for display through getFormatSize. Only
 * transformSoftReference is instance state, and it is shared between calls to
 * setCornersCenterCropImageView.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.Utility;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;
import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.concurrent.ExecutionException;

public class ImageGlideUtil {
    private static ImageGlideUtil sInstance;
    /**
     * Holds the last CornersTransform built by setCornersCenterCropImageView so it can be reused
     * until the garbage collector clears it.
     */
    SoftReference<BitmapTransformation> transformSoftReference;

    /**
     * Creates the instance on first call and checks again inside the class lock, so two threads
     * that both pass the first null check build only one instance.
     */
    public static ImageGlideUtil getInstance() {
        if (sInstance == null) {
            synchronized (ImageGlideUtil.class) {
                if (sInstance == null) {
                    sInstance = new ImageGlideUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Divides by 1024 step by step and returns the first unit whose value is below 1024, rounded
     * to two places half up (mode 4 is BigDecimal.ROUND_HALF_UP). For example 1536 gives 1.5 KB,
     * printed as 1.50KB, while 500 stays in bytes as 500.0B because the raw double is
     * concatenated.
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the decimal form the double prints as, so a
            // value printed as 1.005 is rounded from 1.005 rather than from its slightly smaller
            // binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, 4).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, 4).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, 4).toPlainString() + "GB";
        }
        // Anything of 1 TB or more stays in terabytes, so 2048 TB prints as 2048.00TB.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + "TB";
    }

    /**
     * Blocks the calling thread on the future returned by into(300, 300) until Glide delivers a
     * 300 by 300 bitmap. If the wait is interrupted or the load fails with an ExecutionException,
     * the stack trace is printed and null is returned.
     */
    public Bitmap loadBitmap(Context mContext, String iconUrl) {
        Bitmap mBitmap = null;
        try {
            mBitmap = Glide.with(mContext)
                    .load(iconUrl)
                    .asBitmap()
                    .error(R.mipmap.app_logo)
                    .into(300, 300).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return mBitmap;
    }

    public void load(ImageView imageView, String url) {
        // When Util.isOnMainThread() is false nothing is requested and the view keeps whatever it already shows.
        if (!Util.isOnMainThread()) {
            return;
        }
        // Only the original downloaded data is kept on disk (SOURCE), so each display size is
        // decoded again from it.
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .placeholder(R.mipmap.lemon_big_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * Uses the same drawable as placeholder and error image. Returns early when the view has no
     * Context or the call is not on the main thread.
     */
    public void load(ImageView imageView, String url, @DrawableRes int id) {
        if (imageView.getContext() == null || imageView.getContext() == null)
            return;
        if (!Util.isOnMainThread()) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .placeholder(id)
                .error(id)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * Same as the three-argument overload, but asks Glide to decode at width by height pixels
     * instead of the view's measured size.
     */
    public void load(ImageView imageView, String url, @DrawableRes int id, int width, int height) {
        if (imageView.getContext() == null || imageView.getContext() == null)
            return;
        if (!Util.isOnMainThread()) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .override(width, height)
                .placeholder(id)
                .error(id)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 加载图片，可分别指定两张默认图
     *
     * @param imageView
     * @param url
     * @param lemonDefault
     * @param errorId
     */
    public void load(ImageView imageView, String url, @DrawableRes int lemonDefault, @DrawableRes int errorId) {
        // Here the placeholder and the error drawable can differ, and no Context check is made
        // before the request.
        if (!Util.isOnMainThread()) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(lemonDefault)
                .error(errorId)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * Binds the request to the application context, so it follows the application's lifetime
     * rather than an Activity's. The view still receives the result decoded at width by height.
     */
    public void loadImageViewCustom(Context context, @DrawableRes int id, String url, ImageView imageView, int width, int height) {
        SoftReference<ImageView> mSoftImageView = new SoftReference<>(imageView);
        Glide.with(context.getApplicationContext())
                .load(url)
                .override(width, height)
                .placeholder(id)
                .error(id)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mSoftImageView.get());
    }

    /**
     * 设置圆形图片
     */
    public void setCircleImageView(final Context context, String url, final ImageView imageView) {
        // A null context skips the request entirely, leaving the view unchanged.
        if (context != null) {
            SoftReference<ImageView> mSoftImageView = new SoftReference<>(imageView);
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.logo_personal)
                    .error(R.mipmap.logo_personal)
                    .into(new BitmapImageViewTarget(mSoftImageView.get()) {
                        // Glide calls this with the decoded, centre-cropped bitmap. Wrapping it in
                        // a circular RoundedBitmapDrawable makes the view draw it clipped round.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    /**
     * 设置圆角图片
     *
     * @param radius    圆角大小
     * @param context
     * @param url
     * @param imageView
     */
    public void setRoundedCornersImageView(int radius, Context context, String url, ImageView imageView) {
        setCornersCenterCropImageView(radius, context, url, imageView);
    }

    /**
     * 设置圆角图片
     *
     * @param radius
     * @param context
     * @param url
     * @param imageView
     */
    public void setCornersCenterCropImageView(final int radius, final Context context, String url, final ImageView imageView) {
        SoftReference<ImageView> mSoftImageView = new SoftReference<>(imageView);
        // Reuses the cached CornersTransform while the soft reference still holds it. A new one,
        // built with this call's radius, is made and cached only when none is cached or the old
        // one has been collected.
        CornersTransform mCornersTransform = transformSoftReference != null ? (CornersTransform) transformSoftReference.get() : null;
        if (mCornersTransform == null) {
            mCornersTransform = new CornersTransform(context, radius);
            transformSoftReference = new SoftReference<>(mCornersTransform);
        }
        // The request size is the first entry of Utility.initScreenSize by three quarters of it,
        // so 1080 gives 1080 by 810 with integer division.
        int width = Utility.initScreenSize(context)[0];
        Glide.with(context.getApplicationContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .override(width, width * 3 / 4)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.lemon_default_corner)
                .error(R.mipmap.lemon_default_corner)
                .into(new BitmapImageViewTarget(mSoftImageView.get()) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius passed to this call is applied as the drawable's corner
                        // radius in pixels, on every call.
                        roundedBitmapDrawable.setCornerRadius(radius);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    /**
     * 清除硬盘图片缓存，在主线程调用时转到子线程执行
     */
    public void clearImageDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache may not run on the main thread. From the main looper it runs
            // on a new thread and this method returns before it finishes; on other threads it runs
            // inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理内存图片缓存
     */
    public void clearImageMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so on any other thread nothing is
            // cleared.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理内存和硬盘的缓存和图片
     *
     * @param context
     */
    public void clearImageAllCache(Context context) {
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
        // Uses the image_manager_disk_cache folder under the external cache directory when
        // external storage is mounted, otherwise under the internal cache directory.
        String ImageExternalCatchDir = context.getCacheDir() + File.separator + "image_manager_disk_cache";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            ImageExternalCatchDir = context.getExternalCacheDir() + File.separator + "image_manager_disk_cache";
        deleteFolderFile(ImageExternalCatchDir, true);
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath
     * @param deleteThisPath
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Walks depth first: children are always removed with deleteThisPath true, then the path
        // itself goes only if deleteThisPath is set, and a directory only once it is empty. An
        // empty or null path does nothing. A directory whose listing returns null throws inside
        // the try, and only the trace is printed.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        // A child that could not be deleted leaves this directory non-empty, so
                        // the directory is kept.
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @return
     * @Title: CacheSize
     * @Description: 获取缓存大小
     * @param: context
     */
    public String getCacheSize(Context context) {
        // Measures the folder under the external cache directory only. Any exception leaves the
        // empty string as the result.
        String ImageExternalCatchDir = context.getExternalCacheDir() + File.separator + "image_manager_disk_cache";
        String catchSize = "";
        try {
            catchSize = getFormatSize(getFolderSize(new File(ImageExternalCatchDir)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return catchSize;
    }

    /**
     * 取得文件夹大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public long getFolderSize(File file) throws Exception {
        // Adds file lengths recursively through subdirectories. If listing fails, for example a
        // missing folder where listFiles gives null, the exception is printed and the sum reached
        // so far is returned, which is 0 for that folder.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
