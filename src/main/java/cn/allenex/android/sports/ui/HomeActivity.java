/*
 * Hosts the app's three bottom tabs, swapping one fragment at a time into a shared container as
 * the radio buttons are tapped. During setup it fetches a start-up image address. When that
 * address differs from the one saved in settings, it deletes the old cache and downloads the new
 * image on a worker thread, saving the address only once the download reports success. A
 * "location" notification starts a city lookup that writes the city name and LIFECIRCLEID into
 * AppConfig. Download results and the location trigger come back through mHandler as message codes
 * handled in handleMessage, and a connectivity receiver shows a toast when the network drops.
 */
package cn.allenex.android.sports.ui;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseFragmentActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.AppStartEntity;
import cn.allenex.android.sports.bean.CityEntity;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.fragment.FindFragment;
import cn.allenex.android.sports.fragment.IndexFragment;
import cn.allenex.android.sports.fragment.MineFragment;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.interfaces.ImageDownLoadCallBack;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.receiver.NetBroadcastReceiver;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.AppStartApi;
import cn.allenex.android.sports.request.api.LocationApi;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.SettingUtils;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.AppStartUtils;
import cn.allenex.android.sports.widget.DownLoadImageService;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.VersionManager;

import com.amap.api.location.AMapLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseFragmentActivity implements KNotificationObserver, NetBroadcastReceiver.NetEvent {
    /**
     * Message codes read by handleMessage; together with LOCATION_POSITION_SUCCESS they must stay
     * distinct from each other, while the tab indexes below are a separate set that may reuse the
     * same values.
     */
    private static final int MSG_ERROR = 0x00;
    private static final int MSG_VISIBLE = 0x01;

    @BindView(R.id.home_rdo_health)
    RadioButton vRdoHealth;
    @BindView(R.id.home_rdo_find)
    RadioButton vRdoFind;
    @BindView(R.id.home_rdo_mine)
    RadioButton vRdoMine;
    /**
     * Tab indexes accepted by showFragment; LOCATION_POSITION_SUCCESS beside them is a message
     * code, not a tab.
     */
    private static final int HOME_HEALTH = 0x01;
    private static final int HOME_FIND = 0x02;
    private static final int HOME_MINE = 0x03;
    private static final int LOCATION_POSITION_SUCCESS = 0x04;
    private FragmentManager mFragmentManager;
    /**
     * Each tab fragment is created on its first visit and then kept, so null means that tab has
     * never been shown.
     */
    private IndexFragment mHealthFragment; // 首页
    private FindFragment mChoiceFragment; // 发现
    private MineFragment mMineFragment; //我的
    private SettingUtils mSettingUtils;
    private NetBroadcastReceiver mNetBroadcastReceiver; // 网络变化广播接收器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the activity comes back to the foreground, so the null
        // check registers the receiver only once; onDestroy unregisters it.
        if (mNetBroadcastReceiver == null) {
            mNetBroadcastReceiver = new NetBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetBroadcastReceiver, filter);
            mNetBroadcastReceiver.setNetEvent(this);
        }
    }

    @Override
    public void initView() {
        AppConfig.DEVICES_INFO_USER_AGENT = null; // 注意：这里要把设备信息userAgent重置成空
        AppConfig.DEVICES_INFO_USER_AGENT = AppConfig.getUserAgent(this);

        setIconSize();
        mFragmentManager = getSupportFragmentManager();
        // mFragmentManager has to be assigned before this call because showFragment begins a
        // transaction on it.
        showFragment(HOME_HEALTH);
        mSettingUtils = SettingUtils.defaultSettings();
        // mSettingUtils must exist before this request, because its callback reads the saved
        // guide_url from it.
        requestAppPhoto();
        // 检测升级
        VersionManager.checkLatestVersion(this);
    }

    @Override
    public void initEvent() {
        // Paired with the removeObserver call in onDestroy; notifications tagged "location" arrive
        // in onReceiveNotification.
        KNotificationCenter.defaultCenter().addObserver("location", this);

    }

    public void setIconSize() {
        settingDrawableSize(vRdoFind, R.drawable.tab_selector_find);
        settingDrawableSize(vRdoHealth, R.drawable.tab_selector_index);
        settingDrawableSize(vRdoMine, R.drawable.tab_selector_mine);
    }

    /**
     * The bounds run from x 0 to 22dp and y 1dp to 22dp, so the icon is 22dp wide, 21dp tall and
     * nudged down by 1dp. setCompoundDrawables uses the bounds as given, which is why they are set
     * first. A missing drawable leaves the button unchanged.
     */
    public void settingDrawableSize(RadioButton btn, int iconId) {
        int dp22 = DensityUtil.dp2px(this, 22);
        int dp1 = DensityUtil.dp2px(this, 1);
        Drawable addressDrawable = ContextCompat.getDrawable(this, iconId);
        if (addressDrawable != null) {
            addressDrawable.setBounds(0, dp1, dp22, dp22);
            btn.setCompoundDrawables(null, addressDrawable, null, null);
        }
    }

    /**
     * Hides every fragment created so far, then either adds the chosen one on first use or shows
     * it again, all in one transaction; an index other than the three tab constants just hides
     * everything. commitAllowingStateLoss lets the switch go through even after the activity state
     * was saved, at the risk of the change being lost on restore.
     */
    public void showFragment(int fragmentIndex) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        switch (fragmentIndex) {
            case HOME_HEALTH: //首页
                if (mHealthFragment == null) {
                    mHealthFragment = new IndexFragment();
                    fragmentTransaction.add(R.id.home_layout_container, mHealthFragment);
                } else {
                    fragmentTransaction.show(mHealthFragment);
                }
                break;
            case HOME_FIND: // 发现
                if (mChoiceFragment == null) {
                    mChoiceFragment = new FindFragment();
                    fragmentTransaction.add(R.id.home_layout_container, mChoiceFragment);
                } else {
                    fragmentTransaction.show(mChoiceFragment);
                }
                break;
            case HOME_MINE: // 我的
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.home_layout_container, mMineFragment);
                } else {
                    fragmentTransaction.show(mMineFragment);
                }
                break;

        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void hideFragment(FragmentTransaction fragmentTransaction) {
        if (mHealthFragment != null) {
            fragmentTransaction.hide(mHealthFragment);
        }
        if (mChoiceFragment != null) {
            fragmentTransaction.hide(mChoiceFragment);
        }
        if (mMineFragment != null) {
            fragmentTransaction.hide(mMineFragment);
        }
    }

    @OnClick({R.id.home_rdo_health, R.id.home_rdo_find, R.id.home_rdo_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_rdo_health: // 首页
                showFragment(HOME_HEALTH);
                break;
            case R.id.home_rdo_find: // 发现
                showFragment(HOME_FIND);
                break;
            case R.id.home_rdo_mine: // 我的
                showFragment(HOME_MINE);
                break;
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ERROR:
                LogUtil.e("下载保存失败");
                break;
            case MSG_VISIBLE://下载保存成功
                LogUtil.e("下载保存成功");
                // The address is saved only after a successful download, so after a failure the
                // old value stays and the next requestAppPhoto tries again; it reads the shared
                // mAppStartEntity from the latest photo response.
                mSettingUtils.updateString("guide_url", mAppStartEntity.getGuid_image());
                break;
            case LOCATION_POSITION_SUCCESS:
                // 定位
                locationNow(String.valueOf(AppConfig.LNG), String.valueOf(AppConfig.LAT));
                break;
        }
    }

    /**
     * 接收各种广播的集中地
     */
    @Override
    public void onReceiveNotification(String tag, Object message) {
        // The location is only logged here, and the city lookup is handed to handleMessage through
        // mHandler. Other tags are ignored, and a null tag would throw on equals.
        if (tag.equals("location")) {
            AMapLocation location = (AMapLocation) message;
            LogUtil.e("location: " + location + "city: " + location.getCity());
            Message msg = Message.obtain();
            msg.what = LOCATION_POSITION_SUCCESS;
            mHandler.sendMessage(msg);
        }

    }

    /**
     * Shared state: the photo callback replaces it, and handleMessage later reads its image
     * address once the download succeeds.
     */
    private AppStartEntity mAppStartEntity = new AppStartEntity();

    /**
     * 请求大图
     */
    public void requestAppPhoto() {
        AppStartApi.requestPhoto(this, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean successful, int aErrCode, String aMsg, KJSONObject jsonObj) {
                // Nothing happens on failure. The image is downloaded only when the response has a
                // non-empty address that differs from the saved guide_url. For example, on first
                // launch nothing is saved yet, so any non-empty address triggers a download, while
                // on a later launch the same address is skipped.
                if (successful) {
                    mAppStartEntity = (AppStartEntity) GsonUtils.toObject(jsonObj.toString(), AppStartEntity.class);
                    /**判断url 地址是否变化*/
                    String url = mSettingUtils.getString("guide_url", "");
                    if (!TextUtils.isEmpty(mAppStartEntity.getGuid_image())) {
                        /**进行下载*/
                        if (!mAppStartEntity.getGuid_image().equals(url)) {
                            // Old cached images are cleared before the new download starts.
                            AppStartUtils.deleteCache(HomeActivity.this); //先删除图片
                            LogUtil.e("AppStartUtils deleteFolderFile:" + AppStartUtils.getAppStartSize(HomeActivity.this));
                            onDownLoad(mAppStartEntity.getGuid_image());
                        }
                    }
                }
            }
        });
    }

    /**
     * Delay in milliseconds before a download result is handled; static, so all instances share
     * it.
     */
    private static int mDelayTime = 1000;

    /**
     * 使用service 更新
     */
    private void onDownLoad(String imgUrl) {
        // The service runs on its own new thread, and its callbacks post delayed messages to
        // mHandler instead of touching activity state directly. Only the Bitmap success callback
        // leads to the address being saved.
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(),
                imgUrl, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                Message message = new Message();
                message.what = MSG_VISIBLE;
                mHandler.sendMessageDelayed(message, mDelayTime);

            }

            @Override
            public void onDownLoadFailed() {
                Message message = new Message();
                message.what = MSG_ERROR;
                mHandler.sendMessageDelayed(message, mDelayTime);
            }
        });
        new Thread(service).start();
    }

    private long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDismiss = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two-press exit: a first press shows the tip and records the time, and a second press
            // within 2000 ms finishes. Presses at t and t+1500 ms exit, while presses at t and
            // t+2500 ms show the tip again and restart the window. Because mExitTime starts at 0,
            // the first press always shows the tip.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Prompt.showTips(this, "再按一次返回键退出应用");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is reported as consumed in both branches, so the default back handling never
            // runs.
            isDismiss = true;
        } else {
            isDismiss = super.onKeyDown(keyCode, event);
        }
        return isDismiss;
    }

    /**
     * Replaced by each successful city response.
     */
    private List<CityEntity> mCityList = new ArrayList<>();

    public void locationNow(String lng, String lat) {
        RequestParams requestParams = new RequestParams();
        requestParams.setAction("20064");
        requestParams.setSecretString("20064");
        requestParams.setLng(lng);
        requestParams.setLat(lat);
        requestParams.setUser_id(LoginUtils.sharedLogin().getUserId());
        LocationApi.getCurrentCity(requestParams, new KJSONArrayDelegate() {
            @Override
            public void onDone(boolean successful, int aErrCode, String aMsg, KJSONArray jsonArray) {
                // Both the success flag and the server code must report success; otherwise
                // AppConfig is left as it was.
                if (successful && aErrCode == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    mCityList = GsonUtils.toList(jsonArray.toString(), CityEntity.class);
                    if (mCityList != null && mCityList.size() > 0) {
                        // Every entry with a non-empty realname writes AppConfig, so when several
                        // entries qualify the last one wins. An empty cityname falls back to 北京,
                        // and LIFECIRCLEID is replaced whenever it differs.
                        for (int i = 0; i < mCityList.size(); i++) {
                            // 判断变量是否为空
                            if (Utility.isNotNullOrEmpty(mCityList.get(i).getRealname())) {
                                if (mCityList.get(i).getCityname().isEmpty()) {
                                    AppConfig.CITYNAME = "北京";
                                } else {
                                    AppConfig.CITYNAME = mCityList.get(i).getCityname();
                                }
                                if (mCityList.get(i).getLifecircleid() != AppConfig.LIFECIRCLEID) {
                                    AppConfig.LIFECIRCLEID = mCityList.get(i).getLifecircleid();
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onNetChange(int netState) {
        switch (netState) {
            case NetBroadcastReceiver.NETWORK_NONE:
                ToastUtil.showShort(HomeActivity.this, "网络断开，请检查网络配置");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the onStart registration and the initEvent observer, so neither keeps calling
        // into a destroyed activity.
        super.onDestroy();
        if (mNetBroadcastReceiver != null) {
            unregisterReceiver(mNetBroadcastReceiver);
        }
        KNotificationCenter.defaultCenter().removeObserver(this);
    }
}
