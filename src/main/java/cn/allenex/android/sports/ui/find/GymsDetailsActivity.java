/*
 * Shows the details page for one venue or club: it reads the ids from the launching Intent, asks
 * the server for a GymsDetailsEntity, and then fills the photo carousel, recommended product list,
 * info rows, facility icons, notes and navigation button from it. The entity held in
 * mGymsDetailsEntity is the shared state: each successful response replaces it, and the click
 * handlers for sharing, navigation, opening a product and following read it later. initView must
 * create the loading dialog before a request is sent. inflaterView runs only after a successful
 * response, and it computes the longest price strings before it builds the list adapter. Following
 * needs a logged-in user, so a logged-out tap goes through the login screen and onActivityResult.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.GymsRecommendAdapter;
import cn.allenex.android.sports.bean.SubjectGymBean;
import cn.allenex.android.sports.bean.gyms.GymsDetailsEntity;
import cn.allenex.android.sports.bean.gyms.InfoApparatusEntity;
import cn.allenex.android.sports.bean.gyms.InfoBaseEntity;
import cn.allenex.android.sports.bean.gyms.ProductEntity;
import cn.allenex.android.sports.beans.HomeCarouselBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.dialog.CustomShareDialog;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.CommonApiImpl;
import cn.allenex.android.sports.http.request.PageReqBean;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.NetworkUtil;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.views.MyNoScrollListView;
import cn.allenex.android.sports.views.autopager.AdViewPagerLayout;
import cn.allenex.android.sports.views.autopager.BasePagerItem;
import cn.allenex.android.sports.views.autopager.IndexPagerItem;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;
import cn.allenex.android.sports.widget.WeChatShareUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 场馆详情
 * 场馆介绍、软硬件列表中，标题超过5个字符则截取5个字符加省略号显示，内容最多显示3行，超出的部分用省略号替代
 */
