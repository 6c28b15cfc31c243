/*
 * Shows the details of one booking order and lets the user pick a venue, an optional trainer and a
 * time slot before going on to confirmation. initView takes the order id from the intent, or from
 * a serialized ReservationEntity. It then either renders that entity at once or fetches one
 * through networkAccess. Rendering is split across judgeIsShowGiveLayout (the "buy for a friend"
 * option), inflaterResidentCoach (schedule grids) and inflaterView (header and venue). Taps on a
 * grid are written into the shared fields mTrainerPosition, mRow and mColumn through
 * clickTextItem, and the confirm button reads them back. startActivity(SubmitBookingEntity) packs
 * the chosen slot and opens confirmation for a result; a matching result closes this screen too.
 */
package cn.allenex.android.sports.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.MyAppointmentAdapter;
import cn.allenex.android.sports.bean.booking.BookingUserEntity;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.reservation.BookingTimeEntity;
import cn.allenex.android.sports.bean.reservation.GymsEntity;
import cn.allenex.android.sports.bean.reservation.ReservationEntity;
import cn.allenex.android.sports.bean.reservation.TrainersEntity;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.table.CustomScheduleLayout;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.SpanTextLinkUtils;

/**
 * 预约详情
 */

public class BookingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.booking_iv_gyms_image)
    ImageView mBookingIvGymsImage;
    @BindView(R.id.booking_tv_stadium_name)
    TextView mBookingTvStadiumName;
    @BindView(R.id.booking_stadium_name_layout_container)
    RelativeLayout mBookingStadiumNameLayoutContainer;
    @BindView(R.id.booking_btn_change_stadium)
    Button mBookingBtnChangeStadium;
    @BindView(R.id.booking_tv_title)
    TextView mBookingTvTitle;
    @BindView(R.id.booking_tv_order_code)
    TextView mBookingTvOrderCode;
    @BindView(R.id.booking_coach_list_layout_container)
    LinearLayout mBookingCoachListLayoutContainer;
    @BindView(R.id.booking_no_trainer_iv_call_phone)
    ImageView mIvCallPhone;
    @BindView(R.id.booking_my_self_layout_container)
    RelativeLayout mBookingMySelfLayoutContainer;
    @BindView(R.id.booking_my_friends_layout_container)
    RelativeLayout mBookingMyFriendsLayoutContainer;
    @BindView(R.id.booking_scrollView_child_layout_container)
    LinearLayout mBookingSvChildLayoutContainer;
    @BindView(R.id.booking_sure)
    Button mBookingBtnSure;
    @BindView(R.id.booking_friends_info_layout_container)
    LinearLayout mBookingFriendsInfoLayoutContainer;
    @BindView(R.id.booking_sv_container)
    ScrollView mBookingSvContainer;
    @BindView(R.id.booking_friends_edt_name)
    EditText mBookingEdtFriendsName;
    @BindView(R.id.booking_friends_edt_phone)
    EditText mBookingEdtFriendsPhone;
    @BindView(R.id.booking_tv_no_trainer_special_prompt)
    TextView mTvSpecialPrompt;
    @BindView(R.id.booking_tv_in_the_field_coach_title)
    TextView mTvInTheFieldCoachTitle;
    @BindView(R.id.booking_no_trainer_schedule_layout_container)
    CustomScheduleLayout mLayoutBookingScheduleContainerNoTrainer;
    @BindView(R.id.layout_booking_coach_list_container)
    LinearLayout mLayoutBookingCoachListContainer;
    @BindView(R.id.booking_layout_no_trainer_container)
    LinearLayout mLayoutCoachDetailsInfoContainer;
    @BindView(R.id.booking_give_friends_layout_container)
    LinearLayout mBookingGiveFriendsLayoutContainer;
    @BindView(R.id.booking_friends_order_desc)
    TextView mBookingFriendsOrderDesc;
    /**
     * Selector image of the "for myself" row, taken from that row's child at index 1 in initView.
     */
    private ImageView mMySelfSelector;
    /**
     * Selector image of the "for a friend" row; judgeIsShowGiveLayout also swaps it to a disabled
     * icon when transfer is not allowed.
     */
    private ImageView mMyFriendsSelector;
    private TextView mMyFriendsLabel;  //"我给朋友买"左边的文字
    /**
     * Gym id passed in the intent; when empty, the fetch request asks for "AUTO" instead.
     */
    private String mGymId;
    /**
     * Order id used by both the fetch request and the submitted booking; when it is empty the page
     * shows nothing.
     */
    private String mOrderId;
    /**
     * Row of the tapped schedule cell; it indexes the time list, and -1 means no cell has been
     * chosen yet.
     */
    private int mRow = -1;
    /**
     * Column of the tapped schedule cell; it indexes both the date and the year lists, and -1
     * means nothing is chosen.
     */
    private int mColumn = -1;
    /* 选中的教练位置，-1 表示未选择教练 */
    private int mTrainerPosition = -1;
    /**
     * Gym id sent with the booking; it is set by the venue dialog, or on confirm falls back to the
     * first gym in the list.
     */
    private String mGymIdTemp = null;
    /**
     * True while the "for a friend" row is selected; it decides whether confirm first registers
     * the friend.
     */
    private boolean isCheckFriends = false;  // 默认不选中为朋友买
    /**
     * Booking data that every render method reads; it comes from the intent or from the fetch
     * response.
     */
    private ReservationEntity mReservationEntity = null;
    /**
     * Request body for getBookingData; it is built once in initView and only its gym id changes
     * later, when a venue is picked.
     */
    private SubmitBookingEntity bookingEntity;
    /**
     * Index into getGym() of the venue chosen in the dialog; -1 makes inflaterView show the first
     * gym's name.
     */
    private int mChooseGymPosition = -1;
    // 缓存展开的课程表在屏幕上的纵坐标
    private int mScheduleScreenY;

    /**
     * Only sets the layout; the view setup lives in the initView and initEvent overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_page);
    }

    @Override
    public void initView() {
        mBookingBtnSure.setText("确　　认");
        // The child indexes depend on the row layout: label at 0, selector image at 1.
        mMySelfSelector = (ImageView) mBookingMySelfLayoutContainer.getChildAt(1);
        mMyFriendsSelector = (ImageView) mBookingMyFriendsLayoutContainer.getChildAt(1);
        mMyFriendsLabel = (TextView) mBookingMyFriendsLayoutContainer.getChildAt(0);
        mGymId = getIntent().getStringExtra("gymid");
        mOrderId = getIntent().getStringExtra("orderid");
        // Without an orderid extra the caller must pass a "reservation" extra, and the order id is
        // read from it; that entity is rendered without a fetch.
        if (TextUtils.isEmpty(mOrderId)) {
            mReservationEntity = (ReservationEntity) getIntent().getSerializableExtra("reservation");
            mOrderId = mReservationEntity.getOrderid();
        }
        // With no order id the content and the confirm button are hidden, and bookingEntity is
        // never created.
        if (!Utility.isNotNullOrEmpty(mOrderId)) {
            mBookingSvContainer.setVisibility(View.GONE);
            mBookingBtnSure.setVisibility(View.GONE);
        } else {
            bookingEntity = new SubmitBookingEntity();
            bookingEntity.setUserid(LoginUtils.sharedLogin().getUserId());
            bookingEntity.setOrderid(mOrderId);
            // "AUTO" is sent in place of a gym id when the caller named none.
            if (!TextUtils.isEmpty(mGymId)) bookingEntity.setGymid(mGymId);
            else bookingEntity.setGymid("AUTO");
            mMySelfSelector.setImageResource(R.mipmap.a_card_stadium_checked);
            mMyFriendsSelector.setImageResource(R.mipmap.a_card_stadium_checked_false);
            mBookingFriendsInfoLayoutContainer.setVisibility(View.GONE);
            // 短电话文字局部设置颜色
            SpanTextLinkUtils.setSpanTextLink(this, mTvSpecialPrompt, 22, 34);
            // Data passed in is rendered directly; otherwise the same three render calls run from
            // the fetch callback.
            if (mReservationEntity != null) {
                judgeIsShowGiveLayout();
                inflaterResidentCoach();
                inflaterView();
            } else {
                networkAccess();
            }
        }
    }

    /**
     * Does nothing when Utility.NetworkDetector reports no network, so the page keeps its current
     * content.
     */
    public void networkAccess() {
        if (Utility.NetworkDetector(this)) {
            final CustomLoadingDialog cus = new CustomLoadingDialog(this);
            cus.show();
            BookingApi.getBookingData(1, bookingEntity, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean isSuccess, int errorCode, String msg, KJSONObject jsonObject) {
                    // The loading dialog is dismissed before either branch, so it closes on
                    // failure as well.
                    cus.dismiss();
                    if (isSuccess && jsonObject != null) {
                        mBookingSvContainer.setVisibility(View.VISIBLE);
                        mBookingBtnSure.setVisibility(View.VISIBLE);
                        // Replaces the whole entity, so the grids built next come from the new
                        // data.
                        mReservationEntity = GsonUtils.toObject(jsonObject.toString(), ReservationEntity.class);
                        // The selection is cleared because the grids are rebuilt, and old row,
                        // column or trainer indexes would point into the previous lists.
                        mRow = -1;
                        mColumn = -1;
                        mTrainerPosition = -1;
                        judgeIsShowGiveLayout();
                        inflaterResidentCoach();
                        inflaterView();
                    } else {
                        if (Utility.isNotNullOrEmpty(msg)) {
                            Prompt.showTips(BookingActivity.this, msg);
                        }
                        // A failed fetch closes the screen; this also happens after picking
                        // another venue in the dialog.
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 判断是否显示转赠给朋友的布局，不可转赠时显示提示并禁止选择
     */
    public void judgeIsShowGiveLayout() {
        // true可以转赠
        if (mReservationEntity.isTransferFlag()) {
            // 进入页面的时候默认选中的是我给自己买
            mBookingMyFriendsLayoutContainer.setClickable(true);
            // Three outcomes: transferable shows the friend option with "myself" preselected; not
            // transferable but with an alert shows it greyed, unclickable and with the alert text;
            // otherwise the whole section is hidden.
            mMyFriendsSelector.setImageResource(R.mipmap.a_card_stadium_checked_false);
            mMySelfSelector.setImageResource(R.mipmap.a_card_stadium_checked);
            mBookingFriendsInfoLayoutContainer.setVisibility(View.GONE);
            mBookingGiveFriendsLayoutContainer.setVisibility(View.VISIBLE);
            mBookingFriendsOrderDesc.setVisibility(View.GONE);
            mMyFriendsLabel.setTextColor(ContextCompat.getColor(this, R.color.TextColorBlack));
        } else {
            if (mReservationEntity.getTransferAlert() != null) {
                mBookingGiveFriendsLayoutContainer.setVisibility(View.VISIBLE);
                mBookingFriendsInfoLayoutContainer.setVisibility(View.GONE);
                mBookingFriendsOrderDesc.setVisibility(View.VISIBLE);
                // An empty alert message leaves the description TextView with whatever text it
                // had.
                if (!mReservationEntity.getTransferAlert().getMsg().isEmpty()) {
                    mBookingFriendsOrderDesc.setText(mReservationEntity.getTransferAlert().getMsg());
                }
                mMyFriendsLabel.setTextColor(ContextCompat.getColor(this, R.color.weixin_pay));
                mMyFriendsSelector.setImageResource(R.mipmap.huiquan2);
                mBookingMyFriendsLayoutContainer.setClickable(false);
            } else {
                mBookingGiveFriendsLayoutContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the header from mReservationEntity; call it after the entity is set, since every
     * branch reads it.
     */
    public void inflaterView() {
        // 有教练标题时显示
        if (!TextUtils.isEmpty(mReservationEntity.getTrainer_title())) {
            // An empty trainer title leaves the layout's own text in place.
            mTvInTheFieldCoachTitle.setText(mReservationEntity.getTrainer_title());
        }
        // 有多个体馆时才显示切换体馆按钮
        if (mReservationEntity.getGym() != null) {
            // One gym or none hides the switch button and more than one shows it; a null list
            // leaves its visibility unchanged.
            if (mReservationEntity.getGym().size() == 1) {
                mBookingBtnChangeStadium.setVisibility(View.GONE);
            } else if (mReservationEntity.getGym().size() > 1) {
                mBookingBtnChangeStadium.setVisibility(View.VISIBLE);
            } else {
                mBookingBtnChangeStadium.setVisibility(View.GONE);
            }
        }
        if (Utility.isNotNullOrEmpty(mReservationEntity.getTitle())) {
            mBookingTvTitle.setText(mReservationEntity.getTitle());
        } else {
            mBookingTvTitle.setText(getString(R.string.app_name));
        }
        if (Utility.isNotNullOrEmpty(mReservationEntity.getOrderid())) {
            mBookingTvOrderCode.setText(mReservationEntity.getOrderid());
        } else {
            mBookingTvOrderCode.setText(getString(R.string.text_no_order_number));
        }
        // A venue picked in the dialog wins over the first gym's name; the placeholder string is
        // used when there is no gym or the name is empty.
        if (mChooseGymPosition != -1) {
            mBookingTvStadiumName.setText(mReservationEntity.getGym().get(mChooseGymPosition).getName());
        } else {
            if (mReservationEntity.getGym() != null && mReservationEntity.getGym().size() > 0) {
                String gymName = mReservationEntity.getGym().get(0).getName();
                if (Utility.isNotNullOrEmpty(gymName)) {
                    mBookingTvStadiumName.setText(gymName);
                } else {
                    mBookingTvStadiumName.setText(getString(R.string.text_no_booking_stadium));
                }
            } else {
                mBookingTvStadiumName.setText(getString(R.string.text_no_booking_stadium));
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBookingIvGymsImage.getLayoutParams();
        // Width comes from the first value of Utility.initScreenSize and height is half of it,
        // giving a 2:1 banner; for example 1080 gives 540.
        layoutParams.width = Utility.initScreenSize(this)[0];
        layoutParams.height = layoutParams.width / 2;
        mBookingIvGymsImage.setLayoutParams(layoutParams);
        // The default image is shown when the gym image cannot be loaded.
        ImageGlideUtil.getInstance().load(mBookingIvGymsImage, mReservationEntity.getGymImg(), R.mipmap.lemon_big_default);
    }

    @Override
    public void initEvent() {
        // This activity's onClick handles all of these views; the title-bar back icon is bound
        // separately through @OnClick.
        mBookingBtnSure.setOnClickListener(this);
        mBookingStadiumNameLayoutContainer.setOnClickListener(this);
        mBookingBtnChangeStadium.setOnClickListener(this);
        mBookingMySelfLayoutContainer.setOnClickListener(this);
        mBookingMyFriendsLayoutContainer.setOnClickListener(this);
        mIvCallPhone.setOnClickListener(this);
    }

    /**
     * Closes the page when the title-bar back icon is tapped.
     */
    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Selecting "myself" hides the friend name and phone fields, but anything already
            // typed stays in them.
            case R.id.booking_my_self_layout_container:
                isCheckFriends = false;
                mMySelfSelector.setImageResource(R.mipmap.a_card_stadium_checked);
                mMyFriendsSelector.setImageResource(R.mipmap.a_card_stadium_checked_false);
                mBookingFriendsInfoLayoutContainer.setVisibility(View.GONE);
                break;
            case R.id.booking_my_friends_layout_container:
                // 不可转赠且有提示信息时不能选择
                if (mReservationEntity.isTransferFlag() || mReservationEntity.getTransferAlert() == null) {
                    isCheckFriends = true;
                    mMySelfSelector.setImageResource(R.mipmap.a_card_stadium_checked_false);
                    mMyFriendsSelector.setImageResource(R.mipmap.a_card_stadium_checked);
                    mBookingFriendsInfoLayoutContainer.setVisibility(View.VISIBLE);
                }
                break;
            // The venue dialog opens only when there is more than one gym to choose from.
            case R.id.booking_btn_change_stadium:
                // 体馆数组大于1表示有多个体馆可以选择
                if (mReservationEntity.getGym() != null && mReservationEntity.getGym().size() > 1)
                    showAlertDialog();
                break;
            case R.id.booking_no_trainer_iv_call_phone:
                Prompt.showPhoneDialog(this, "400-000-0000");
                break;
            // Checks are done in order: order id, then a chosen slot, then a gym id; the first
            // failing one stops the submit.
            case R.id.booking_sure:
                // 判断订单号，不存在，退出
                if (!Utility.isNotNullOrEmpty(mOrderId)) {
                    LogUtil.e("order id is null");
                    return;
                }

                // The trainer list decides only which prompt is shown; in both branches the same
                // row and column check applies.
                if ((mReservationEntity.getTrainers() == null || mReservationEntity.getTrainers().size() == 0)) {
                    // 没有教练时必须选择预约时间
                    if (mRow == -1 && mColumn == -1) {
                        Prompt.showTips(this, "请选择预约时间");
                        return;
                    }
                } else {
                    // 有教练时必须选择教练和预约时间
                    if (mRow == -1 && mColumn == -1) {
                        Prompt.showTips(this, "请选择教练并确认预约时间");
                        return;
                    }
                }
                // 未手动选择体馆时，默认选中体馆数组里面的第一条数据
                if (TextUtils.isEmpty(mGymIdTemp) && mReservationEntity.getGym() != null && mReservationEntity.getGym().size() > 0) {
                    mGymIdTemp = mReservationEntity.getGym().get(0).getGymid();
                }
                if (TextUtils.isEmpty(mGymIdTemp)) {
                    LogUtil.e("gym id is null");
                    return;
                }
                // Typed values are read even for "myself", but only the friend branch uses them.
                String name = mBookingEdtFriendsName.getText().toString();
                String phone = mBookingEdtFriendsPhone.getText().toString();
                // A fresh entity is made for each confirm; startActivity fills in the order, user,
                // venue and slot fields.
                final SubmitBookingEntity bookEntity = new SubmitBookingEntity();
                if (isCheckFriends) {
                    // Short-circuit order means an empty name shows only the name tip, and the
                    // phone is checked only after a name is present.
                    if (!checkInputIsEmpty(name, "请输入亲友姓名") && !checkInputIsEmpty(phone, "请输入亲友电话")) {
                        // Registers or looks up the friend first, and submits only from the
                        // callback.
                        BookingApi.orderGiveNewUser(this, name, phone, new KJSONObjectDelegate() {
                            @Override
                            public void onDone(boolean isSuccess, int errorCode, String msg, KJSONObject jsonObject) {
                                // A success that carries error code 100001 is handled like a
                                // failure: only msg is shown.
                                if (isSuccess && errorCode != 100001) {
                                    // The friend's name, phone and id are taken from the server
                                    // response, not from the typed fields.
                                    if (jsonObject != null) {
                                        BookingUserEntity users = GsonUtils.toObject(jsonObject.toString(), BookingUserEntity.class);
                                        bookEntity.setFriendsName(users.getUsername());
                                        bookEntity.setFriendsPhone(users.getMobile());
                                        bookEntity.setFriendUserId(users.getUserid());
                                        bookEntity.setCheckFriends(true);
                                        BookingActivity.this.startActivity(bookEntity);
                                    }
                                } else {
                                    if (Utility.isNotNullOrEmpty(msg)) {
                                        Prompt.showTips(BookingActivity.this, msg);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Self booking goes straight to confirmation; the entity keeps its default
                    // friend fields.
                    startActivity(bookEntity);
                }
                break;
            default:
                break;
        }
    }

    //使用addUpdateListener处理过程
    private void animateOpen(View view) {
        // Made visible before animating so the height changes show from the first frame.
        view.setVisibility(View.VISIBLE);
        // Expands from 0 to a fixed 509 dp, not to the content's measured height.
        ValueAnimator valueAnimator = createDropAnimator(view, 0, Utility.dip2px(this, 509));
        valueAnimator.start();
    }

    /**
     * Turns the indicator 90 degrees about its centre in 100 ms; fill-after keeps it at the end
     * angle.
     */
    private void animationIvOpen(ImageView imageView) {
        // 设置动画效果
        RotateAnimation ra = new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ra.setFillAfter(true);
        ra.setDuration(100);
        imageView.startAnimation(ra);
    }

    /**
     * Reverses animationIvOpen, turning the indicator from 90 degrees back to 0.
     */
    private void animationIvClose(ImageView imageView) {
        // 设置动画效果
        RotateAnimation ra = new RotateAnimation(90f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ra.setFillAfter(true);
        ra.setDuration(100);
        imageView.startAnimation(ra);
    }

    /**
     * Shrinks from the current height to 0 and hides the view only when the animation ends, so
     * animateOpen later starts again from 0.
     */
    private void animateClose(final View view) {
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * 属性动画
     *
     * @param view  设置动画的view
     * @param start 开始高度
     * @param end   结束高度
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // Uses the platform default duration, because none is set here.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated value into the layout height and reapplies the
                // params to trigger a relayout.
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 判断用户输入是否为空
     *
     * @return 为空时提示并返回 true
     */
    private boolean checkInputIsEmpty(String input, String tipStr) {
        if (TextUtils.isEmpty(input)) {
            Prompt.showTips(this, tipStr);
            return true;
        }
        return false;
    }


    /**
     * Despite the name, this does not start the entity; it completes it and opens the confirmation
     * screen for a result. mRow and mColumn must already be valid.
     */
    public void startActivity(SubmitBookingEntity entity) {
        LogUtil.e("TAG", "trainerPosition: " + mTrainerPosition);
        entity.setOrderid(mOrderId);
        entity.setUserid(LoginUtils.sharedLogin().getUserId());
        entity.setNote(mReservationEntity.getNote());
        // The venue name is read from the displayed TextView, so a placeholder string shown there
        // is sent as the name.
        entity.setName(mBookingTvStadiumName.getText().toString());
        entity.setType(mReservationEntity.getType());
        entity.setGymid(mGymIdTemp);
        LogUtil.e("TAG", "gymid: " + entity.getGymid());
        // -1 selects the top-level lists: column 0 and row 2 give date.get(0), time.get(2) and
        // year.get(0).
        if (mTrainerPosition == -1) { // 不包含预约教练
            entity.setDate(mReservationEntity.getDate().get(mColumn));
            entity.setTime(mReservationEntity.getTime().get(mRow));
            entity.setYear(mReservationEntity.getYear().get(mColumn));
        } else {
            // The trainer's own BookingTime lists are indexed the same way, and the trainer's id
            // and name are added.
            TrainersEntity trainer = mReservationEntity.getTrainers().get(mTrainerPosition);
            entity.setDate(trainer.getBookingTime().getDate().get(mColumn));
            entity.setTime(trainer.getBookingTime().getTime().get(mRow));
            entity.setTrainerid(trainer.getId());
            entity.setYear(trainer.getBookingTime().getYear().get(mColumn));
            entity.setTrainer_name(trainer.getName());
        }
        // The result comes back through onActivityResult with REQUEST_BOOKING_CODE.
        UIHelper.startBookingConfirmActivityForResult(BookingActivity.this, entity, AppConfig.REQUEST_BOOKING_CODE);
    }

    /**
     * 显示体馆选择弹窗
     */
    public void showAlertDialog() {
        // Builds a list dialog of the available gyms, with an optional footer of offline gyms.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_booking_staidum_alert, null);
        final ListView listView = (ListView) view.findViewById(R.id.lv_make_an_appointment_stadium);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The list is 40 dp narrower than the first value of Utility.initScreenSize and half as
        // tall as the second.
        params.width = Utility.initScreenSize(this)[0] - Utility.dip2px(this, 40);
        params.height = Utility.initScreenSize(this)[1] / 2;
        listView.setLayoutParams(params);
        // The footer is added only when offline gyms exist; its title and remark lines come from
        // getGymnote().getOffline().
        if (mReservationEntity.getGymoffline() != null && mReservationEntity.getGymoffline().size() > 0) {
            View footerView = LayoutInflater.from(this).inflate(R.layout.activity_booking_staidum_footer, null);
            TextView offline = (TextView) footerView.findViewById(R.id.mTvOfflineTitle);
            LinearLayout stadiumName = (LinearLayout) footerView.findViewById(R.id.mLayoutStadiumName);
            LinearLayout stadiumPrompt = (LinearLayout) footerView.findViewById(R.id.mLayoutStadiumPrompt);
            offline.setText(mReservationEntity.getGymnote().getOffline().getTitle());
            stadiumName.removeAllViews();
            // 给LinearLayout容器添加数据
            for (int i = 0; i < mReservationEntity.getGymoffline().size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_booking_staidum_alert_list_item, null);
                TextView mTvStadiumName = (TextView) inflate.findViewById(R.id.tv_stadium_name);
                // Offline gym names use a grey colour and are plain views, so tapping them does
                // nothing.
                mTvStadiumName.setTextColor(ContextCompat.getColor(this, R.color.active_gray));
                mTvStadiumName.setText(mReservationEntity.getGymoffline().get(i).getName());
                stadiumName.addView(inflate);
            }


            stadiumPrompt.removeAllViews();
            for (int i = 0; i < mReservationEntity.getGymnote().getOffline().getRemark().size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_booking_staidum_footer_prompt, null);
                TextView mTvStadiumPrompt = (TextView) inflate.findViewById(R.id.mTvStadiumPrompt);
                mTvStadiumPrompt.setText(mReservationEntity.getGymnote().getOffline().getRemark().get(i));
                stadiumPrompt.addView(inflate);
            }
            // Passing false makes the footer not selectable, so item clicks only come from gym
            // rows.
            listView.addFooterView(footerView, null, false);
        }
        MyAppointmentAdapter adapter = new MyAppointmentAdapter(this, mReservationEntity.getGym());
        listView.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(BookingActivity.this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int clickPosition, long id) {
                dialog.dismiss();
                // clickPosition indexes getGym(), since the footer sits after every gym row.
                mGymIdTemp = mReservationEntity.getGym().get(clickPosition).getGymid();
                mChooseGymPosition = clickPosition;
                // The request gym id is updated before refetching, so the new data belongs to the
                // chosen venue.
                bookingEntity.setGymid(mGymIdTemp);
                mBookingTvStadiumName.setText(mReservationEntity.getGym().get(clickPosition).getName());
                // Refetching resets the chosen slot and trainer and rebuilds the grids.
                networkAccess();
            }
        });
    }

    /**
     * 预约成功页返回后，回传结果并关闭本页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a booking confirmation with the matching result code is passed back, and it
        // finishes this screen too; other results are ignored.
        if (requestCode == AppConfig.REQUEST_BOOKING_CODE && resultCode == AppConfig.RESULT_BOOKING_CODE) {
            setResult(AppConfig.RESULT_BOOKING_CODE);
            finish();
        }
    }

    /**
     * Wires one schedule grid so that its cell taps update the shared selection fields;
     * mIsTrainerLayout tells trainer grids from the no-trainer grid.
     */
    public void clickTextItem(CustomScheduleLayout vScheduleLayout, final boolean mIsTrainerLayout) {
        vScheduleLayout.setClickTextItemListener(new CustomScheduleLayout.ClickTextItemCallBack() {
            @Override
            public void clickItem(int trainerPosition, int row, int column) {
                // The values are stored whatever they are, so a -1 from the layout clears the
                // selection.
                mTrainerPosition = trainerPosition;
                mRow = row;
                mColumn = column;
                // When both indexes are set, only logging happens here; confirm reads the same
                // fields later.
                if (mRow != -1 && mColumn != -1) {
                    if (mIsTrainerLayout) {
                        TrainersEntity trainer = mReservationEntity.getTrainers().get(mTrainerPosition);
                        LogUtil.e("TAG", "预约教练：" + trainer.getName() + "  日期：" + trainer.getBookingTime().getDate().get(mColumn) + "  " + trainer.getBookingTime().getTime().get(mRow));
                    } else {
                        LogUtil.e("TAG", "时间：" + mReservationEntity.getTime().get(mRow) + "日期：" + mReservationEntity.getDate().get(mColumn));
                    }
                }
                // For trainer grids, restoreLayout makes the other trainers' free cells tappable
                // again, so only the new trainer keeps a pick.
                if (mIsTrainerLayout) {
                    // 恢复其他教练课程表的可预约状态
                    restoreLayout();
                }
            }
        });
    }

    /**
     * Builds the schedule area in one of three states: one expandable card per trainer, one shared
     * grid when there is content but no trainers, or nothing (with the confirm button hidden).
     */
    public void inflaterResidentCoach() {
        // 判断是否含有私教课
        if ((mReservationEntity.getTrainers() != null && mReservationEntity.getTrainers().size() != 0) || (mReservationEntity.getContent() != null && mReservationEntity.getContent().size() != 0)) {
            // Confirm is shown in both schedule states.
            mBookingBtnSure.setVisibility(View.VISIBLE);
            /* 判断是否有教练 ---> 是否显示教练列表 ---> 是 教练列表 ---> 否  没有教练信息 则显示懒人价信息 */
            if (mReservationEntity.getTrainers() != null && mReservationEntity.getTrainers().size() != 0) {
                mLayoutBookingCoachListContainer.setVisibility(View.VISIBLE);
                mLayoutCoachDetailsInfoContainer.setVisibility(View.GONE);
                // Cleared before adding so that child index i matches trainer index i, which
                // hiddenOtherLayout and restoreLayout rely on.
                mBookingCoachListLayoutContainer.removeAllViews();
                for (int i = 0; i < mReservationEntity.getTrainers().size(); i++) {
                    TrainersEntity trainer = mReservationEntity.getTrainers().get(i);
                    // Final copy of i for the click listener, which runs after the loop ends.
                    final int position = i;
                    final View view = View.inflate(this, R.layout.activity_booking_coach_details_item, null);
                    final RelativeLayout baseLayout = (RelativeLayout) UIHelper.getView(view, R.id.layout_booking_coach_item_base);
                    final LinearLayout vHiddenLayout = (LinearLayout) UIHelper.getView(view, R.id.booking_layout_coach_details_info_container);
                    final ImageView mIvIndicator = (ImageView) UIHelper.getView(view, R.id.booking_iv_coach_base_indicator);
                    TextView mTvGoodAt = (TextView) UIHelper.getView(view, R.id.booking_coach_item_base_good_at);
                    ImageView ivCoachAvatar = (ImageView) UIHelper.getView(view, R.id.booking_coach_item_base_image);
                    TextView mTvCoachName = (TextView) UIHelper.getView(view, R.id.booking_coach_item_base_name);
                    TextView tvSpecialPrompt = (TextView) UIHelper.getView(view, R.id.booking_tv_special_prompt);
                    ImageView mIvCallPhone = (ImageView) UIHelper.getView(view, R.id.booking_iv_call_phone);
                    TextView mTvKnowMoreCoachInfo = (TextView) UIHelper.getView(view, R.id.booking_tv_know_more_coach_info);
                    SpanTextLinkUtils.setSpanTextLink(this, tvSpecialPrompt, 22, 34);
                    ImageGlideUtil.getInstance().setCircleImageView(this, trainer.getHeadpic(), ivCoachAvatar);
                    mTvCoachName.setText(mReservationEntity.getTrainers().get(i).getName());
                    // Gson里面传过来的教练的预约时间
                    BookingTimeEntity trainerTimes = mReservationEntity.getTrainers().get(i).getBookingTime();
                    final CustomScheduleLayout vScheduleLayout = (CustomScheduleLayout) UIHelper.getView(view, R.id.booking_schedule_layout_container);
                    // Each grid receives the shared ScrollView, its trainer's times and its
                    // trainer index, and then builds its cells.
                    vScheduleLayout.setBookingSvContainer(mBookingSvContainer);
                    vScheduleLayout.setReservationEntity(trainerTimes);
                    vScheduleLayout.setTrainerPosition(i);
                    vScheduleLayout.loadSchedule(this);
                    vScheduleLayout.invalidate();
                    // 点击课程表item后的回调
                    clickTextItem(vScheduleLayout, true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each card is 10 dp below the previous one.
                    params.topMargin = Utility.dip2px(this, 10);
                    view.setLayoutParams(params);
                    // The "good at" line is hidden when the trainer has no specialty text.
                    if (!TextUtils.isEmpty(mReservationEntity.getTrainers().get(i).getGood_at())) {
                        mTvGoodAt.setText("擅长：" + mReservationEntity.getTrainers().get(i).getGood_at());
                        mTvGoodAt.setVisibility(View.VISIBLE);
                    } else {
                        mTvGoodAt.setVisibility(View.GONE);
                    }
                    mBookingCoachListLayoutContainer.addView(view);

                    // 点击教练条目展开或收起课程表
                    baseLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Other open cards are collapsed first; then, after 100 ms, this
                            // card's own schedule is toggled.
                            hiddenOtherLayout(position);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 如果没有展开 则显示课程表
                                    if (vHiddenLayout.getVisibility() == View.GONE) {
                                        animateOpen(vHiddenLayout);
                                        animationIvOpen(mIvIndicator);
                                        // 课程表不可见时滚动到其位置
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Checked 200 ms after opening starts, while the
                                                // container is still growing; getGlobalVisibleRect
                                                // returns false when no part of the grid is on
                                                // screen.
                                                Rect globalVisibleRect = new Rect();
                                                boolean scheduleVisible = vScheduleLayout.getGlobalVisibleRect(globalVisibleRect);
                                                if (!scheduleVisible) {
                                                    mScheduleScreenY = calScheduleLocation(vScheduleLayout);
                                                    LogUtil.e("TAG", "mScheduleScreenY: " + mScheduleScreenY);
                                                    // scrollView滚动到定位
                                                    int[] svLocation = new int[2];
                                                    mBookingSvContainer.getLocationOnScreen(svLocation);
                                                    // Moves the grid's top to the ScrollView's top: with
                                                    // scrollY 300, grid at screen y 1900 and ScrollView
                                                    // at y 200, it scrolls to 2000.
                                                    mBookingSvContainer.smoothScrollTo(0, mBookingSvContainer.getScrollY() + mScheduleScreenY - svLocation[1]);
                                                }
                                            }
                                        }, 200);
                                    } else {
                                        // 收起课程表
                                        animateClose(vHiddenLayout);
                                        animationIvClose(mIvIndicator);
                                    }
                                }
                            }, 100);
                        }
                    });

                    // 拨打客服电话
                    mIvCallPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Prompt.showPhoneDialog(BookingActivity.this, "400-000-0000");
                        }
                    });

                    ivCoachAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            } else {
                // With no trainers, the top-level year, date, content and time lists are wrapped
                // in one BookingTimeEntity for the single grid.
                mLayoutBookingCoachListContainer.setVisibility(View.GONE);
                mLayoutCoachDetailsInfoContainer.setVisibility(View.VISIBLE);
                BookingTimeEntity entity = new BookingTimeEntity();
                entity.setYear(mReservationEntity.getYear());
                entity.setDate(mReservationEntity.getDate());
                entity.setContent(mReservationEntity.getContent());
                entity.setTime(mReservationEntity.getTime());
                mLayoutBookingScheduleContainerNoTrainer.setReservationEntity(entity);
                mLayoutBookingScheduleContainerNoTrainer.setBookingSvContainer(mBookingSvContainer);
                mLayoutBookingScheduleContainerNoTrainer.loadSchedule(BookingActivity.this);
                mLayoutBookingScheduleContainerNoTrainer.invalidate();
                // Links the shared grid's taps to the selection fields as a non-trainer grid.
                clickTextItem(mLayoutBookingScheduleContainerNoTrainer, false);
            }
        } else {
            // No trainers and no content means there is nothing to book, so the schedule area and
            // the confirm button are hidden.
            mLayoutBookingCoachListContainer.setVisibility(View.GONE);
            mLayoutCoachDetailsInfoContainer.setVisibility(View.GONE);
            mBookingBtnSure.setVisibility(View.GONE);
        }
    }

    /**
     * 先关闭其他教练课详情预览 再显示自己
     *
     * @param currentPosition 当前点击的教练位置
     */
    public void hiddenOtherLayout(int currentPosition) {
        // Child index matches trainer position because inflaterResidentCoach adds cards in trainer
        // order.
        for (int i = 0; i < mBookingCoachListLayoutContainer.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) mBookingCoachListLayoutContainer.getChildAt(i);
            if (i != currentPosition) {
                LinearLayout isExpand = (LinearLayout) UIHelper.getView(child, R.id.booking_layout_coach_details_info_container);
                ImageView mIvIndicator = (ImageView) UIHelper.getView(child, R.id.booking_iv_coach_base_indicator);
                // Only open cards are animated closed, so closed ones keep their indicator angle.
                if (isExpand.getVisibility() == View.VISIBLE) {
                    animateClose(isExpand);
                    animationIvClose(mIvIndicator);
                }
            }
        }
    }

    /**
     * 恢复视图
     */
    public void restoreLayout() {
        // Walks every trainer card except the selected one; when nothing is selected (-1), every
        // card is reset.
        for (int i = 0; i < mBookingCoachListLayoutContainer.getChildCount(); i++) {
            LinearLayout view = (LinearLayout) mBookingCoachListLayoutContainer.getChildAt(i);
            if (i != mTrainerPosition) {
                // Gson里面传过来的教练的预约时间
                BookingTimeEntity trainerEntity = mReservationEntity.getTrainers().get(i).getBookingTime();
                CustomScheduleLayout vScheduleLayout = (CustomScheduleLayout) UIHelper.getView(view, R.id.booking_schedule_layout_container);
                LinearLayout scheduleContainer = (LinearLayout) UIHelper.getView(vScheduleLayout, R.id.schedule_booking_layout_container);
                // Grid rows j and cells k are matched to content.get(j).get(k), so the grid's
                // shape must follow the content lists.
                for (int j = 0; j < scheduleContainer.getChildCount(); j++) {
                    LinearLayout rowView = (LinearLayout) scheduleContainer.getChildAt(j);
                    for (int k = 0; k < rowView.getChildCount(); k++) {
                        TextView columnView = (TextView) rowView.getChildAt(k);
                        int status = trainerEntity.getContent().get(j).get(k);
                        // Only cells with status 1 are reset to the clickable "可以预约" style; cells
                        // with any other status are left as they are.
                        if (status == 1) {
                            columnView.setClickable(true);
                            columnView.setBackgroundResource(R.drawable.table_textview_bgwhite_border_style);
                            columnView.setText("可以预约");
                            columnView.setTextSize(11);
                            columnView.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the schedule's y position on screen, not its offset inside the ScrollView. The
     * caller converts it to a scroll offset.
     */
    public int calScheduleLocation(CustomScheduleLayout vScheduleLayout) {
        // 返回课程表在屏幕上的纵坐标
        int[] location = new int[2];
        // location[1] is the y value; the sizes in the log are not used in the result.
        vScheduleLayout.getLocationOnScreen(location);
        LogUtil.e("TAG", "vScheduleLocation:" + location[1] + "  child height:" + mBookingSvChildLayoutContainer.getMeasuredHeight() + " scrollView height" + mBookingSvContainer.getMeasuredHeight());
        return location[1];
    }
}
