package cn.allenex.android.sports.widget;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 启动图缓存
 * The splash image is saved by DownLoadImageService into getCacheDir()/FILE_NAME_APP_START and shown
 * by WelcomeActivity on the next launch. HomeActivity clears the folder before a new image is saved.
 */
public class AppStartUtils {

    /**
     * Name of the folder (under the app cache dir) that holds the splash image.
     */
    public static final String FILE_NAME_APP_START = "app_start";

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * 读取缓存的启动图
     *
     * @return absolute path -> file of every image in the folder, oldest name first; empty when none
     */
    public static Map<String, File> buildThumb(Context context, String folderName) {
        Map<String, File> maps = new LinkedHashMap<>();
        File[] files = new File(getCacheDir(context), folderName).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && file.length() > 0) {
                    maps.put(file.getAbsolutePath(), file);
                }
            }
        }
        return maps;
    }

    /**
     * 删除缓存的启动图
     */
    public static void deleteCache(Context context) {
        File[] files = new File(getCacheDir(context), FILE_NAME_APP_START).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * @return bytes used by the cached splash images
     */
    public static long getAppStartSize(Context context) {
        long size = 0;
        File[] files = new File(getCacheDir(context), FILE_NAME_APP_START).listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }
}
