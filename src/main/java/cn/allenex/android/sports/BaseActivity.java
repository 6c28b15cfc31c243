/*
 * Base for plain activities. onCreate registers for EventBus, applies the bar colour and creates
 * the weak-reference handler. setContentView then binds ButterKnife, wires the optional refresh
 * layout and calls the subclass's initView and initEvent, in that order. Subclasses receive
 * refresh and load gestures, Message events and handler messages through empty hooks they can
 * override. setFirstAutoRefresh and setHandlerRefresh must be called before setContentView,
 * because the refresh layout is read only there, and onDestroy undoes the registrations and
 * cancels OkHttpUtils requests tagged with this activity.
 */
package cn.allenex.android.sports;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Unbinder;

import cn.allenex.android.sports.http.CancelSubscribe;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;

import com.gyf.barlibrary.BarManager;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * BaseActivity
 */
public abstract class BaseActivity extends Activity {

    protected SwipeRefreshLayout vRefreshLayout;//下拉刷新控件
    /**
     * Created in onCreate, so it is null before then; its messages are handled on the thread whose
     * looper was current when it was built, which is the main thread.
     */
    protected ResponseHandler mHandler = null;
    /**
     * Read only inside initCustomRefresh, so a change made after setContentView has no effect.
     */
    private boolean mIsHandlerRefresh = true;//是否允许加载刷新
    /**
     * Like mIsHandlerRefresh, this is consulted once, when setContentView wires the refresh
     * layout.
     */
    private boolean mIsFirstAutoRefresh = false;//是否开始自动加载刷新
    protected Unbinder mUnbinder;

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
        mHandler = new ResponseHandler(this);
    }

    /**
     * BaseActivity的子类，如果设置了 setContentView布局文件，就自动调用自动实体类：SwipeRefreshLayout
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(int layoutResID) {
        // Order matters: the layout must be inflated before ButterKnife binding and the
        // refresh_layout lookup, and both must finish before initView and initEvent run, so
        // subclasses see bound views.
        super.setContentView(layoutResID);
        CancelSubscribe.getInstance().register(this);
        mUnbinder = UIHelper.bindButterKnife(this);//初始化ButterKnife
        initCustomRefresh();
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
     * 初始化自定义刷新 / 同时也可以作为监听者，等待用户的使用自定义刷新
     */
    public void initCustomRefresh() {
        if (mIsHandlerRefresh) {//检验是否允许监听者刷新
            // Null when the layout has no view with id refresh_layout; the activity then simply
            // has no pull-to-refresh.
            this.vRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
            if (vRefreshLayout != null) {//SwipeRefreshLayout 初始化不为空
                vRefreshLayout
                        .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            public void onRefresh() {
                                // The qualified call is needed because the anonymous listener
                                // declares its own onRefresh, which an unqualified call would
                                // invoke recursively.
                                BaseActivity.this.onRefresh();//刷新
                            }

                            public void onLoading() {
                                BaseActivity.this.onLoading();//加载
                            }
                        });
                if (mIsFirstAutoRefresh) {
                    vRefreshLayout.autoRefresh(); //第一次进入触发自动刷新
                }
            }
        }
    }

    /**
     * 如果设置刷新，监听刷新状态
     */
    protected void onRefresh() {
    }

    /**
     * 如果设置加载，监听加载状态
     */
    protected void onLoading() {
    }

    /**
     * 如果下拉刷新，一打开界面进行刷新 【默认no】
     *
     * @param mIsFirstAutoRefresh true   false
     */
    protected void setFirstAutoRefresh(boolean mIsFirstAutoRefresh) {
        this.mIsFirstAutoRefresh = mIsFirstAutoRefresh;
    }

    /**
     * 设是否允许下来刷新 【默认yes】
     *
     * @param mIsHandlerRefresh true   false
     */
    protected void setHandlerRefresh(boolean mIsHandlerRefresh) {
        this.mIsHandlerRefresh = mIsHandlerRefresh;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * * 在onCreate方法里面注册和取消注册 【反注册】
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIHelper.unregisterEventBus(this);//反注册EventBus
        //解绑ButterKnife
        if (mUnbinder != null) {//如果非空就解绑
            // Releases the view references bound in setContentView; it is null when setContentView
            // was never called.
            mUnbinder.unbind();
        }
        // Cancels pending OkHttpUtils requests that were tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        CancelSubscribe.getInstance().unregister(this);
    }

    /**
     * EventBus响应事件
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
    public abstract void initView();//初始化View

    public abstract void initEvent();//初始化各种事件

    /**
     * 给EditTexet布局增加点击收起软键盘(控件会被监听两次)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press runs the keyboard check; moves and releases skip it and go straight to the
        // window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {//隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {//关闭软键盘
                    // v is non-null here, since isShouldHideInput returns true only for a focused
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        // Falls back to the activity's own onTouchEvent when no view in the window consumed the
        // event.
        return onTouchEvent(event);
    }

    /**
     * 判断点击事件是否在输入框范围内
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Focus on anything other than an EditText, or no focus at all, never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Example: an EditText at window position (100, 200) sized 300 by 80 spans x 100 to
            // 400 and y 200 to 280, so a touch at (150, 250) is inside and gives false, while one
            // at (450, 250) gives true; because the comparisons are strict, a touch exactly on an
            // edge counts as outside.
            v.getLocationInWindow(l);//获取控件当前位置
            //坐标参数按顺序被赋值，在位置(left, top)和(right, bottom)处绘制边框。这些值表示绝对位置。
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            //如果点击事件不是在输入框范围内，则隐藏输入框。
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Static, so it holds no implicit reference to the activity; the weak reference lets a
     * destroyed activity be collected while messages are still queued.
     */
    public static class ResponseHandler extends Handler {
        private WeakReference<BaseActivity> mObject;

        ResponseHandler(BaseActivity obj) {
            mObject = new WeakReference<BaseActivity>(obj);
        }

        public void handleMessage(Message paramMessage) {
            // Messages that arrive after the activity has been collected are dropped.
            if (mObject.get() != null) {//子类可以重写Activity的handleMessage方法
                mObject.get().handleMessage(paramMessage);
            }
        }
    }

}
