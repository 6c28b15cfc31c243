/*
 * When external storage is mounted, deletes the entries directly inside the app's external cache
 * directory.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 本应用数据清除管理器
 */
public class DataCleanManager {

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     * e.g. the compressed photos of a comment once they are uploaded
     */
    public static void cleanExternalCache(Context context) {
        // When storage is not mounted, nothing is deleted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File item : files) {
                    // File.delete removes a subfolder only when it is empty, and the returned
                    // boolean is not checked.
                    item.delete();
                }
            }
        }
    }
}
