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

import com.bumptech.glide.g.b.c;
import com.bumptech.glide.i.i;
import com.bumptech.glide.l;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.e;

import java.io.File;
import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.concurrent.ExecutionException;

/**
 * Holder for the app's image-loading calls, disk and memory cache clearing and cache size
 * reporting.
 */
public class ImageGlideUtil {
    private static ImageGlideUtil sInstance;
    SoftReference<e> transformSoftReference;

    public static ImageGlideUtil getInstance() {
        if (sInstance == null) {
            synchronized (ImageGlideUtil.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (sInstance == null) {
                    sInstance = new ImageGlideUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Byte count to text, rounded half-up to two places from KB upward. For example, 1536 gives
     * 1.5 KB, printed as "1.50KB". Below 1024 the raw double is printed, so 512 gives "512.0B".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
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
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + "TB";
    }

    /**
     * Waits for the result before returning. Null is returned when the wait is interrupted or the
     * load fails.
     */
    public Bitmap loadBitmap(Context mContext, String iconUrl) {
        Bitmap mBitmap = null;
        try {
            mBitmap = l.c(mContext)
                    .a(iconUrl)
                    .j()
                    .d(R.mipmap.app_logo)
                    .f(300, 300).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return mBitmap;
    }

    public void load(ImageView imageView, String url) {
        // When i.c() is false nothing is requested and the view keeps whatever it already shows.
        if (!i.c()) {
            return;
        }
        l.c(imageView.getContext())
                .a(url)
                .f()
                .d(R.mipmap.lemon_big_default)
                .a(DiskCacheStrategy.SOURCE)
                .a(imageView);
    }

    public void load(ImageView imageView, String url, @DrawableRes int id) {
        if (imageView.getContext() == null || imageView.getContext() == null)
            return;
        if (!i.c()) {
            return;
        }
        l.c(imageView.getContext())
                .a(url)
                .f()
                .d(id)
                .j(id)
                .a(DiskCacheStrategy.SOURCE)
                .a(imageView);
    }

    public void load(ImageView imageView, String url, @DrawableRes int id, int width, int height) {
        if (imageView.getContext() == null || imageView.getContext() == null)
            return;
        if (!i.c()) {
            return;
        }
        l.c(imageView.getContext())
                .a(url)
                .f()
                .e(width, height)
                .d(id)
                .j(id)
                .a(DiskCacheStrategy.SOURCE)
                .a(imageView);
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
        if (!i.c()) {
            return;
        }
        l.c(imageView.getContext())
                .a(url)
                .d(lemonDefault)
                .j(errorId)
                .f()
                .a(DiskCacheStrategy.SOURCE)
                .a(imageView);
    }

    public void loadImageViewCustom(Context context, @DrawableRes int id, String url, ImageView imageView, int width, int height) {
        SoftReference<ImageView> mSoftImageView = new SoftReference<>(imageView);
        l.c(context.getApplicationContext())
                .a(url)
                .e(width, height)
                .d(id)
                .j(id)
                .f()
                .a(DiskCacheStrategy.SOURCE)
                .a(mSoftImageView.get());
    }

    /**
     * 设置圆形图片
     */
    public void setCircleImageView(final Context context, String url, final ImageView imageView) {
        if (context != null) {
            SoftReference<ImageView> mSoftImageView = new SoftReference<>(imageView);
            l.c(context.getApplicationContext())
                    .a(url)
                    .j()
                    .f()
                    .a(DiskCacheStrategy.SOURCE)
                    .b(R.mipmap.logo_personal)
                    .d(R.mipmap.logo_personal)
                    .b(new c(mSoftImageView.get()) {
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
        // The transform sits behind a soft reference and is built again only after the reference
        // was cleared.
        CornersTransform mCornersTransform = transformSoftReference != null ? (CornersTransform) transformSoftReference.get() : null;
        if (mCornersTransform == null) {
            mCornersTransform = new CornersTransform(context, radius);
            transformSoftReference = new SoftReference<>(mCornersTransform);
        }
        int width = Utility.initScreenSize(context)[0];
        l.c(context.getApplicationContext())
                .a(url)
                .j()
                .f()
                .a(width, width * 3 / 4)
                .a(DiskCacheStrategy.SOURCE)
                .b(R.mipmap.lemon_default_corner)
                .d(R.mipmap.lemon_default_corner)
                .b(new c(mSoftImageView.get()) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable roundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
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
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        l.b(context).l();
                    }
                }).start();
            } else {
                l.b(context).l();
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
            if (Looper.myLooper() == Looper.getMainLooper()) {
                l.b(context).k();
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
        // The internal cache folder is used unless external storage is mounted, in which case the
        // external one is cleared.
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
                        // A directory that still holds an entry whose delete failed is kept.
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
