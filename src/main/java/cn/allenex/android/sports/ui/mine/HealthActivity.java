/*
 * Builds a health home screen. initView reads a target id and label from the launching intent,
 * hides the scroll content and calls requestData. requestData fetches the page for that id and, on
 * success, parses it into mHealthEntity and calls inflaterView. inflaterView fills the user
 * header, then shows or hides the record, recommendation and coupon sections, filling each through
 * inflaterRecord, inflaterProduct or inflaterCouponTicket, which rely on the null and size checks
 * made there. Coupons are claimed after a confirmation dialog, recommendation rows open a detail
 * screen chosen by type, and a refresh result from the base-data screen reloads the page.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.health.DataEntity;
import cn.allenex.android.sports.bean.health.HealthEntity;
import cn.allenex.android.sports.bean.health.RecommendsEntity;
import cn.allenex.android.sports.dialog.CustomDialogUtils;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.HealthApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.CustomWebViewActivity;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.find.GymsDetailsActivity;
import cn.allenex.android.sports.ui.find.ProductDetailsActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.Prompt;

import java.util.List;

/**
 * 健身首页
 *
 */
public class HealthActivity extends BaseActivity {

    @BindView(R.id.health_iv_headpic)
    ImageView mIvHeadPic;
    @BindView(R.id.health_txt_nickname)
    TextView mTxtNickname;
    @BindView(R.id.health_txt_goal)
    TextView mTxtGoal;
    @BindView(R.id.health_txt_bmi)
    TextView mTxtBmi;
    @BindView(R.id.health_txt_bmi_type)
    TextView mTxtBmiType;
    @BindView(R.id.health_iv_bmi_more)
    ImageView mIvBmiMore;
    @BindView(R.id.health_btn_personal)
    Button mBtnPersonal;
    @BindView(R.id.health_btn_physical_measure)
    Button mBtnPhysicalMeasure;
    @BindView(R.id.health_btn_body_measure)
    Button mBtnBodyMeasure;
    @BindView(R.id.health_txt_record_more)
    TextView mTxtRecordMore;
    @BindView(R.id.health_txt_record)
    TextView mTxtRecord;
    @BindView(R.id.layout_record)
    LinearLayout mLayoutRecord;
    @BindView(R.id.health_layout_recommend_product)
    LinearLayout mLayoutRecommendProduct;
    @BindView(R.id.health_coupon_layout)
    LinearLayout mLayoutCoupon;
    @BindView(R.id.health_scroll_layout)
    ScrollView mScrollLayout;
    @BindView(R.id.health_layout_record_container)
    RelativeLayout mRecordContainer;
    @BindView(R.id.health_layout_recommend_container)
    LinearLayout mRecommendContainer;
    @BindView(R.id.layout_coupon_ticket_inflater)
    LinearLayout mInflaterCouponTicketLayout;