public class GymsDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * initView hides this bar's right icon at start; inflaterView makes the share button visible
     * again once data arrives.
     */
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    /**
     * Stays GONE until a request succeeds, so a missing id, no network or a failed call leaves the
     * page body empty.
     */
    @BindView(R.id.gyms_details_sv_container)
    ScrollView mGymsDetailsSvContainer;
    //场馆图片
    @BindView(R.id.gyms_header_layout_auto_scroll_photo)
    AdViewPagerLayout mGymsHeaderLayoutAutoScrollPhoto;
    //场馆名
    @BindView(R.id.gyms_details_tv_stadium_name)
    TextView mGymsDetailsTvStadiumName;
    @BindView(R.id.gyms_details_tv_stadium_address)
    TextView mGymsDetailsTvStadiumAddress;
    /**
     * Visible only when the entity has both a latitude and a longitude; a tap routes through
     * onClick to map navigation.
     */
    @BindView(R.id.gyms_details_iv_navigation)
    ImageView mGymsDetailsIvNavigation;
    //场馆介绍
    @BindView(R.id.gyms_details_layout_stadium_info)
    LinearLayout mGymsDetailsLayoutStadiumInfo;
    /**
     * Recommended products; a "more" footer is attached only when there are more than three.
     */
    @BindView(R.id.gyms_details_list_recommend_container)
    MyNoScrollListView mGymsDetailsRecommendList;
    @BindView(R.id.gyms_details_layout_recommend_container)
    LinearLayout mGymsDetailsLayoutRecommendContainer;
    /**
     * These three footer views are looked up by hand from the inflated footer in initView, not
     * bound, because the footer is not part of the activity layout.
     */
    private TextView mGymsDetailsListFooterText;
    private ImageView mGymsDetailsListIvIndicator;
    private RelativeLayout mGymsDetailsListLayoutMoreItem;
    /**
     * Follow button; inflaterView and setStadiumAttention set its image from is_favorite (0 = not
     * followed).
     */
    @BindView(R.id.custom_title_bar_right_ext_icon)
    ImageButton mGymsDetailsIvAttention;
    @BindView(R.id.custom_title_bar_right_icon)
    ImageButton mGymsDetailsIvShare;
    //场地软硬件设施
    @BindView(R.id.gyms_details_layout_device_info)
    LinearLayout mGymsDetailsLayoutDeviceInfo;
    /**
     * Notes block, shown only when the entity's note is non-empty.
     */
    @BindView(R.id.gyms_details_layout_notes)
    LinearLayout mGymsDetailsLayoutNotes;
    @BindView(R.id.gyms_details_tv_notes)
    TextView mGymsDetailsTvNotes;
    //场馆驻场教练
    @BindView(R.id.gyms_details_resident_coach_title)
    TextView mGymsDetailsTvResidentCoachTitle;
    @BindView(R.id.gyms_details_resident_coach_layout_container)
    RelativeLayout mGymsDetailsResidentCoachLayoutContainer;
    @BindView(R.id.gyms_details_coach_layout_list_container)
    LinearLayout mGymsDetailsCoachLayoutListContainer;
    //推荐列表的自定义底部Layout
    private View mGymsDetailsListViewFoot;
    //推荐课程中的自定义ListView适配器
    private GymsRecommendAdapter myAdapter;
    //提示信息
    @BindView(R.id.gyms_details_tv_prompt)
    TextView mGymsDetailsTvPrompt;
    //分享对话框
    private CustomShareDialog mShareDialog;
    //场馆实体类
    private GymsDetailsEntity mGymsDetailsEntity = new GymsDetailsEntity();
    //约课实体类
    private List<ProductEntity> mListProduct = new ArrayList<>();
    //场馆介绍列表
    private List<InfoBaseEntity> mListInfoBase = new ArrayList<>();
    //场馆软硬件列表
    private List<InfoApparatusEntity> mListInfoApparatus = new ArrayList<>();
    /**
     * Replaced by the "onlyPids" extra in initView, so it is null when the extra is absent. Only
     * the venue request sends it.
     */
    private String onlyPids = "";
    /**
     * Scratch list that getMaxPriceAndWidth reuses for both of its passes, clearing it between
     * them.
     */
    private List<String> mListMaxPrice = new ArrayList<>();
    //场馆图片
    private List<HomeCarouselBean> mListImage = new ArrayList<>();
    //请求api
    private CommonApiImpl mCommonApi = RetrofitManager.getInstance().getCommonService();
    //请求body
    private PageReqBean pageReqBean = new PageReqBean();
    //加载对话框
    private CustomLoadingDialog vLoadingDialog;
    //传递的参数
    private String mGymId;
    //传递的参数
    private String mBookingTime;
    //传递的参数
    private String mBookingDate;
    //传递的参数，教练号
    private String mBookingTrainerId;
    //软硬件设施
    @BindView(R.id.gyms_details_txt_device_info)
    TextView vTxtDeviceInfo;
    //金额最大字符
    private String mMaxPrice;
    //划线字符最大值
    private String mMaxCoupon;
    //区
    @BindView(R.id.gyms_details_tv_title_district)
    TextView mGymsDetailsTvDistrict;
    /**
     * District and city labels are filled as plain text by inflaterView.
     */
    @BindView(R.id.gyms_details_tv_title_city)
    TextView mGymsDetailsTvTitleCity;


    /**
     * Only installs the layout; the fields are filled later through the BaseActivity hooks
     * initView and initEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gyms_details_container);
    }

    /**
     * 请求场馆需详情
     */
    public void requestGymsDetailsData() {
        // With no gym id or no network, no request is sent: the body stays hidden, the title icons
        // are made invisible, and no message is shown.
        if (TextUtils.isEmpty(mGymId) || !NetworkUtil.isNetworkConnected(this)) {
            mGymsDetailsSvContainer.setVisibility(View.GONE);
            mGymsDetailsIvAttention.setVisibility(View.INVISIBLE);
            mGymsDetailsIvShare.setVisibility(View.INVISIBLE);
        } else {
            // Fills the shared pageReqBean field with action id "20088", the gym id, the
            // product-id filter and the current user id.
            pageReqBean.setActionid("20088");
            pageReqBean.setGymid(mGymId);
            pageReqBean.setOnlyPids(onlyPids);
            pageReqBean.setUserid(LoginUtils.sharedLogin().getUserId());
            mCommonApi.requestGymsDetailsData(pageReqBean, new ResponseCallback<GymsDetailsEntity>() {
                @Override
                public void onStart() {
                    // Every request shows the dialog in onStart and dismisses it in onComplete, so
                    // vLoadingDialog must exist before this call.
                    vLoadingDialog.show();
                }

                @Override
                public void onSuccess(int code, String message, GymsDetailsEntity responseData) {
                    // A non-success code is dropped without a message; the body becomes visible
                    // only on success.
                    if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                        mGymsDetailsSvContainer.setVisibility(View.VISIBLE);
                        if (responseData != null) {
                            // A non-null response replaces the whole entity, and inflaterView
                            // rebuilds every section from it.
                            mGymsDetailsEntity = responseData;
                            inflaterView();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // Network or parse failures show the exception text in a prompt; the body
                    // stays hidden.
                    Prompt.showTips(GymsDetailsActivity.this, e.getMessage());
                }

                @Override
                public void onComplete() {
                    vLoadingDialog.dismiss();
                }
            });

        }

    }

    /**
     * 请求俱乐部详情
     */
    public void requestClubDetailsData() {
        // Same guard as the venue request: with no id or no network the page stays empty and both
        // title icons are made invisible.
        if (TextUtils.isEmpty(mGymId) || !NetworkUtil.isNetworkConnected(this)) {
            mGymsDetailsSvContainer.setVisibility(View.GONE);
            mGymsDetailsIvAttention.setVisibility(View.INVISIBLE);
            mGymsDetailsIvShare.setVisibility(View.INVISIBLE);
        } else {
            // A local request object shadows the field, so the club request never carries
            // onlyPids.
            PageReqBean pageReqBean = new PageReqBean();
            // The club request uses action id "21029" but goes through the same API method and
            // entity type, so both modes share inflaterView.
            pageReqBean.setActionid("21029");
            pageReqBean.setGymid(mGymId);
            pageReqBean.setUserid(LoginUtils.sharedLogin().getUserId());
            mCommonApi.requestGymsDetailsData(pageReqBean, new ResponseCallback<GymsDetailsEntity>() {
                @Override
                public void onStart() {
                    vLoadingDialog.show();
                }

                @Override
                public void onSuccess(int code, String message, GymsDetailsEntity responseData) {
                    if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                        mGymsDetailsSvContainer.setVisibility(View.VISIBLE);
                        if (responseData != null) {
                            mGymsDetailsEntity = responseData;
                            inflaterView();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    Prompt.showTips(GymsDetailsActivity.this, e.getMessage());
                }

                @Override
                public void onComplete() {
                    vLoadingDialog.dismiss();
                }
            });

        }

    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        //分享图标View初始化显示为隐藏
        vTitleBar.getRightIconView().setVisibility(View.INVISIBLE);
        // Missing extras come back as null. TextUtils.isEmpty treats a null gym id as empty, so
        // the request guard catches it.
        mGymId = getIntent().getStringExtra("gymid");
        mBookingTime = getIntent().getStringExtra("booking_time");
        mBookingDate = getIntent().getStringExtra("booking_date");
        mBookingTrainerId = getIntent().getStringExtra("booking_trainer");
        onlyPids = getIntent().getStringExtra("onlyPids");
        // The "is_club" extra, false by default, chooses which request initView sends.
        boolean isClub = getIntent().getBooleanExtra("is_club", false);

        // Sets the not-followed image until the response reports the real state.
        mGymsDetailsIvAttention.setImageResource(R.mipmap.new_guanzhu);
        mGymsDetailsIvShare.setImageResource(R.mipmap.new_fenxiangbai);
        //添加更多推荐
        mGymsDetailsListViewFoot = View.inflate(this, R.layout.layout_gyms_details_list_footer, null);
        //箭头控件
        mGymsDetailsListIvIndicator = (ImageView) UIHelper.getView(mGymsDetailsListViewFoot, R.id.gyms_details_list_iv_indicator);
        //文字控件
        mGymsDetailsListFooterText = (TextView) UIHelper.getView(mGymsDetailsListViewFoot, R.id.gyms_details_list_footer_text);
        //布局控件
        mGymsDetailsListLayoutMoreItem = (RelativeLayout) UIHelper.getView(mGymsDetailsListViewFoot, R.id.gyms_details_list_layout_more_item);
        // The body is hidden before the request so that a partly filled layout is never shown.
        mGymsDetailsSvContainer.setVisibility(View.GONE);
        // Created before either request method is called, because their onStart and onComplete
        // callbacks use it.
        vLoadingDialog = new CustomLoadingDialog(this);
        if (isClub) {
            requestClubDetailsData();
        } else {
            requestGymsDetailsData();
        }
    }

    /**
     * Rebuilds every section from mGymsDetailsEntity; it runs after each successful load, so each
     * list is cleared before it is refilled.
     */
    private void inflaterView() {
        //计算金额最长字符
        getMaxPriceAndWidth(mGymsDetailsEntity);
        // Sets up the carousel: 5000 is passed as the auto-scroll time, and looping and centered
        // indicators are turned on.
        mGymsHeaderLayoutAutoScrollPhoto.setAutoScrollTime(5000);
        mGymsHeaderLayoutAutoScrollPhoto.setRecycling();
        mGymsHeaderLayoutAutoScrollPhoto.setIndicatorRes(R.drawable.auto_scroll_indicator_selector);
        mGymsHeaderLayoutAutoScrollPhoto.setIndicatorGravity(Gravity.CENTER);
        // Any is_favorite value other than 0 shows the followed image.
        if (mGymsDetailsEntity.getIs_favorite() == 0) {
            mGymsDetailsIvAttention.setImageResource(R.mipmap.new_guanzhu);
        } else {
            mGymsDetailsIvAttention.setImageResource(R.mipmap.new_yiguanzhu);
        }
        mGymsDetailsIvShare.setVisibility(View.VISIBLE);
        // When there are images, each image string is wrapped in a HomeCarouselBean and then in an
        // IndexPagerItem before it is handed to the pager. With no images the carousel is hidden.
        if (mGymsDetailsEntity.getImage() != null && mGymsDetailsEntity.getImage().size() > 0) {
            // Cleared first so that a second load does not add images on top of the first set.
            mListImage.clear();
            for (int i = 0; i < mGymsDetailsEntity.getImage().size(); i++) {
                HomeCarouselBean homeCarouselBean = new HomeCarouselBean();
                homeCarouselBean.setImg(mGymsDetailsEntity.getImage().get(i));
                mListImage.add(homeCarouselBean);
            }
            List<BasePagerItem> data = new ArrayList<>();
            for (HomeCarouselBean item : mListImage) {
                data.add(new IndexPagerItem(item));
            }
            mGymsHeaderLayoutAutoScrollPhoto.notifyAdapter(data);
            //自定义控件宽高比例
            LinearLayout.LayoutParams layBanner = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.initScreenSize(this)[0] / 2);
            // The banner height is half of AppConfig.initScreenSize()[0]; for example, 1080 gives
            // a height of 540.
            mGymsHeaderLayoutAutoScrollPhoto.setLayoutParams(layBanner);
            mGymsHeaderLayoutAutoScrollPhoto.setVisibility(View.VISIBLE);
        } else {
            mGymsHeaderLayoutAutoScrollPhoto.setVisibility(View.GONE);
        }

        //推荐课程
        mListProduct.clear();
        // Products are copied into mListProduct, the list the adapter reads, so a null product
        // list leaves it empty.
        if (mGymsDetailsEntity.getProducts() != null) {
            mListProduct.addAll(mGymsDetailsEntity.getProducts());
        }
        // The footer is removed before it may be added again, so reloading never attaches it
        // twice.
        mGymsDetailsRecommendList.removeFooterView(mGymsDetailsListViewFoot);
        // With three or fewer products there is nothing to expand, so no footer is added.
        if (mListProduct.size() > 3) {
            mGymsDetailsRecommendList.addFooterView(mGymsDetailsListViewFoot);
            mGymsDetailsListIvIndicator.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.huijiantou));
        }
        mGymsDetailsRecommendList.setFooterDividersEnabled(false);
        // A fresh adapter is built with pixel widths for the longest strikethrough and current
        // prices. A null or empty string measures as 0.
        myAdapter = new GymsRecommendAdapter(this, mListProduct, getTextViewWidth(mMaxCoupon), getTextViewWidth(mMaxPrice));
        mGymsDetailsRecommendList.setAdapter(myAdapter);

        //场馆名
        mGymsDetailsTvStadiumName.setText(mGymsDetailsEntity.getName());
        //场馆地址
        mGymsDetailsTvStadiumAddress.setText(mGymsDetailsEntity.getAddress());
        //区
        mGymsDetailsTvDistrict.setText(mGymsDetailsEntity.getDistrict());
        //市
        mGymsDetailsTvTitleCity.setText(mGymsDetailsEntity.getCity());
        //场馆须知
        mGymsDetailsTvPrompt.setText(mGymsDetailsEntity.getTip());
        //备注
        if (TextUtils.isEmpty(mGymsDetailsEntity.getNote())) {
            // An empty or null note hides the whole notes block rather than leaving an empty
            // label.
            mGymsDetailsLayoutNotes.setVisibility(View.GONE);
        } else {
            mGymsDetailsLayoutNotes.setVisibility(View.VISIBLE);
            mGymsDetailsTvNotes.setText(mGymsDetailsEntity.getNote());
        }
        //场馆介绍
        inflaterStadiumInfo();
        //软硬件设施
        inflaterDeviceInfo();

        // Both coordinates must be non-empty, because the navigation handler passes both on.
        if (!TextUtils.isEmpty(mGymsDetailsEntity.getLat()) && !TextUtils.isEmpty(mGymsDetailsEntity.getLng())) {
            mGymsDetailsIvNavigation.setVisibility(View.VISIBLE);
        } else {
            mGymsDetailsIvNavigation.setVisibility(View.GONE);
        }
        //约课列表
        if (mListProduct.size() > 0) {
            // The whole recommend section is hidden when there are no products.
            mGymsDetailsLayoutRecommendContainer.setVisibility(View.VISIBLE);
        } else {
            mGymsDetailsLayoutRecommendContainer.setVisibility(View.GONE);
        }


    }

    /**
     * 获取金额中最长字符
     *
     * @param mGymsDetailsEntity
     */
    public void getMaxPriceAndWidth(GymsDetailsEntity mGymsDetailsEntity) {
        // With no products neither field is assigned, so both keep their earlier value (null on
        // the first load).
        if (mGymsDetailsEntity.getProducts() != null && mGymsDetailsEntity.getProducts().size() != 0) {
            for (int i = 0; i < mGymsDetailsEntity.getProducts().size(); i++) {
                // First pass: collect the non-empty price_show_str values into mListMaxPrice.
                if (!TextUtils.isEmpty(mGymsDetailsEntity.getProducts().get(i).getPrice_show_str()))
                    mListMaxPrice.add(mGymsDetailsEntity.getProducts().get(i).getPrice_show_str());
            }
            //最大划线
            if (mListMaxPrice.size() > 1) {
                // Keeps the longest string by character count, and a tie keeps the earlier one.
                // Example: "¥99", "¥199", "¥299" gives "¥199".
                mMaxCoupon = mListMaxPrice.get(0);
                for (int i = 1; i < mListMaxPrice.size(); i++) {
                    if (!TextUtils.isEmpty(mListMaxPrice.get(i)) && mMaxCoupon.length() < mListMaxPrice.get(i).length()) {
                        mMaxCoupon = mListMaxPrice.get(i);
                    }
                }
            }
            // A single entry is taken as it is, since the loop above needs at least two.
            if (mListMaxPrice.size() == 1) {
                mMaxCoupon = mListMaxPrice.get(0);
            }
            // Cleared so that the second pass measures only price_hide_str values.
            mListMaxPrice.clear();
            for (int i = 0; i < mGymsDetailsEntity.getProducts().size(); i++) {
                // Second pass: the longest non-empty price_hide_str becomes mMaxPrice, using the
                // same tie rule.
                if (!TextUtils.isEmpty(mGymsDetailsEntity.getProducts().get(i).getPrice_hide_str()))
                    mListMaxPrice.add(mGymsDetailsEntity.getProducts().get(i).getPrice_hide_str());
            }
            //最大现价
            if (mListMaxPrice.size() > 1) {
                mMaxPrice = mListMaxPrice.get(0);
                for (int i = 1; i < mListMaxPrice.size(); i++) {
                    if (!TextUtils.isEmpty(mListMaxPrice.get(i)) && mMaxPrice.length() < mListMaxPrice.get(i).length()) {
                        mMaxPrice = mListMaxPrice.get(i);
                    }
                }
            }
            if (mListMaxPrice.size() == 1) {
                mMaxPrice = mListMaxPrice.get(0);
            }
        }
    }

    /**
     * Returns the pixel width of the text drawn with a new TextView's default Paint, cut to an
     * int. Null, empty or "0" gives 0.
     */
    public int getTextViewWidth(String maxtext) {
        if (!TextUtils.isEmpty(maxtext) && !maxtext.equals("0")) {
            Paint paint = (new TextView(this)).getPaint();
            int textLength = (int) paint.measureText(maxtext);//获取文字显示的宽度
            return textLength;
        }
        return 0;
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        //场馆导航
        mGymsDetailsIvNavigation.setOnClickListener(this);
        //收起展开
        mGymsDetailsListLayoutMoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of 3 means the list is collapsed: a tap expands it to every product,
                // turns the arrow 180 degrees and switches to the collapse label. Any other count
                // collapses it back to 3.
                if (myAdapter.getCount() == 3) {
                    myAdapter.addItemNum(mListProduct.size());
                    mGymsDetailsListIvIndicator.setImageDrawable(ContextCompat.getDrawable(GymsDetailsActivity.this, R.mipmap.huijiantou));
                    mGymsDetailsListIvIndicator.setRotation(180);
                    mGymsDetailsListFooterText.setText(getString(R.string.gyms_info_pack_up_text));
                    myAdapter.notifyDataSetChanged();
                } else {
                    // Collapsing resets the arrow rotation to 0 and restores the "more" label.
                    myAdapter.addItemNum(3);
                    mGymsDetailsListIvIndicator.setImageDrawable(ContextCompat.getDrawable(GymsDetailsActivity.this, R.mipmap.huijiantou));
                    mGymsDetailsListIvIndicator.setRotation(0);
                    mGymsDetailsListFooterText.setText(getString(R.string.more_gyms_info_text));
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
        //点击跳转类预约详情界面
        mGymsDetailsRecommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tap position is used directly as an index into the entity's product list,
                // the same list the adapter shows.
                if (mGymsDetailsEntity != null && mGymsDetailsEntity.getProducts() != null && mGymsDetailsEntity.getProducts().size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(GymsDetailsActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("pid", mGymsDetailsEntity.getProducts().get(position).getPid());
                    // Uses the gym id from the Intent when there is one, and otherwise the id in
                    // the loaded entity.
                    if (!TextUtils.isEmpty(mGymId)) {
                        intent.putExtra("gymid", mGymId);
                    } else {
                        intent.putExtra("gymid", mGymsDetailsEntity.getId());
                    }
                    // The booking extras from the launching Intent are passed on unchanged and may
                    // be null.
                    intent.putExtra("booking_time", mBookingTime);
                    intent.putExtra("booking_date", mBookingDate);
                    intent.putExtra("booking_trainer", mBookingTrainerId);
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Receives clicks from the share dialog buttons, which showShareDialog wires to this
        // activity, and from the navigation icon.
        switch (v.getId()) {
            case R.id.Button_friends_sharevideo:
                if (NetworkUtil.isNetworkConnected(this)) {
                    // The dialog is closed before the image load starts, so the share action goes
                    // on after it is gone.
                    mShareDialog.cancel();
                    // Loads the share image as a Bitmap, caching the source data on disk, and
                    // shares once it is ready.
                    Glide.with(this).load(mGymsDetailsEntity.getShare().getImage()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            {
                                Bitmap thumb = resource;
                                if (thumb == null) {
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo_personal);
                                }
                                // The link is shared with the entity's share title, description
                                // and url; the last argument is 0 here and 1 for the other button.
                                WeChatShareUtils.sendUrl(GymsDetailsActivity.this,
                                        mGymsDetailsEntity.getShare().getTitle(),
                                        mGymsDetailsEntity.getShare().getDescription(),
                                        mGymsDetailsEntity.getShare().getUrl(),
                                        thumb, 0);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // When the image fails to load, the bundled logo is decoded and passed
                            // through the success path, so the share still happens.
                            onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_personal), null);
                        }
                    });
                }
                break;
            case R.id.Button_friendscircle_sharevideo:
                if (NetworkUtil.isNetworkConnected(this)) {
                    mShareDialog.cancel();
                    Glide.with(this).load(mGymsDetailsEntity.getShare().getImage()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            {
                                Bitmap thumb = resource;
                                if (thumb == null) {
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo_personal);
                                }
                                WeChatShareUtils.sendUrl(GymsDetailsActivity.this,
                                        mGymsDetailsEntity.getShare().getTitle(),
                                        mGymsDetailsEntity.getShare().getDescription(),
                                        mGymsDetailsEntity.getShare().getUrl(),
                                        thumb, 1);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_personal), null);
                        }
                    });
                }
                break;
            // Copies the share url to the clipboard through android.text.ClipboardManager,
            // confirms with a toast and closes the dialog.
            case R.id.Button_copy_sharevideo:
                if (NetworkUtil.isNetworkConnected(this)) {
                    ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    c.setText(mGymsDetailsEntity.getShare().getUrl());
                    Toast.makeText(this, getString(R.string.gyms_info_share_link_copy_text), Toast.LENGTH_SHORT).show();

                    mShareDialog.cancel();
                }
                break;
            case R.id.gyms_details_iv_navigation:
                // The navigation target is built from the entity's coordinates and name; the icon
                // is shown only when both coordinates are set.
                SubjectGymBean bean = new SubjectGymBean();
                bean.setLat(mGymsDetailsEntity.getLat());
                bean.setLng(mGymsDetailsEntity.getLng());
                bean.setName(mGymsDetailsEntity.getName());
                UIHelper.startMapNavigationActivity(this, bean);
                break;
            default:
                break;
        }

    }

    /**
     * 收藏、关注场馆
     */
    public void setStadiumAttention() {
        // The request asks for the opposite of the current state: 0 becomes 1, and any other value
        // becomes 0.
        int isFavorite;
        //当前未关注
        if (mGymsDetailsEntity.getIs_favorite() == 0) {
            isFavorite = 1;
        } else {
            isFavorite = 0;
        }
        PageReqBean pageReqBean = new PageReqBean();
        pageReqBean.setActionid("20092");
        pageReqBean.setUserid(LoginUtils.sharedLogin().getUserId());
        // Sends the gym id from the Intent, not the one in the loaded entity.
        pageReqBean.setGymid(mGymId);
        // Only unfollowing adds cancel = "1"; a follow request leaves the field unset.
        if (isFavorite == 0) {
            pageReqBean.setCancel("1");
        }
        mCommonApi.userCollectOperation(pageReqBean, new ResponseCallback<Boolean>() {

            @Override
            public void onStart() {
                vLoadingDialog.show();
            }

            @Override
            public void onSuccess(int code, String message, Boolean responseData) {
                if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    // On success the local flag is flipped with a toast for the old state, and
                    // then the icon is redrawn from the new flag.
                    if (mGymsDetailsEntity.getIs_favorite() == 0) {
                        ToastUtil.showShort(GymsDetailsActivity.this, getString(R.string.gyms_details_attention_success));
                        mGymsDetailsEntity.setIs_favorite(1);
                    } else {
                        ToastUtil.showShort(GymsDetailsActivity.this, getString(R.string.cancel_attention_success));
                        mGymsDetailsEntity.setIs_favorite(0);
                    }
                    if (mGymsDetailsEntity.getIs_favorite() == 0) {
                        mGymsDetailsIvAttention.setImageResource(R.mipmap.new_guanzhu);
                    } else {
                        mGymsDetailsIvAttention.setImageResource(R.mipmap.new_yiguanzhu);
                    }
                } else {
                    // A non-success code shows the server message and leaves the state and icon
                    // unchanged.
                    ToastUtil.showShort(GymsDetailsActivity.this, message);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Prompt.showTips(GymsDetailsActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {
                vLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 登录回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Back from the login screen started by the follow button: a successful login retries
            // the follow toggle.
            case AppConfig.REQUEST_CODE_LOGIN: {
                if (resultCode == AppConfig.RESULT_CODE_LOGIN) {
                    setStadiumAttention();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 分享对话框
     */
    public void showShareDialog() {
        // Builds a new dialog on each call and keeps it in mShareDialog, which onClick closes
        // after a choice.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_app_common_share, null);
        //获取屏幕尺寸
        int[] screenSize = AppConfig.initScreenSize(this);
        // Width is five sixths and height one third of the first screen size value, using integer
        // division. For example, 1000 gives 1000/6*5 = 830 and 1000/3 = 333.
        mShareDialog = new CustomShareDialog(this, screenSize[0] / 6 * 5,
                screenSize[0] / 3, layout, R.style.shareDialogStyle);
        // Each direct child of the share layout is cast to a LinearLayout, and its first child
        // becomes the button routed to onClick by id.
        for (int i = 0; i < layout.getChildCount(); i++) {
            LinearLayout childr_layout = (LinearLayout) layout.getChildAt(i);
            childr_layout.getChildAt(0).setOnClickListener(this);
        }
        mShareDialog.show();
    }

    /**
     * 解析场馆信息
     */
    public void inflaterStadiumInfo() {
        // Old rows and data are cleared so that a reload does not add duplicate rows.
        mGymsDetailsLayoutStadiumInfo.removeAllViews();
        mListInfoBase.clear();
        if (mGymsDetailsEntity.getInfo_base() != null) {
            mListInfoBase.addAll(mGymsDetailsEntity.getInfo_base());
        }
        for (int i = 0; i < mListInfoBase.size(); i++) {
            // One row is inflated per info entry from the row layout shared with
            // inflaterDeviceInfo.
            View item = LayoutInflater.from(this).inflate(R.layout.layout_gyms_details_content_item, null);
            TextView mQuestion = (TextView) UIHelper.getView(item, R.id.question);
            TextView mAnswer = (TextView) UIHelper.getView(item, R.id.answer);
            LinearLayout mLayout = (LinearLayout) UIHelper.getView(item, R.id.gyms_details_layout_base_info);
            LinearLayout mAnswerLayout = (LinearLayout) UIHelper.getView(item, R.id.layout_answer);
            RelativeLayout mResourceLayout = (RelativeLayout) UIHelper.getView(item, R.id.rl_booking_details);
            final TextView mQuanwen = (TextView) UIHelper.getView(item, R.id.answer_quanwen);
            /*************标题超过5个字的处理*************/
            String title = mListInfoBase.get(i).getName().trim();
            // Titles longer than five characters after trimming are cut: "Opening hours" becomes
            // "Openi...".
            if (title.length() > 5)
                mQuestion.setText(title.substring(0, 5) + "...");
            else mQuestion.setText(title);
            final String answerStr = mListInfoBase.get(i).getValue().trim();
            // A value containing the gyms_details_res_icon string is an icon list. The text after
            // the first colon is split on commas: "<marker>:freewifi,parking" gives two icons, and
            // anything after a second colon is dropped.
            if (answerStr.contains(getString(R.string.gyms_details_res_icon))) {
                mAnswer.setVisibility(View.GONE);
                mLayout.setVisibility(View.VISIBLE);
                String[] split = answerStr.split(":");
                if (split.length > 1) {
                    String strIcon = split[1];
                    String[] resStr = strIcon.split(",");
                    inflaterEquipmentIcon(mLayout, resStr);
                } else {
                    // With no text after a colon, the resource area of the row is hidden.
                    mResourceLayout.setVisibility(View.GONE);
                }
            } else {
                mAnswer.setVisibility(View.VISIBLE);
                mLayout.setVisibility(View.GONE);
            }
            // The text and the expand toggle are still set up in icon mode, even though the answer
            // text is GONE there.
            getLineFormat(mAnswerLayout, mQuanwen, mAnswer, answerStr);
            mGymsDetailsLayoutStadiumInfo.addView(item);
        }
    }

    /**
     * 解析软硬件信息
     */
    public void inflaterDeviceInfo() {
        // The section heading is shown only when there is at least one entry; the rows are built
        // by the same rules as inflaterStadiumInfo.
        if (mGymsDetailsEntity.getInfo_apparatus() == null || mGymsDetailsEntity.getInfo_apparatus().size() == 0) {
            vTxtDeviceInfo.setVisibility(View.GONE);
        } else {
            vTxtDeviceInfo.setVisibility(View.VISIBLE);
        }
        // Cleared before refilling so that repeated loads do not duplicate rows.
        mGymsDetailsLayoutDeviceInfo.removeAllViews();
        mListInfoApparatus.clear();
        if (mGymsDetailsEntity.getInfo_apparatus() != null) {
            mListInfoApparatus.addAll(mGymsDetailsEntity.getInfo_apparatus());
        }
        for (int i = 0; i < mListInfoApparatus.size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.layout_gyms_details_content_item, null);
            TextView mQuestion = (TextView) UIHelper.getView(item, R.id.question);
            TextView mAnswer = (TextView) UIHelper.getView(item, R.id.answer);
            LinearLayout mLayout = (LinearLayout) UIHelper.getView(item, R.id.gyms_details_layout_base_info);
            LinearLayout mAnswerLayout = (LinearLayout) UIHelper.getView(item, R.id.layout_answer);
            RelativeLayout mResourceLayout = (RelativeLayout) UIHelper.getView(item, R.id.rl_booking_details);
            final TextView mQuanwen = (TextView) UIHelper.getView(item, R.id.answer_quanwen);
            /*************标题超过5个字的处理*************/
            String title = mListInfoApparatus.get(i).getName().trim();
            if (title.length() > 5)
                mQuestion.setText(title.substring(0, 5) + "...");
            else mQuestion.setText(title);
            final String answerStr = mListInfoApparatus.get(i).getValue().trim();
            if (answerStr.contains(getString(R.string.gyms_details_res_icon))) {
                mAnswer.setVisibility(View.GONE);
                mLayout.setVisibility(View.VISIBLE);
                String[] split = answerStr.split(":");
                // Takes only the part after the first colon, split on commas, as icon keys.
                if (split.length > 1) {
                    String strIcon = split[1];
                    String[] resStr = strIcon.split(",");
                    inflaterEquipmentIcon(mLayout, resStr);
                } else {
                    mResourceLayout.setVisibility(View.GONE);
                }
            } else {
                mAnswer.setVisibility(View.VISIBLE);
                mLayout.setVisibility(View.GONE);
            }

            // Collapses long answers to three lines and adds the expand toggle, as for the venue
            // info rows.
            getLineFormat(mAnswerLayout, mQuanwen, mAnswer, answerStr);
            mGymsDetailsLayoutDeviceInfo.addView(item);
        }
    }

    /**
     * 获取TextView显示的行数，根据行数判断并改换文字
     *
     * @param mAnswerLayout
     * @param mQuanwen
     * @param tv
     * @param answerStr
     */
    public void getLineFormat(final LinearLayout mAnswerLayout, final TextView mQuanwen, final TextView tv, final String answerStr) {
        // The full text is set first so that the layout pass can count how many lines it really
        // takes.
        tv.setText(answerStr);
        // getLineCount is only valid after layout, so the check waits for the first global layout
        // and then removes itself.
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //只在首次布局完成时判断一次
                tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //如果tv的行数大于3行显示全文操作，并设置TextView显示的行数为3行
                if (tv.getLineCount() > 3) {
                    // Longer than three lines: show the toggle and clamp the text to three lines
                    // with an ending ellipsis.
                    mQuanwen.setVisibility(View.VISIBLE);
                    tv.setText(answerStr);
                    tv.setMaxLines(3);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    mQuanwen.setText(getString(R.string.gyms_info_full_text));
                } else {
                    // Short text hides the toggle, but the row still reacts to taps below.
                    mQuanwen.setVisibility(View.GONE);
                }
            }
        });
        /**
         * 全文和收起的点击事件
         */
        final boolean[] isExpand = {true};
        // The whole answer area is clickable, including rows where the toggle label is hidden.
        mAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row keeps its own flag, starting as true, so the first tap expands. Each
                // tap flips it and re-applies the text with the matching line limit.
                if (!isExpand[0]) {
                    // Collapse branch: restores the three-line clamp with an ending ellipsis and
                    // the "full text" label.
                    tv.setText(answerStr);
                    tv.setMaxLines(3);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    mQuanwen.setText(getString(R.string.gyms_info_full_text));
                    isExpand[0] = true;
                } else {
                    // Expand branch: setSingleLine(false) lifts the line limit and the ellipsis is
                    // removed, so the full text shows.
                    tv.setText(answerStr);
                    tv.setSingleLine(false);//表示可以换行
                    tv.setEllipsize(null);
                    mQuanwen.setText(getString(R.string.gyms_info_pack_up_text));
                    isExpand[0] = false;
                }
            }
        });
    }

    /**
     * 解析器材图标
     *
     * @param layout
     * @param strs
     */
    public void inflaterEquipmentIcon(LinearLayout layout, String[] strs) {
        // Each key in the list inflates one icon view; it is added only when the key matches one
        // of seven known names.
        for (int j = 0; j < strs.length; j++) {
            View res = View.inflate(this, R.layout.layout_gyms_details_icon_item, null);
            ImageView resImg = (ImageView) UIHelper.getView(res, R.id.gyms_details_base_info_icon);
            boolean isAdd = true;
            // Matching is exact and case-sensitive, so a key with spaces around it, such as "
            // parking", is skipped.
            switch (strs[j]) {
                case "freewifi":
                    resImg.setImageResource(R.mipmap.freewifi);
                    break;
                case "parking":
                    resImg.setImageResource(R.mipmap.parking);
                    break;
                case "toiletry":
                    resImg.setImageResource(R.mipmap.toiletry);
                    break;
                case "locker":
                    resImg.setImageResource(R.mipmap.locker);
                    break;
                case "pm2_5":
                    resImg.setImageResource(R.mipmap.pm2_5);
                    break;
                case "shower":
                    resImg.setImageResource(R.mipmap.shower);
                    break;
                case "pool":
                    resImg.setImageResource(R.mipmap.pool);
                    break;
                default:
                    // Unknown keys are dropped without leaving an empty slot.
                    isAdd = false;
                    break;
            }
            if (isAdd) {
                layout.addView(res);
            }
        }
    }

    /**
     * 重启广告条轮播
     */
    @Override
    public void onResume() {
        super.onResume();
        // Turns auto-scroll back on when the page returns to the foreground, paired with onPause
        // so it runs only while visible.
        if (mGymsHeaderLayoutAutoScrollPhoto != null) {
            mGymsHeaderLayoutAutoScrollPhoto.setAutoScroll(true);
        }
    }

    /**
     * 停止广告条轮播
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mGymsHeaderLayoutAutoScrollPhoto != null) {
            // Stops the carousel timer while the page is not in the foreground.
            mGymsHeaderLayoutAutoScrollPhoto.setAutoScroll(false);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.custom_title_bar_left_icon, R.id.custom_title_bar_right_ext_icon, R.id.custom_title_bar_right_icon})
    public void OnClickView(View v) {
        // Title bar clicks bound through ButterKnife: back, follow and share.
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.custom_title_bar_right_ext_icon://关注收藏
                // Offline taps on follow or share do nothing and show no message.
                if (NetworkUtil.isNetworkConnected(this)) {
                    //未登录
                    if (!LoginUtils.sharedLogin().isLogined()) {
                        // A logged-out user is sent to log in; onActivityResult finishes the
                        // follow after a successful login.
                        UIHelper.startLoginActivityForResult(GymsDetailsActivity.this, AppConfig.REQUEST_CODE_LOGIN);
                    } else {
                        setStadiumAttention();
                    }
                }
                break;
            case R.id.custom_title_bar_right_icon://分享
                if (NetworkUtil.isNetworkConnected(this)) {
                    // Sharing opens the dialog only when online; the chosen button is then handled
                    // in onClick.
                    showShareDialog();
                }
                break;
        }
    }


}
