/*
 * Base for fragments hosted by a BaseFragmentActivity. onAttach stores the host, and onViewCreated
 * binds ButterKnife to the fragment's view, hooks up an optional refresh layout, then calls the
 * subclass's initData and initEvent and finally shows a toast when there is no network. Refresh
 * and load gestures reach the empty onRefresh and onLoading hooks, and the bindings are released
 * in onDestroyView.
 */
package cn.allenex.android.sports;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.NetworkUtil;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;

/**
 * 统一管理Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    //Fragment 属于 FragmentActivity
    protected BaseFragmentActivity mActivity;
    private Unbinder mUnbinder;
    protected SwipeRefreshLayout vRefreshLayout;
    /**
     * Must be set before onViewCreated, where it is read once; true makes the refresh layout start
     * refreshing as soon as the view appears.
     */
    protected boolean mIsFirstAutoRefresh = false;

    protected BaseFragmentActivity getHoldingActivity() {
        return mActivity;
    }

    //当Fragment与Activity发生关联时调用，一个activity可以含多个fragment；获取FragmentActivity的实例引用
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseFragmentActivity, so every
        // host must extend it.
        this.mActivity = (BaseFragmentActivity) context;
    }

    /**
     * Fragment的子类，如果设置了 setContentView布局文件，就自动调用自动实体类：SwipeRefreshLayout
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before initData and initEvent so that both can use the bound views.
        mUnbinder = UIHelper.bindButterKnife(this, view);
        initCustomRefresh(view);
        initData();
        initEvent();
        // Checked once per view creation; the toast is only a warning and does not stop
        // initialisation.
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showShort(getActivity(), "网络断开，请检查网络配置");
        }
    }


    /**
     * 初始化自定义刷新
     */
    public void initCustomRefresh(View view) {
        // Unlike the activity base there is no switch to disable this; a layout without
        // refresh_layout just leaves vRefreshLayout null.
        vRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        if (vRefreshLayout != null) {
            vRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                public void onRefresh() {
                    BaseFragment.this.onRefresh();
                }

                public void onLoading() {
                    BaseFragment.this.onLoading();
                }
            });
            if (mIsFirstAutoRefresh)//第一次进入触发自动刷新
                vRefreshLayout.autoRefresh();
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
     * 解绑ButterKnife
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings belong to the view, which is destroyed here while the fragment instance can
        // live on and create a new view later.
        mUnbinder.unbind();
    }

    protected abstract void initData();

    protected abstract void initEvent();
}