    /**
     * Shown only when a request is sent, and dismissed as soon as its callback runs, whether it
     * succeeded or failed.
     */
    private CustomLoadingDialog vLoadingDialog;
    /**
     * Sent with every home page request; a missing "targetId" extra gives 0.
     */
    private int mTargetId;
    /**
     * Optional label from the intent; when non-empty it replaces the response title in the goal
     * line.
     */
    private String mTargetStr;
    /**
     * Starts as an empty entity so the field is never null before the first response; each
     * successful response replaces it whole.
     */
    private HealthEntity mHealthEntity = new HealthEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_container);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
        mTargetId = getIntent().getIntExtra("targetId", 0);
        mTargetStr = getIntent().getStringExtra("targetStr");
        // Copies the id into a static field on AppConfig, where code outside this activity can
        // read it.
        AppConfig.HEALTH_TARGETID = mTargetId;
        // The content stays hidden until a successful response makes it visible, so a failed or
        // skipped first request leaves the screen blank apart from the tip.
        mScrollLayout.setVisibility(View.GONE);
        requestData();
    }

    @Override
    public void initEvent() {

    }

    /**
     * 获取首页信息
     */
    public void requestData() {
        // When Utility.NetworkDetector returns false, no request is made and the current views are
        // left as they are.
        if (Utility.NetworkDetector(this)) {
            vLoadingDialog.show();
            HealthApi.getHealthHomePageInfo(this, mTargetId, new KJSONObjectDelegate() {

                @Override
                public void onDone(boolean isSuccess, int code, String msg, KJSONObject res_object) {
                    vLoadingDialog.dismiss();
                    if (isSuccess && res_object != null) {
                        mScrollLayout.setVisibility(View.VISIBLE);
                        // The parsed entity replaces the previous one; inflaterView rebuilds the
                        // sections, and each helper clears its container first, so a reload does
                        // not duplicate rows.
                        mHealthEntity = GsonUtils.toObject(res_object.toString(),HealthEntity.class);
                        inflaterView();
                    } else {
                        Prompt.showTips(HealthActivity.this, msg);
                    }
                }
            });
        }
    }

    /**
     * Builds one image per coupon. Width is index 0 of Utility.initScreenSize and height is half
     * of that, so a width of 1080 gives 540. Called only from inflaterView after it has checked
     * that the list is non-null and non-empty.
     */
    public void inflaterCouponTicket() {
        mInflaterCouponTicketLayout.removeAllViews();
        final List<HealthEntity.QuanList> quanLists = mHealthEntity.getQuanList();
        for (int i = 0; i < quanLists.size(); i++) {
            // The loop index is copied into a final local so the click listener can use it.
            final int position = i;
            ImageView vImageView = new ImageView(this);
            ImageGlideUtil.getInstance().load(vImageView, mHealthEntity.getQuanList().get(i).getImg(), R.mipmap.lemon_big_default);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = Utility.initScreenSize(this)[0];
            params.height = params.width / 2;
            // The first image sits flush with the top; each later one is pushed down by 1, leaving
            // a thin gap between coupons.
            params.topMargin = i == 0 ? 0 : 1;
            vImageView.setLayoutParams(params);
            mInflaterCouponTicketLayout.addView(vImageView);

            vImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The coupon's cid is only passed to the confirmation dialog; nothing is
                    // claimed until the user confirms.
                    userOperationCoupon(quanLists.get(position).getCid());
                }
            });
        }
    }

    /**
     * 用户领取优惠券
     */
    public void userOperationCoupon(final String cid) {
        // The dialog has no title, and the claim request is sent only from its positive button,
        // after the dialog is closed.
        final CustomDialogUtils.Builder dialog = new CustomDialogUtils.Builder(
                this);
        dialog.setMessage("领取优惠券？");
        dialog.isShowTitle(View.GONE);
        dialog.setMessageSize(16);
        dialog.showPositive(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                HealthApi.getUserConpon(HealthActivity.this, cid, new KJSONObjectDelegate() {
                    @Override
                    public void onDone(boolean isSuccess, int code, String msg, KJSONObject res_object) {
                        if (isSuccess && res_object != null) {
                            // When the call succeeds with code 100001, the message given to the
                            // callback is shown. Any other successful code shows the "msg" field
                            // of the response body. A failure shows the callback message.
                            if (code == 100001) {
                                Prompt.showTips(HealthActivity.this, msg);
                            } else {
                                String okMsg = res_object.getString("msg");
                                Prompt.showTips(HealthActivity.this, okMsg);
                            }
                        } else {
                            Prompt.showTips(HealthActivity.this, msg);
                        }
                    }

                });
            }

        });


    }

    public void inflaterView() {
        // Each part is guarded separately: the user header needs a user object, and each list
        // section needs a non-null, non-empty list.
        if (mHealthEntity != null) {

            if (mHealthEntity.getUser() != null) {
                /**加载用户信息*/
                mTxtNickname.setText(mHealthEntity.getUser().getName());
                String bmi = mHealthEntity.getUser().getBmi();
                String type = mHealthEntity.getUser().getBmi_note();
                // With a BMI value the note goes in parentheses in mTxtBmiType. Without one, the
                // note takes the value's place in the BMI line and mTxtBmiType keeps its earlier
                // text.
                if (!TextUtils.isEmpty(bmi)) {
                    mTxtBmi.setText(String.format("BMI：%s", bmi));
                    mTxtBmiType.setText(String.format("（%s）", type));
                } else {
                    mTxtBmi.setText(String.format("BMI：%s", mHealthEntity.getUser().getBmi_note()));
                }

                //目标
                String title = mHealthEntity.getTitle();
                // A non-empty label from the intent takes precedence over the title from the
                // response.
                if (!TextUtils.isEmpty(mTargetStr)) {
                    title = mTargetStr;
                }
                mTxtGoal.setText(String.format("目标：%s", title));

                //加载头像
                ImageGlideUtil.getInstance().setCircleImageView(this, mHealthEntity.getUser().getHeadpic(), mIvHeadPic);
            }

            //加载训练记录
            List<DataEntity> mListRecord = mHealthEntity.getRecord() != null ? mHealthEntity.getRecord().getData() : null;
            // The record section is shown only when the record object exists and its data list has
            // at least one entry; otherwise the whole container is hidden.
            if (mHealthEntity.getRecord() != null && mListRecord != null && mListRecord.size() > 0) {
                mRecordContainer.setVisibility(View.VISIBLE);
                inflaterRecord(mLayoutRecord);
            } else {
                mRecordContainer.setVisibility(View.GONE);
            }

            //加载推荐商家
            if (mHealthEntity.getRecommends() != null && mHealthEntity.getRecommends().size() > 0) {
                mRecommendContainer.setVisibility(View.VISIBLE);
                inflaterProduct(mLayoutRecommendProduct);
            } else {
                mRecommendContainer.setVisibility(View.GONE);

            }
            //加载优惠券
            if (mHealthEntity.getQuanList() != null && mHealthEntity.getQuanList().size() > 0) {
                mLayoutCoupon.setVisibility(View.VISIBLE);
                inflaterCouponTicket();
            } else {
                mLayoutCoupon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 训练记录
     */


    public void inflaterRecord(LinearLayout vLayout) {
        // Clears the old rows first, so calling this again after a reload replaces the rows
        // instead of appending to them.
        vLayout.removeAllViews();
        final List<DataEntity> mListRecord = mHealthEntity.getRecord().getData();
        int size = mListRecord.size();
        // The "more" text gets " >" appended, for example "More" becomes "More >".
        String more = mHealthEntity.getRecord().getMore() + " >";
        mTxtRecordMore.setText(more);
        mTxtRecord.setText(mHealthEntity.getRecord().getTitle());
        for (int i = 0; i < size; i++) {
            final int position = i;
            DataEntity entity = mListRecord.get(i);
            // The row is inflated without a parent and added to vLayout at the end of the loop.
            View view = LayoutInflater.from(this).inflate(R.layout.adapter_recorditem_healthhomepage, null);
            TextView className = (TextView) UIHelper.getView(view, R.id.textView_classname_healthhomepage);
            TextView time = (TextView) UIHelper.getView(view, R.id.textView_time_healthhomepage);
            TextView address = (TextView) UIHelper.getView(view, R.id.textView_address_healthhomepage);
            TextView coach_name = (TextView) UIHelper.getView(view, R.id.textView_coachname_healthhomepage);
            ImageView icon = (ImageView) UIHelper.getView(view, R.id.imageView_icon_healthhomepage);
            View viewLine = UIHelper.getView(view, R.id.view_line_healthhomepage);
            className.setText(entity.getName());
            coach_name.setText(entity.getTrainer_name());
            // Joins a title, the date and the time; title "Time", date "D" and time "T" give
            // "Time：D T".
            time.setText(entity.getDate_time_title() + "：" + entity.getDate() + " " + entity.getTime());
            address.setText(entity.getArea_title() + "：" + entity.getAddress());
            ImageGlideUtil.getInstance().setCircleImageView(this, entity.getImage(), icon);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the id from the list by the captured position when clicked, not from
                    // the entity held during the loop.
                    UIHelper.startTrainingCourseDetailsActivity(HealthActivity.this, mListRecord.get(position).getId());
                }
            });

            // The separator is hidden only on the last row; with three rows, rows 0 and 1 show it
            // and row 2 does not.
            if (i == size - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            vLayout.addView(view);

        }

    }

    /**
     * 推荐商家
     */


    public void inflaterProduct(LinearLayout vLayout) {
        // Clears the container first, like inflaterRecord, so repeated loads replace the rows.
        vLayout.removeAllViews();
        final List<RecommendsEntity> mListRecommends = mHealthEntity.getRecommends();
        int size = mListRecommends.size();
        for (int i = 0; i < size; i++) {
            final int position = i;
            View view = LayoutInflater.from(this).inflate(R.layout.activity_health_new_training_record_item, null);
            View mViewAlpha = UIHelper.getView(view, R.id.view_alpha);
            ImageView mIvRecord = (ImageView) UIHelper.getView(view, R.id.iv_record);
            TextView mTxtRecordTarget = (TextView) UIHelper.getView(view, R.id.tv_record_target);
            // The cast requires iv_record's parent in that row layout to be a RelativeLayout. The
            // image is then sized to screen width by half of it.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvRecord.getLayoutParams();
            params.width = Utility.initScreenSize(this)[0];
            params.height = params.width / 2;
            // The overlay and target text of the row layout are hidden, so only the image shows.
            mViewAlpha.setVisibility(View.GONE);
            mTxtRecordTarget.setVisibility(View.GONE);
            mIvRecord.setLayoutParams(params);
            ImageGlideUtil.getInstance().load(mIvRecord, mListRecommends.get(i).getPic_url(), R.mipmap.lemon_big_default);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    String type = mListRecommends.get(position).getType();
                    String id = mListRecommends.get(position).getId();

                    // The type string is compared with the names of the gym, product and subject
                    // values. Each opens a different screen with the id under a different extra
                    // key, and product also passes an empty gymid. Any other type returns without
                    // starting an activity.
                    if (AppConfig.PROTYPE.gym.toString().equals(type)) {//健身房
                        intent.setClass(HealthActivity.this, GymsDetailsActivity.class);
                        intent.putExtra(AppConfig.EXTRAPRAMAS.gymid.toString(), id);
                    } else if (AppConfig.PROTYPE.product.toString().equals(type)) {
                        intent.setClass(HealthActivity.this, ProductDetailsActivity.class);
                        intent.putExtra(AppConfig.EXTRAPRAMAS.pid.toString(), id);
                        intent.putExtra(AppConfig.EXTRAPRAMAS.gymid.toString(), "");
                    } else if (AppConfig.PROTYPE.subject.toString().equals(type)) {
                        intent.setClass(HealthActivity.this, CustomWebViewActivity.class);
                        intent.putExtra(AppConfig.EXTRAPRAMAS.proid.toString(), id);
                    } else {
                        return;
                    }
                    startActivity(intent);
                }
            });
            vLayout.addView(view);

        }
    }


    /**
     * One handler serves all bound clickable views and branches on the view id.
     */
    @OnClick({R.id.health_iv_headpic, R.id.health_base_info_layout_container, R.id.health_iv_bmi_more, R.id.health_btn_personal,
            R.id.health_btn_physical_measure, R.id.health_btn_body_measure, R.id.health_txt_record_more, R.id.custom_title_bar_left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.health_base_info_layout_container:
            case R.id.health_iv_bmi_more:
                // The base-info container and the BMI arrow both open the base-data screen with
                // request code 10, which onActivityResult checks before reloading.
                UIHelper.startHealthBaseDataActivity(this, 2, 10);
                break;
            case R.id.health_btn_personal:  // 个人数据测量
                // Each of the three measurement screens is started with this class's name as a
                // string and an empty string.
                UIHelper.startHealthActivity(this, MeasureBodyHealth.class, HealthActivity.class.toString(), "");
                break;
            case R.id.health_btn_physical_measure: // 体测记录
                UIHelper.startHealthActivity(this, MeasureTestRecordActivity.class, HealthActivity.class.toString(), "");
                break;

            case R.id.health_btn_body_measure: // 体态测量
                UIHelper.startHealthActivity(this, MeasurePostureActivity.class, HealthActivity.class.toString(), "");
                break;

            case R.id.health_txt_record_more: // 训练记录
                UIHelper.startActivity(this, HealthRecordListActivity.class, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Reloads only when both the request code is 10 and the result is
        // AppConfig.RESULT_CODE_REFRESH_BMI; any other result is ignored.
        if (requestCode == 10 && resultCode == AppConfig.RESULT_CODE_REFRESH_BMI) {
            requestData();
        }
    }

}
