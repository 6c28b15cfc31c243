/*
 * Builds a product's graphic-detail page from the serialized "product" argument: an auto-scrolling
 * image carousel, name, subtitle and price text, a swimming-times-card section laid out from
 * graphic entries, a collapsible list of price packages and a web view for the product URL.
 * onAttach stores the product and its graphic entries and casts the host to the price callback.
 * initData then fills every view and creates the footer views and adapter that initEvent's
 * listeners use, so initData has to run before initEvent. getMaxPriceAndWidth must run before the
 * adapter is built, because the price-column widths come from max_coupon and max_price. onResume
 * and onPause start and stop the carousel's auto-scroll.
 */
package cn.allenex.android.sports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.allenex.android.sports.BaseFragment;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.ProductPriceListAdapter;
import cn.allenex.android.sports.bean.product.GraphicEntity;
import cn.allenex.android.sports.bean.product.InfoChildEntity;
import cn.allenex.android.sports.bean.product.PricesEntity;
import cn.allenex.android.sports.bean.product.ProductDetailsEntity;
import cn.allenex.android.sports.beans.HomeCarouselBean;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.views.MyNoScrollListView;
import cn.allenex.android.sports.views.autopager.AdViewPagerLayout;
import cn.allenex.android.sports.views.autopager.BasePagerItem;
import cn.allenex.android.sports.views.autopager.IndexPagerItem;
import cn.allenex.android.sports.widget.CustomWebView;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文详情
 */
