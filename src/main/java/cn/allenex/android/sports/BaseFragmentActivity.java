/*
 * Base for activities that host fragments. onCreate registers for EventBus and CancelSubscribe,
 * applies the bar colour and creates a handler that forwards to handleMessage through a weak
 * reference. setContentView binds ButterKnife and then calls the subclass's initView and
 * initEvent, and onDestroy undoes the registrations and the binding. Unlike the plain activity
 * base it does no refresh-layout wiring and registers CancelSubscribe in onCreate rather than in
 * setContentView.
 */
package cn.allenex.android.sports;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;

import butterknife.Unbinder;

import cn.allenex.android.sports.http.CancelSubscribe;
import cn.allenex.android.sports.ui.UIHelper;

import com.gyf.barlibrary.BarManager;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * FragmentActivity基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected Unbinder mUnbinder;
    /**
     * Built in onCreate on the main thread, so its messages are handled there; null until then.
     */
    protected ResponseHandler mHandler = null;

    /**
     * 在onCreate方法里面注册和取消注册
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIHelper.registerEventBus(this);//注册EventBus
        BarManager.setBarColor(this, false);//初始化沉浸式
        // Registered here rather than in setContentView, so the unregister in onDestroy always has
        // a matching register.
        CancelSubscribe.getInstance().register(this);
        mHandler = new ResponseHandler(this);
    }

    /**
     * 设置布局后绑定ButterKnife并初始化View与事件
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The layout must already be set so the binding finds its views before initView and
        // initEvent use them.
        mUnbinder = UIHelper.bindButterKnife(this);//初始化ButterKnife
        initView();
        initEvent();
    }

    /**
     * 统计友盟使用时长
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 统计友盟使用时长
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 在onCreate方法里面注册和取消注册 【反注册】
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIHelper.unregisterEventBus(this);
        //解绑ButterKnife
        if (mUnbinder != null) {
            // Null when setContentView was never called.
            mUnbinder.unbind();
        }
        CancelSubscribe.getInstance().unregister(this);
    }

    /**
     * * EventBus 响应事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
    }

    /**
     * 子类可重写以处理Message事件
     */
    protected void handleMessage(Message msg) {
    }

    /**
     * 必须重写的抽象方法
     */
    public abstract void initView();

    public abstract void initEvent();

    /**
     * 静态类，Handler必须声明为静态内部类
     * 对当前的Activity进行弱引用，以防内存泄漏
     */
    public static class ResponseHandler extends Handler {
        private WeakReference<BaseFragmentActivity> mObject;

        ResponseHandler(BaseFragmentActivity obj) {
            mObject = new WeakReference<>(obj);
        }

        /**
         * 子类可重写handleMessage(Message msg)方法
         */
        public void handleMessage(Message msg) {
            // Drops messages once the activity has been garbage-collected.
            if (mObject.get() != null) {
                mObject.get().handleMessage(msg);
            }
        }
    }

}
