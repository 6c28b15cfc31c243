/*
 * Shows one club activity. The activity id comes from the intent extras, a detail request fetches
 * the record, and the parsed response in detailModel fills the carousel, the text rows and the
 * bottom bar. The content area and bottom bar stay invisible until a parsed response arrives, so a
 * failed request leaves only the title bar on screen. Booking and calling both go through the
 * single onClick. A successful booking posts a notification for other observers and closes the
 * activity. Carousel auto-scrolling follows the resume and stop lifecycle.
 */
package cn.allenex.android.sports.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.beans.ActiveDetailInfoBean;
import cn.allenex.android.sports.beans.ActiveDetailModel;
import cn.allenex.android.sports.beans.HomeCarouselBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.IndexFApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.ShapeDiamond;
import cn.allenex.android.sports.views.autopager.AdViewPagerLayout;
import cn.allenex.android.sports.views.autopager.BasePagerItem;
import cn.allenex.android.sports.views.autopager.IndexPagerItem;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ClubActiveDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.custom_title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.activedetail_content)
    ScrollView svContent;
    @BindView(R.id.llbottom)
    LinearLayout llBottomBtn;
    @BindView(R.id.clubactive_detail_autoscrollviewpager)
    AdViewPagerLayout autoScrollViewPager;
    @BindView(R.id.clubactive_detail_tv_project)
    TextView tvTitle;
    @BindView(R.id.clubactive_detail_tv_classtime)
    TextView tvTime;
    @BindView(R.id.clubactive_detail_tv_classstatus)
    TextView tvStatus;
    @BindView(R.id.clubactive_detail_tv_number_tips)
    TextView tvNumberTips;
    @BindView(R.id.clubactive_detail_tv_number)
    TextView tvCurNubmer;
    @BindView(R.id.clubactive_detail_tv_number_total)
    TextView tvTotalNumber;
    @BindView(R.id.view_diamond)
    ShapeDiamond diamond;
    @BindView(R.id.clubactive_detail_classinfo_tips)
    TextView tvClassInfoTips;
    @BindView(R.id.clubactive_detail_classinfo)
    TextView tvClassInfo;
    @BindView(R.id.view_underline_classinfo)
    View underLineClassInfo;
    @BindView(R.id.clubactive_detail_stadiuminfo_tips)
    TextView tvStadiumInfoTips;
    @BindView(R.id.clubactive_detail_tv_stadium_name)
    TextView tvStadiumName;
    @BindView(R.id.view_underline_stadium)
    View underlineStadium;
    @BindView(R.id.clubactive_detail_tv_stadiumaddress)
    TextView tvStadiumAddress;
    @BindView(R.id.clubactive_detail_tv_opentime)
    TextView tvStadiumOpen;
    @BindView(R.id.clubactive_detail_tv_booking)
    TextView tvBook;
    @BindView(R.id.clubactive_detail_ll_call)
    LinearLayout llCall;
    String title;
    /**
     * Activity id taken from the intent extra "id". requestData and applyTo both send it, and an
     * empty value makes requestData do nothing.
     */
    String activeID;
    /**
     * Parsed detail response. It is null until the first successful load, and setData and the call
     * branch of onClick read it.
     */
    ActiveDetailModel detailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_club_active_detail);
        // requestData runs right after the layout is set and depends on activeID already being
        // filled by initView. If activeID is still empty, no request is sent.
        requestData();
    }

    @Override
    public void initView() {
        // getExtras() is dereferenced directly, so the launcher must pass a bundle.
        // ClubActiviesActivity supplies both "id" and "title".
        activeID = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        // Kept hidden until setData receives a parsed model. INVISIBLE rather than GONE keeps
        // their space in the layout.
        svContent.setVisibility(View.INVISIBLE);
        llBottomBtn.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) autoScrollViewPager.getLayoutParams();
        // Pager height is half of the first value from Utility.initScreenSize, e.g. 1080 gives
        // 540. The cast assumes the pager's parent is a RelativeLayout.
        layoutParams.height = Utility.initScreenSize(this)[0] / 2;
        autoScrollViewPager.setLayoutParams(layoutParams);
        autoScrollViewPager.setRecycling();
        autoScrollViewPager.setAutoScrollTime(2000);
        autoScrollViewPager.setIndicatorRes(R.drawable.auto_scroll_indicator_selector);
        autoScrollViewPager.setIndicatorGravity(Gravity.CENTER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers unbound view fields. Scrolling restarts on every resume and is
        // switched off again in onStop.
        if (autoScrollViewPager != null)
            autoScrollViewPager.setAutoScroll(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (autoScrollViewPager != null)
            autoScrollViewPager.setAutoScroll(false);
    }

    public void requestData() {
        if (!TextUtils.isEmpty(activeID)) {
            // The dialog is final so the callback can reach it. onDone dismisses it first, whether
            // or not the request succeeded.
            final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
            dialog.show();
            IndexFApi.loadActiveDetail(activeID, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean success, int statusCode, String msg, KJSONObject jsonObject) {
                    dialog.dismiss();
                    // Parsing and rendering happen only with a success flag and a non-null body.
                    // On failure nothing is rendered and no message is toasted, unlike applyTo.
                    if (success && jsonObject != null) {
                        detailModel = (ActiveDetailModel) GsonUtils.fromJsontoBean(jsonObject.toString(), ActiveDetailModel.class);
                        setData();
                    }
                }
            });
        }
    }

    public void setData() {
        if (detailModel != null) {
            svContent.setVisibility(View.VISIBLE);
            llBottomBtn.setVisibility(View.VISIBLE);
            // Carousel items are rebuilt from the swiper list on each call. A null swiper passes
            // an empty list to notifyAdapter.
            List<BasePagerItem> adList = new ArrayList<>();
            if (detailModel.getSwiper() != null) {
                for (HomeCarouselBean item : detailModel.getSwiper()) {
                    adList.add(new IndexPagerItem(item));
                }
            }
            autoScrollViewPager.notifyAdapter(adList);
            // Each block below follows one rule: an empty field hides its view, and a non-empty
            // one shows the view and sets its text. This lets a second render both hide and
            // re-show rows.
            ActiveDetailInfoBean infoBean = detailModel.getRecord();
            //主题
            if (TextUtils.isEmpty(infoBean.getTitle()))
                tvTitle.setVisibility(View.GONE);
            else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(infoBean.getTitle());
            }
            //时间
            if (TextUtils.isEmpty(infoBean.getTime()))
                tvTime.setVisibility(View.GONE);
            else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(infoBean.getTime());
            }
            //活动状态
            if (TextUtils.isEmpty(infoBean.getStatus_raw()))
                tvStatus.setVisibility(View.GONE);
            else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(infoBean.getStatus_raw());
            }
            //人数
            if (TextUtils.isEmpty(infoBean.getSpecial_people_limit())) {
                // Without special limit text, the count shows as used and "/limit", defaulting to
                // "0" and "/0". For example, used "3" and limit "20" render "3" and "/20". With
                // special text, only the tips label changes and the count views keep whatever text
                // they already had.
                if (TextUtils.isEmpty(infoBean.getPeople_used()))
                    tvCurNubmer.setText("0");
                else
                    tvCurNubmer.setText(infoBean.getPeople_used());
                if (TextUtils.isEmpty(infoBean.getPeople_limit()))
                    tvTotalNumber.setText("/0");
                else
                    tvTotalNumber.setText("/" + infoBean.getPeople_limit());
            } else tvNumberTips.setText(infoBean.getSpecial_people_limit());

            //课程简介
            if (TextUtils.isEmpty(infoBean.getDesc())) {
                // An empty description hides the whole intro section together: label, body,
                // diamond marker and underline.
                tvClassInfoTips.setVisibility(View.GONE);
                tvClassInfo.setVisibility(View.GONE);
                diamond.setVisibility(View.GONE);
                underLineClassInfo.setVisibility(View.GONE);
            } else {
                tvClassInfoTips.setVisibility(View.VISIBLE);
                tvClassInfo.setVisibility(View.VISIBLE);
                diamond.setVisibility(View.VISIBLE);
                underLineClassInfo.setVisibility(View.VISIBLE);
                tvClassInfo.setText(infoBean.getDesc());
                // The section label comes from desc_title and is set only when a description
                // exists.
                tvClassInfoTips.setText(infoBean.getDesc_title());
            }
            //场馆信息
            if (TextUtils.isEmpty(infoBean.getGym_title())) {
                tvStadiumInfoTips.setVisibility(View.GONE);
                underlineStadium.setVisibility(View.GONE);
            } else {
                tvStadiumInfoTips.setVisibility(View.VISIBLE);
                underlineStadium.setVisibility(View.VISIBLE);
                tvStadiumInfoTips.setText(infoBean.getGym_title());
            }
            //场馆名称
            if (TextUtils.isEmpty(infoBean.getGym_name()))
                tvStadiumName.setVisibility(View.GONE);
            else {
                tvStadiumName.setVisibility(View.VISIBLE);
                tvStadiumName.setText(infoBean.getGym_name());
            }
            //场馆地址
            if (TextUtils.isEmpty(infoBean.getGym_address()))
                tvStadiumAddress.setVisibility(View.GONE);
            else {
                tvStadiumAddress.setVisibility(View.VISIBLE);
                tvStadiumAddress.setText(infoBean.getGym_address());
            }
            //每天开放时间
            if (TextUtils.isEmpty(infoBean.getGym_ext()))
                tvStadiumOpen.setVisibility(View.GONE);
            else {
                tvStadiumOpen.setVisibility(View.VISIBLE);
                tvStadiumOpen.setText(infoBean.getGym_ext());
            }
            //预定
            tvBook.setText(detailModel.getBooking_title());
            // Bookable state controls both the colour and the listener. With a null listener, the
            // booking case in onClick cannot be reached from this view.
            if (detailModel.isBooking_can()) {
                tvBook.setBackgroundColor(getResources().getColor(R.color.project_theme_color));
                tvBook.setOnClickListener(this);
            } else {
                tvBook.setBackgroundColor(getResources().getColor(R.color.gray_line));
                tvBook.setOnClickListener(null);
            }
            //联系信息
            if (TextUtils.isEmpty(detailModel.getContact_number()))
                llCall.setVisibility(View.GONE);
            else {
                tvCall.setText(detailModel.getContact_title());
                llCall.setVisibility(View.VISIBLE);
            }
        }
    }

    @BindView(R.id.clubactive_detail_tv_call)
    TextView tvCall;

    @Override
    public void initEvent() {
        titleBarLayout.getLeftIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The call row's listener is set once here. Whether it can be tapped depends on the
        // visibility set in setData.
        llCall.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The booking text and the call row share this listener and are told apart by view id.
        switch (view.getId()) {
            case R.id.clubactive_detail_tv_booking:
                applyTo();
                break;
            case R.id.clubactive_detail_ll_call:
                Prompt.showCallPhone(this, detailModel.getContact_number());
                break;
        }
    }

    public void applyTo() {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
        dialog.show();
        // Submits the booking for activeID. The loading dialog is dismissed first in either
        // outcome.
        IndexFApi.ApplyToActive(activeID, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int statusCode, String msg, KJSONObject jsonObject) {
                dialog.dismiss();
                if (success && jsonObject != null) {
                    // On success, the server's "msg" is toasted and NOTIFICATION_BOOK_SUCCESS is
                    // posted through the default KNotificationCenter. The screen then closes. On
                    // failure, the delegate's msg is shown and the screen stays open.
                    ToastUtil.showShort(ClubActiveDetailActivity.this, jsonObject.getString("msg"));
                    KNotificationCenter.defaultCenter().postNotification(UIHelper.NOTIFICATION_BOOK_SUCCESS);
                    finish();
                } else
                    ToastUtil.showShort(ClubActiveDetailActivity.this, msg);
            }
        });
    }
}
