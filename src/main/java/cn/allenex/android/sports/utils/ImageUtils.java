/*
 * Produces avatar image files in the app's cache directory from the camera or the gallery, then
 * shrinks them for upload. takePhotos records the output path in sCameraPath before starting the
 * camera, so getCameraPath must be read after the result returns and before another capture
 * starts. getPhotoAlbumPic turns a gallery result into a readable file path. compressImage accepts
 * either path and writes a size-limited copy. All file work goes through getImageDir, which falls
 * back to internal cache.
 */
package cn.allenex.android.sports.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import cn.allenex.android.sports.ui.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像图片：拍照、相册取图、压缩
 */
public class ImageUtils {

    /**
     * 压缩后图片的最长边（px）和大小上限（字节）
     */
    private static final int MAX_SIDE = 1280;
    /**
     * The byte limit is a target, not a guarantee: compression stops at quality 10 even if the
     * output is still larger.
     */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * 最近一次拍照的输出文件，拍照返回后由 getCameraPath 读取
     */
    private static String sCameraPath = null;

    /**
     * 打开相机拍照，照片写入缓存目录的文件，结果以 requestCode 返回。未授权相机时先申请权限。
     * Android 7.0 起通过 FileProvider（authority = 包名 + ".fileprovider"）把文件交给相机。
     */
    public static void takePhotos(Activity activity, int requestCode) {
        // Without the permission this only requests it and returns; the camera does not start, so
        // the caller must call again after the grant.
        if (!AppConfig.checkPermission(activity, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, AppConfig.REQUEST_CODE);
            return;
        }
        File file = new File(getImageDir(activity), "camera_" + TimeUtils.timeStamp() + ".jpg");
        // getCameraPath reads this after the result arrives; a later call overwrites it.
        sCameraPath = file.getAbsolutePath();
        Uri uri;
        // From Android 7.0, passing a file Uri to another app throws FileUriExposedException, so a
        // FileProvider content Uri is used; it needs a provider declared with this authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write the photo through the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 最近一次拍照的文件路径
     */
    public static String getCameraPath(Context context) {
        // Null until takePhotos has run in this process, because the path lives only in a static
        // field.
        return sCameraPath;
    }

    /**
     * 相册返回的图片路径：file 地址直接取路径，content 地址复制到缓存目录后返回副本路径。失败返回 null。
     */
    public static String getPhotoAlbumPic(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        // A file Uri already points at a readable path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other schemes, such as content, may not map to a file path, so the stream is copied to a
        // cache file that can be opened by path.
        File file = new File(getImageDir(context), "album_" + TimeUtils.timeStamp() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null; that case is treated as a failure.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.exception(e);
            return null;
        } finally {
            // Both streams are closed on every exit, including the early null return and
            // exceptions.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * 把 srcPath 的图片缩到最长边 MAX_SIDE 以内、JPEG 质量逐步降低到 MAX_BYTES 以内，
     * 写入缓存目录下的 fileName。图片无法解码或写入失败时返回 null。
     */
    public static File compressImage(Context context, String fileName, String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        // A bounds-only decode allocates no pixels; zero sizes mean the file is missing or is not
        // an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // The sample size doubles until the longest side fits. For 4000×3000, a size of 2 leaves
        // 2000, which is too big; a size of 4 leaves 1000, so 4 is used.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps 90, 80, down to 10 and stops there whatever the size; reset discards the
        // previous attempt before re-encoding.
        while (baos.size() > MAX_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The encoded bytes are already in baos, so the bitmap is freed before the file is
        // written.
        bitmap.recycle();
        File file = new File(getImageDir(context), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            baos.writeTo(out);
            return file;
        } catch (IOException e) {
            LogUtil.exception(e);
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * 外部缓存目录（不可用时用内部缓存）
     */
    private static File getImageDir(Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache can be null when shared storage is unavailable; in that case internal
        // cache is used.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        // Null-tolerant, so callers can pass streams that were never opened.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