public class GraphicDetailsFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach; it receives the price_id of each package the user taps.
     */
    private NotificationClassesCallBack mNotificationClassedCallBack;

    /**
     * Implemented by the host activity so the fragment can report which price package was chosen.
     */
    public interface NotificationClassesCallBack {
        void notificationPrice(String priceId);
    }

    @BindView(R.id.gyms_header_layout_auto_scroll_photo)
    AdViewPagerLayout mGymsHeaderLayoutAutoScrollPhoto;
    @BindView(R.id.product_details_tv_name)
    TextView mProductDetailsTvName;
    @BindView(R.id.product_details_tv_title)
    TextView mProductDetailsTvTitle;
    @BindView(R.id.product_details_tv_price)
    TextView mProductDetailsTvPrice;
    @BindView(R.id.product_details_tv_original_price)
    TextView mProductDetailsTvOriginalPrice;
    @BindView(R.id.product_details_list_classes_container)
    MyNoScrollListView mProductDetailsListClassesContainer;
    @BindView(R.id.product_details_web_view_container)
    CustomWebView mProductDetailsWebViewContainer;

    @BindView(R.id.iv_times_card_image_1)
    ImageView vIvCardImage_1;
    @BindView(R.id.layout_times_card_des_1)
    LinearLayout vLayoutDes_1;

    @BindView(R.id.iv_times_card_image_2)
    ImageView vIvCardImage_2;
    @BindView(R.id.layout_times_card_des_2)
    LinearLayout vLayoutDes_2;

    @BindView(R.id.iv_times_card_image_3)
    ImageView vIvCardImage_3;
    @BindView(R.id.iv_times_card_image_4)
    ImageView vIvCardImage_4;
    @BindView(R.id.iv_times_card_image_5)
    ImageView vIvCardImage_5;
    @BindView(R.id.layout_times_card_des_3)
    LinearLayout vLayoutDes_3;

    @BindView(R.id.tv_fitness_swimming_times_card_title)
    TextView vTxtSwimmingCardTitle;
    @BindView(R.id.product_details_swimming_times_card_content_layout)
    RelativeLayout vProductDetailsSwimmingTimesCardContentLayout;
    @BindView(R.id.layout_swimming_times_graphic_container)
    RelativeLayout vLayoutSwimmingTimesGraphicContainer;

    /**
     * Replaced in onAttach by the "product" argument, so it is null if that argument is absent.
     */
    private ProductDetailsEntity mProductDetails = new ProductDetailsEntity();
    private ImageView mProductDetailsFootIvDown;
    private TextView mProductDetailsClassesTvPrompt;
    private RelativeLayout mProductDetailsClassesMoreItem;
    private ProductPriceListAdapter myAdapter;
    /**
     * Backing list handed to the adapter; item clicks flip each entry's checked flag in place.
     */
    private List<PricesEntity> mListPrice = new ArrayList<>();
    /**
     * Scratch list reused by getMaxPriceAndWidth, first for price_show values and then for
     * original_price values.
     */
    private List<String> mListMaxPrice = new ArrayList<>();
    /**
     * Longest price_show and original_price strings. getTextViewWidth turns them into column
     * widths; they stay null when there are no packages, and a null string measures as width 0.
     */
    private String max_coupon, max_price;
    private List<HomeCarouselBean> mListImage = new ArrayList<>();
    private List<GraphicEntity> mListGraphic = new ArrayList<>();//泳次卡图文详情
    /**
     * The eight swimming-card views in layout order; entry i of mListGraphic fills view i.
     */
    private List<View> mListView = new ArrayList<>();//泳次卡排版

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_product_details_graphic, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // NotificationClassesCallBack.
        mNotificationClassedCallBack = (NotificationClassesCallBack) context;
        // getArguments() must be non-null here, and the bundle is expected to carry the product
        // under "product".
        mProductDetails = (ProductDetailsEntity) getArguments().getSerializable("product");
        // Cleared first so a second attach does not add the graphic entries twice.
        mListGraphic.clear();
        if (mProductDetails != null) {
            mListGraphic.addAll(mProductDetails.getGraphic());
        }
    }

    /**
     * 初始化RelativeLayoutParam
     *
     * @param view 目标View
     * @param v    宽、高、上/右/左边距、BELOW锚点id、对齐规则、内边距（左、上、右、下）
     */
    public void setLayoutParams(View view, int... v) {
        // v must hold at least eleven values in the order the Javadoc gives; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = v[0];
        params.height = v[1];
        params.topMargin = v[2];
        params.rightMargin = v[3];
        params.leftMargin = v[4];
        // Zero means "no anchor", which is safe because generated view ids are non-zero.
        if (v[5] != 0) {
            params.addRule(RelativeLayout.BELOW, v[5]);
        }
        // Zero means "no extra rule", so RelativeLayout.LEFT_OF, whose value is 0, cannot be
        // requested through this slot.
        if (v[6] != 0) {
            params.addRule(v[6]);
        }
        view.setLayoutParams(params);
        // v[7]..v[10] are applied as left, top, right, bottom padding.
        view.setPadding(v[7], v[8], v[9], v[10]);
    }

    /**
     * 泳次卡
     */
    public void initSwimmingTimesCard() {
        int dp5 = DensityUtil.dp2px(getActivity(), 5);
        int dp20 = DensityUtil.dp2px(getActivity(), 20);
        int dp15 = DensityUtil.dp2px(getActivity(), 15);
        int dp30 = DensityUtil.dp2px(getActivity(), 30);
        int dp120 = DensityUtil.dp2px(getActivity(), 120);
        int dp150 = DensityUtil.dp2px(getActivity(), 150);
        // Card width is two-thirds of the screen width after 20dp margins on both sides, and the
        // height is two-thirds of that width. Example: a 1080px screen at density 3 gives dp20=60,
        // so card_w=(1080-120)*2/3=640 and card_h=426.
        int card_w = (AppConfig.initScreenSize(getContext())[0] - dp20 * 2) * 2 / 3;
        int screen_w = AppConfig.initScreenSize(getContext())[0];
        int card_h = card_w * 2 / 3;
        // Cleared so that repeated calls still give exactly eight views in the index order the
        // graphic entries map onto.
        mListView.clear();
        mListView.add(vIvCardImage_1);
        // First image sits at the top right, 30dp down and 20dp in from the right edge.
        setLayoutParams(vIvCardImage_1, card_w, card_h, dp30, dp20, 0, 0, RelativeLayout.ALIGN_PARENT_RIGHT, 0, 0, 0, 0);
        mListView.add(vLayoutDes_1);
        // First description has no BELOW anchor; only its 120dp top margin and 15dp left margin
        // place it.
        setLayoutParams(vLayoutDes_1, card_w, ViewGroup.LayoutParams.WRAP_CONTENT, dp120, 0, dp15, 0, 0, 0, dp30, 0, dp20);
        mListView.add(vIvCardImage_2);
        // Second image spans the full screen width at two-thirds of that width in height, placed
        // below the first description.
        setLayoutParams(vIvCardImage_2, screen_w, screen_w * 2 / 3, dp20, 0, 0, R.id.layout_times_card_des_1, 0, 0, 0, 0, 0);
        mListView.add(vLayoutDes_2);
        setLayoutParams(vLayoutDes_2, card_w, ViewGroup.LayoutParams.WRAP_CONTENT, dp20, dp15, 0, R.id.iv_times_card_image_2, RelativeLayout.ALIGN_PARENT_RIGHT, 0, dp30, 0, dp20);
        mListView.add(vIvCardImage_3);
        // Images 3 to 5 stack on the left, each BELOW the previous one: 150dp under image 2, then
        // 5dp gaps.
        setLayoutParams(vIvCardImage_3, card_w, card_h, dp150, 0, dp20, R.id.iv_times_card_image_2, RelativeLayout.ALIGN_PARENT_LEFT, 0, 0, 0, 0);
        mListView.add(vIvCardImage_4);
        setLayoutParams(vIvCardImage_4, card_w, card_h, dp5, 0, dp20, R.id.iv_times_card_image_3, RelativeLayout.ALIGN_PARENT_LEFT, 0, 0, 0, 0);
        mListView.add(vIvCardImage_5);
        setLayoutParams(vIvCardImage_5, card_w, card_h, dp5, 0, dp20, R.id.iv_times_card_image_4, RelativeLayout.ALIGN_PARENT_LEFT, 0, 0, 0, 0);
        mListView.add(vLayoutDes_3);
        // Last description is full width below image 5.
        setLayoutParams(vLayoutDes_3, screen_w, ViewGroup.LayoutParams.WRAP_CONTENT, dp20, dp15, dp15, R.id.iv_times_card_image_5, 0, 0, dp30, 0, dp20);
        //配置泳次卡
        if (mListGraphic.size() > 0) {
            // Uses mProductDetails directly; a non-empty mListGraphic means it was non-null in
            // onAttach.
            vTxtSwimmingCardTitle.setText(mProductDetails.getGraphic_title());
            for (int i = 0; i < mListGraphic.size(); i++) {
                View view = mListView.get(i);
                if (view instanceof ImageView) {
                    //加载图片
                    ImageGlideUtil.getInstance().load(((ImageView) view), mListGraphic.get(i).getContent().get(0), R.mipmap.lemon_big_default);
                } else if (view instanceof LinearLayout) {
                    AppConfig.setShadow(getActivity(), view);
                    // The layout is expected to place the description TextView as the
                    // LinearLayout's second child.
                    TextView vTxtContent = (TextView) ((LinearLayout) view).getChildAt(1);
                    //处理描述
                    StringBuilder s = new StringBuilder();
                    for (int j = 0; j < mListGraphic.get(i).getContent().size(); j++) {
                        // Each content string is followed by a newline, so ["a","b"] becomes
                        // "a\nb\n".
                        s.append(String.format("%s\n", mListGraphic.get(i).getContent().get(j)));
                    }
                    vTxtContent.setText(s.toString());
                }
            }

            vProductDetailsSwimmingTimesCardContentLayout.setVisibility(View.VISIBLE);
            //如果数据太少，把空余的View隐藏
            if (mListGraphic.size() < mListView.size()) {
                for (int i = mListGraphic.size(); i < mListView.size(); i++) {
                    mListView.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            vProductDetailsSwimmingTimesCardContentLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {

        initSwimmingTimesCard();
        //设置自动轮播图片
        mGymsHeaderLayoutAutoScrollPhoto.setAutoScrollTime(5000);
        mGymsHeaderLayoutAutoScrollPhoto.setRecycling();
        mGymsHeaderLayoutAutoScrollPhoto.setIndicatorRes(R.drawable.auto_scroll_indicator_selector);
        mGymsHeaderLayoutAutoScrollPhoto.setIndicatorGravity(Gravity.CENTER);
        //场馆详情课程集团列表尾布局
        View gymsDetailsClassesGroupFooterView = View.inflate(getActivity(), R.layout.layout_gyms_details_list_footer, null);
        mProductDetailsFootIvDown = (ImageView) UIHelper.getView(gymsDetailsClassesGroupFooterView, R.id.gyms_details_list_iv_indicator);
        mProductDetailsClassesTvPrompt = (TextView) UIHelper.getView(gymsDetailsClassesGroupFooterView, R.id.gyms_details_list_footer_text);
        // The footer fields are assigned here, so initEvent's listener on
        // mProductDetailsClassesMoreItem depends on initData having run.
        mProductDetailsClassesTvPrompt.setText(getString(R.string.text_more_classes_group));
        mProductDetailsClassesMoreItem = (RelativeLayout) UIHelper.getView(gymsDetailsClassesGroupFooterView, R.id.gyms_details_list_layout_more_item);

        //自动轮播传值
        mListImage.clear();
        // getImage() must return a non-null list; each image string is wrapped in a
        // HomeCarouselBean and then in an IndexPagerItem.
        for (int i = 0; i < mProductDetails.getImage().size(); i++) {
            HomeCarouselBean homeCarouselBean = new HomeCarouselBean();
            homeCarouselBean.setImg(mProductDetails.getImage().get(i));
            mListImage.add(homeCarouselBean);
        }
        List<BasePagerItem> pagerItems = new ArrayList<>();
        for (HomeCarouselBean model : mListImage) {
            pagerItems.add(new IndexPagerItem(model));
        }
        mGymsHeaderLayoutAutoScrollPhoto.notifyAdapter(pagerItems);
        // The carousel is half as tall as the screen is wide, e.g. 540px on a 1080px-wide screen.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.initScreenSize(getContext())[0] / 2);
        mGymsHeaderLayoutAutoScrollPhoto.setLayoutParams(linearParams);
        //初始化课程详情相应view
        initStadiumDetailsView();
        //加载webView
        if (!TextUtils.isEmpty(mProductDetails.getUrl()))
            mProductDetailsWebViewContainer.loadUrl(mProductDetails.getUrl());
        //加原价
        if (!TextUtils.isEmpty(mProductDetails.getOriginal_price()) && !mProductDetails.getOriginal_price().equals("0")) {
            String original_price = mProductDetails.getOriginal_price();
            SpannableString sp = new SpannableString(original_price);
            sp.setSpan(new StrikethroughSpan(), 0, original_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mProductDetailsTvOriginalPrice.setText(sp);
        }
        //获取 套餐选择 最长的布局 长度
        getMaxPriceAndWidth(mProductDetails);
        if (mProductDetails.getPrices() == null) {
            mProductDetailsListClassesContainer.setVisibility(View.GONE);
        } else {
            mProductDetailsListClassesContainer.setVisibility(View.VISIBLE);
            mListPrice.clear();
            mListPrice.addAll(mProductDetails.getPrices());
            // More than three packages adds the expand/collapse footer; initEvent treats an
            // adapter count of exactly 3 as the collapsed state.
            if (mListPrice.size() > 3) {
                mProductDetailsListClassesContainer.addFooterView(gymsDetailsClassesGroupFooterView);
                mProductDetailsFootIvDown.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.huijiantou));
            }

            //初始化选择课程集团Adapter
            myAdapter = new ProductPriceListAdapter(getActivity(), mListPrice, getTextViewWidth(max_coupon), getTextViewWidth(max_price));
            mProductDetailsListClassesContainer.setAdapter(myAdapter);
        }
        //有套餐时隐藏单独的价格
        if (mListPrice != null && mListPrice.size() > 0) {
            //设置 价格隐藏
            mProductDetailsTvPrice.setVisibility(View.GONE);
            mProductDetailsTvOriginalPrice.setVisibility(View.GONE);
        } else {
            //设置 价格显示
            mProductDetailsTvPrice.setVisibility(View.VISIBLE);
            mProductDetailsTvOriginalPrice.setVisibility(View.VISIBLE);
        }

    }

    private void init() {
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings settings = mProductDetailsWebViewContainer.getSettings();
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setAllowFileAccess(false); // 禁止访问文件
        settings.setJavaScriptEnabled(true); // 设置支持JavaScript交互脚本
        settings.setBuiltInZoomControls(false); // 不使用内置缩放控件
        settings.setDomStorageEnabled(true);//是否开启本地DOM存储
        settings.setDefaultTextEncodingName("utf-8");
        mProductDetailsWebViewContainer.setWebChromeClient(new WebChromeClient()); // 设置WebChromeClient对象
    }

    /**
     * webView监听事件
     */

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * 获取价格文本显示所需的宽度
     *
     * @param str 价格
     * @return 测量出的宽度，价格为空或为"0"时返回0
     */
    public int getTextViewWidth(String str) {
        // Measures the width, in pixels, of the formatted price plus "元" using a throwaway
        // TextView's default text style; nothing is attached to the screen.
        int width = 0;
        TextView textView = new TextView(getActivity());
        if (!TextUtils.isEmpty(str) && !str.equals("0")) {
            textView.setText(AppConfig.formatProductPrice(str) + "元");
            // UNSPECIFIED specs let the TextView report its natural single-line width with no
            // parent limit.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(w, h);
            width = textView.getMeasuredWidth();
        }
        return width;
    }

    /**
     * 获取 套餐选择 最长的布局 长度
     *
     * @param mEntity 商品详情
     */
    public void getMaxPriceAndWidth(ProductDetailsEntity mEntity) {
        // An early return leaves max_coupon and max_price with whatever values they held before,
        // which is null on the first call.
        if (mEntity.getPrices() == null || mEntity.getPrices().size() == 0) {
            return;
        }
        mListMaxPrice.clear();
        //获取平销价
        for (int i = 0; i < mEntity.getPrices().size(); i++) {
            // Empty price_show values are skipped, so they never win the comparison.
            if (!TextUtils.isEmpty(mEntity.getPrices().get(i).getPrice_show())) {
                mListMaxPrice.add(mEntity.getPrices().get(i).getPrice_show());
            }
        }
        // Keeps the string whose formatted form is longest; the strict less-than means ties keep
        // the earlier one. Example: formatted lengths 2, 4, 4 select the second entry.
        if (mListMaxPrice.size() > 1) {
            max_coupon = mListMaxPrice.get(0);
            for (int j = 1; j < mListMaxPrice.size(); j++) {
                if (!TextUtils.isEmpty(mListMaxPrice.get(j))) {
                    if (AppConfig.formatProductPrice(max_coupon).length() < AppConfig.formatProductPrice(mListMaxPrice.get(j)).length()) {
                        max_coupon = mListMaxPrice.get(j);
                    }
                }
            }
        }
        // A single candidate is taken directly; with none, max_coupon keeps its previous value.
        if (mListMaxPrice.size() == 1) {
            max_coupon = mListMaxPrice.get(0);
        }
        //获取划线价
        mListMaxPrice.clear();
        for (int i = 0; i < mEntity.getPrices().size(); i++) {
            if (!TextUtils.isEmpty(mEntity.getPrices().get(i).getOriginal_price())) {
                mListMaxPrice.add(mEntity.getPrices().get(i).getOriginal_price());
            }
        }
        if (mListMaxPrice.size() > 1) {
            max_price = mListMaxPrice.get(0);
            for (int j = 1; j < mListMaxPrice.size(); j++) {
                if (!TextUtils.isEmpty(mListMaxPrice.get(j))) {
                    if (AppConfig.formatProductPrice(max_price).length() < AppConfig.formatProductPrice(mListMaxPrice.get(j)).length()) {
                        max_price = mListMaxPrice.get(j);
                    }
                }
            }
        }
        if (mListMaxPrice.size() == 1) {
            max_price = mListMaxPrice.get(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the carousel view not yet being bound.
        if (mGymsHeaderLayoutAutoScrollPhoto != null) {
            mGymsHeaderLayoutAutoScrollPhoto.setAutoScroll(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGymsHeaderLayoutAutoScrollPhoto != null) {
            mGymsHeaderLayoutAutoScrollPhoto.setAutoScroll(false);
        }
    }

    /**
     * Initialize view according to data
     * 根据数据，初始化相应的View
     */
    private void initStadiumDetailsView() {

        // Empty name and price are written as "" so old text does not remain; an empty subtitle
        // also hides its view.
        if (mProductDetails != null) {
            //设置课程名称
            if (!TextUtils.isEmpty(mProductDetails.getName())) {
                mProductDetailsTvName.setText(mProductDetails.getName());
            } else {
                mProductDetailsTvName.setText("");
            }
            //设置副标题
            if (!TextUtils.isEmpty(mProductDetails.getSubtitle())) {
                mProductDetailsTvTitle.setText(mProductDetails.getSubtitle());
                mProductDetailsTvTitle.setVisibility(View.VISIBLE);
            } else {
                mProductDetailsTvTitle.setText("");
                mProductDetailsTvTitle.setVisibility(View.GONE);
            }
            //设置价格
            if (!TextUtils.isEmpty(mProductDetails.getPrice())) {
                mProductDetailsTvPrice.setText(mProductDetails.getPrice());
            } else {
                mProductDetailsTvPrice.setText("");
            }
            // getInfo() must be non-null; only its content list is checked for null.
            if (mProductDetails.getInfo().getContent() != null && mProductDetails.getInfo().getContent().size() > 0) {
                for (int i = 0; i < mProductDetails.getInfo().getContent().size(); i++) {
                    //底部字体
                    LinearLayout bottom = new LinearLayout(getActivity());
                    bottom.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutParams.setMargins(0, DensityUtil.dp2px(getActivity(), 5),
                            0, 0);
                    bottom.setLayoutParams(linearLayoutParams);

                    // Pass 0 writes the entry's name followed by ": ", and pass 1 writes its
                    // value.
                    for (int j = 0; j < 2; j++) {
                        final TextView bottomText = new TextView(getActivity());
                        bottomText.setTextColor(getResources().getColor(R.color.text_gray));
                        bottomText.setTextSize(13);
                        if (j == 0) {
                            bottomText.setText(mProductDetails.getInfo().getContent().get(i).getName() + ": ");
                        } else {
                            bottomText.setText(mProductDetails.getInfo().getContent().get(i).getValue());
                        }
                        bottom.addView(bottomText);
                    }
                }
            }
        }
    }


    /**
     * 初始化一些点击事件
     */
    @Override
    public void initEvent() {
        //更多课程集团
        mProductDetailsClassesMoreItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A count of exactly 3 means collapsed: it expands to every package and flips the
                // arrow 180°. Any other count collapses back to 3. Example with 5 packages: 3
                // becomes 5 with prompt "收起", and the next tap returns to 3.
                if (myAdapter.getCount() == 3) {
                    myAdapter.addItemNum(mListPrice.size());
                    mProductDetailsFootIvDown.setImageDrawable(getResources().getDrawable(R.mipmap.huijiantou));
                    mProductDetailsFootIvDown.setRotation(180);
                    mProductDetailsClassesTvPrompt.setText("收起");
                    myAdapter.notifyDataSetChanged();
                } else {
                    myAdapter.addItemNum(3);
                    mProductDetailsFootIvDown.setImageDrawable(getResources().getDrawable(R.mipmap.huijiantou));
                    mProductDetailsFootIvDown.setRotation(0);
                    mProductDetailsClassesTvPrompt.setText("更多课程组合");
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
        //列表单击事件
        mProductDetailsListClassesContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: only the tapped position is checked, the host is told its
                // price_id, and all other entries are unchecked before the list redraws.
                for (int i = 0; i < mListPrice.size(); i++) {
                    if (position == i) {
                        mListPrice.get(i).setChecked(true);
                        //通知价格
                        mNotificationClassedCallBack.notificationPrice(mListPrice.get(i).getPrice_id());
                    } else {
                        mListPrice.get(i).setChecked(false);
                    }
                }
                myAdapter.notifyDataSetChanged();
            }
        });
    }

}
