package cn.allenex.android.sports;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.WelcomeActivity;
import cn.allenex.android.sports.utils.SettingUtils;

import com.android.green.b;

/**
 * MultiDexApplication 继承 Application
 */
public class LemonApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SettingUtils.defaultSettings().initContext(this);//初始化SharedPreferences
        b.a().a(this);
        AppConfig.getUserAgent(this); // 进入页面提前获取UA
        // Replaces the default handler, so an uncaught exception on any thread is logged and leads
        // to a restart instead of the normal crash handling.
        Thread.setDefaultUncaughtExceptionHandler(restartHandler); // 注册crashHandler
    }

    /**
     * 出现未捕获异常时会进入uncaughtException()方法
     */
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Log.e("LemonApplication", "Uncaught exception in thread " + thread.getName(), ex);
            restartApp();// 发生崩溃异常时,重启应用
        }
    };

    //重启应用
    public void restartApp() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // Required when starting an activity from an Application context, which has no task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Killing the current process afterwards means WelcomeActivity starts in a fresh process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 安装MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run before onCreate so that classes in secondary dex files can be loaded.
        MultiDex.install(base);
    }

}
