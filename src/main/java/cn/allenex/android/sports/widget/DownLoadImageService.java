/*
 * Runnable that fetches an image with Glide at its original size, saves it as a JPEG in the
 * app-start cache folder and reports the result to an ImageDownLoadCallBack. Glide's get() blocks
 * until the image is loaded, so this is meant to run on a background thread, and the callback runs
 * on that same thread. saveImageToNative sets currentFile, which run() checks in its finally block
 * to decide between success and failure.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.graphics.Bitmap;

import cn.allenex.android.sports.interfaces.ImageDownLoadCallBack;
import cn.allenex.android.sports.utils.LogUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownLoadImageService implements Runnable {
    private String url;
    private ImageDownLoadCallBack callBack;
    private Context context;
    private File currentFile;
    private final static String IMAGE_NAME_PREFIX = "1";

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            // 按原始尺寸加载图片
            bitmap = Glide.with(context).load(url).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            if (bitmap != null) {
                saveImageToNative(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Success needs both a decoded bitmap and a file on disk. A failed compress or close
            // deletes the file, so those cases report failure even though the bitmap exists.
            if (bitmap != null && currentFile.exists()) {
                callBack.onDownLoadSuccess(bitmap);
            } else callBack.onDownLoadFailed();
        }
    }

    /**
     * 保存图片到本地
     *
     * @param bitmap
     */
    private void saveImageToNative(Bitmap bitmap) {
        // The app-start subfolder of the cache directory is created on demand.
        File file = new File(AppStartUtils.getCacheDir(context), AppStartUtils.FILE_NAME_APP_START);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the prefix, the current time in milliseconds and ".jpg", so each save
        // gets a new file.
        String fileName = IMAGE_NAME_PREFIX + System.currentTimeMillis() + ".jpg";
        currentFile = new File(file, fileName);
        LogUtil.e("AppStartCurrentFile:" + currentFile.getPath());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            // A false return is turned into an IOException so it takes the same
            // delete-the-partial-file path as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            currentFile.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    currentFile.delete();
                }
            }
        }
    }
}
