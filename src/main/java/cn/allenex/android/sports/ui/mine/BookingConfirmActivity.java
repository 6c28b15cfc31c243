/*
 * Shows a booking confirmation screen built from the SubmitBookingEntity passed in the "booking"
 * intent extra, and fills in order details from an asynchronous order-list request. initView runs
 * findView and then initData, and initEvent attaches the button listeners; both need the views
 * assigned in findView. Pressing confirm may attach the friend's details as JSON, submits the
 * entity through BookingApi, and on success opens BookingSuccessActivity for a result. When that
 * screen returns the booking result code, this screen passes the same code back and closes.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.booking.BookingUserEntity;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.order.UserOrderEntity;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

import java.util.ArrayList;
import java.util.List;

/**
 * 核对订单界面，数据组装
 */
public class BookingConfirmActivity extends BaseActivity implements View.OnClickListener {
    private TextView mBtnAppointmentClose;
    private TextView mTvMakeAnAppointmentName;
    private Button mBtnSureBooking;
    private Button mBtnBookingCancel;
    private TextView mTvBeginTime;
    private LinearLayout mLayoutBookingGyms;
    private TextView mTvBookingGyms;
    private LinearLayout mLayoutBeginTimes;
    private TextView mTvFitnessType;
    private TextView mTvOrderValidity;
    private TextView mTvOrderNum;
    private Button mBtnModifyBack;
    private TextView mTvConsumeTotalTimes;
    private TextView mTvConsumeSurplusTimes;
    private RelativeLayout mLayoutGiveFriends;
    private TextView mTvGiveFriendsName;
    private TextView mTvGiveFriendsPhone;
    private TextView mTvPrompt;
    private TextView mTvServiceCoachName;
    /**
     * This default instance is replaced in initData by the intent extra; the order request and the
     * submit button both read the replacement.
     */
    private SubmitBookingEntity bookingEntity = new SubmitBookingEntity();
    /**
     * Overwritten with the parsed response of the order request; only its first element is ever
     * read.
     */
    private List<UserOrderEntity> mListOrder = new ArrayList<UserOrderEntity>();

    /**
     * Hidden in initData and made visible when the order request answers, whatever the outcome.
     */
    private ScrollView mBookingConfirmScrollContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views are looked up in initView, not in onCreate.
        setContentView(R.layout.activity_booking_confirm_page);
    }

    @Override
    public void initView() {
        // Order matters: initData writes into the views that findView assigns.
        findView();
        initData();
    }

    /**
     * The generated binding class attaches this method to the title bar's left icon, which just
     * closes the screen.
     */
    @OnClick({ R.id.custom_title_bar_left_icon })
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initEvent() {
        setListener();

    }

    private void setListener() {
        // Both buttons route to onClick below, with the activity itself as the listener.
        mBtnModifyBack.setOnClickListener(this);
        mBtnSureBooking.setOnClickListener(this);
    }

    /*
     * 初始化数值
     */
    private void initData() {
        // The close and cancel buttons never appear on this screen, and the content stays hidden
        // until the order request finishes.
        mBookingConfirmScrollContainer.setVisibility(View.GONE);
        mBtnAppointmentClose.setVisibility(View.GONE);
        mBtnBookingCancel.setVisibility(View.GONE);
        // requestBookingData reads the order id from this entity, so the assignment has to come
        // before that call.
        bookingEntity = (SubmitBookingEntity) getIntent()
                .getSerializableExtra("booking");
        // The request is asynchronous, so the fields below are filled from the entity first and
        // the order fields arrive later in the callback.
        requestBookingData();
        // The friend block is shown only when the booking is made for a friend.
        if (bookingEntity.isCheckFriends()) {
            mLayoutGiveFriends.setVisibility(View.VISIBLE);
            mTvGiveFriendsName.setText(bookingEntity.getFriendsName());
            mTvGiveFriendsPhone.setText(bookingEntity.getFriendsPhone());

        } else {
            mLayoutGiveFriends.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bookingEntity.getTrainer_name())) {

            mTvServiceCoachName.setVisibility(View.VISIBLE);
            mTvServiceCoachName.setText(String.format("服务教练：%s",
                    bookingEntity.getTrainer_name()));
        } else {
            mTvServiceCoachName.setVisibility(View.GONE);
        }

        // Without a note, the prompt keeps the text it has in the layout.
        if (Utility.isNotNullOrEmpty(bookingEntity.getNote())) {
            mTvPrompt.setText(bookingEntity.getNote());
        }

        if (Utility.isNotNullOrEmpty(bookingEntity.getName())) {
            mTvBookingGyms.setText(bookingEntity.getName());
            mLayoutBookingGyms.setVisibility(View.VISIBLE);

        } else {
            mLayoutBookingGyms.setVisibility(View.GONE);
        }

        // Visibility depends only on the time; year and date are not checked. For year Y, date D
        // and time T the label reads "Y.D W  T", where W is the weekday that Utility.getWeek gives
        // for "Y.D".
        if (Utility.isNotNullOrEmpty(bookingEntity.getTime())) {
            String dateStr = bookingEntity.getYear() + "."
                    + bookingEntity.getDate();
            String datetime = bookingEntity.getYear() + "."
                    + bookingEntity.getDate() + " "
                    + Utility.getWeek(dateStr, true) + "  "
                    + bookingEntity.getTime();

            mTvBeginTime.setText(datetime);
            mLayoutBeginTimes.setVisibility(View.VISIBLE);
        } else {
            mTvBeginTime.setText("");
            mLayoutBeginTimes.setVisibility(View.GONE);
        }

        if (Utility.isNotNullOrEmpty(bookingEntity.getType())) {
            mTvFitnessType.setText(String.format("健身类型：%s",
                    bookingEntity.getType()));
            mTvFitnessType.setVisibility(View.VISIBLE);
        } else {
            mTvFitnessType.setVisibility(View.GONE);
            mTvFitnessType.setText("");
        }
    }

    /**
     * 请求订单信息
     */
    public void requestBookingData() {
        // The dialog is local and is dismissed first thing in the callback, whatever the result.
        final CustomLoadingDialog cus = new CustomLoadingDialog(
                BookingConfirmActivity.this);
        cus.show();
        RequestParams params = new RequestParams();
        // The same code serves as both action and secret string; the order id comes from the
        // booking entity read in initData.
        params.setAction("20069");
        params.setSecretString("20069");
        params.setUser_id(LoginUtils.sharedLogin().getUserId());
        params.setOrderId(bookingEntity.getOrderid());
        OrderApi.getOrderList(params, new KJSONArrayDelegate() {
            @Override
            public void onDone(boolean success_http, int code, String msg,
                    KJSONArray kjsonArray) {
                cus.dismiss();
                mBookingConfirmScrollContainer.setVisibility(View.VISIBLE);
                // The container is already visible at this point, so on code 100001 or a null
                // array the order fields keep their layout defaults.
                if (code == 100001 || kjsonArray == null) {
                    return;
                }
                mListOrder = GsonUtils.toList(kjsonArray.toString(),
                        UserOrderEntity.class);
                // An empty or null parsed list leaves the order fields untouched; otherwise only
                // the first order is shown.
                if (mListOrder != null && mListOrder.size() > 0) {
                    UserOrderEntity userOrderEntity = mListOrder.get(0);

                    // The validity line is hidden when the end time is empty.
                    if (!TextUtils.isEmpty(userOrderEntity.getEndtime())) {
                        mTvOrderValidity.setVisibility(View.VISIBLE);
                        mTvOrderValidity.setText(String.format("有效期至：%s",
                                userOrderEntity.getEndtime()));
                    } else {
                        mTvOrderValidity.setVisibility(View.GONE);
                    }
                    mTvOrderNum.setText(String.format("订单编号：%s",
                            userOrderEntity.getOrderid()));// 编号
                    // Total and remaining use counts are turned into text with String.valueOf.
                    mTvConsumeTotalTimes.setText(String.format("内含消费：%s",
                            String.valueOf(userOrderEntity.getUse_limit())));// 总次数
                    mTvConsumeSurplusTimes.setText(String.format("剩余消费：%s",
                            String.valueOf(userOrderEntity.getUse_left())));// 剩余次数

                    String subject = userOrderEntity.getSubject();

                    // The subject is split on the full-width comma "，", and only a split into
                    // exactly three parts replaces the name with the middle part. For example,
                    // "a，b，c" shows "b", while "a，b" leaves the name unchanged.
                    if (!TextUtils.isEmpty(subject)) {
                        String[] subjects = subject.split("，");
                        if (subjects.length == 3) {
                            mTvMakeAnAppointmentName.setText(subjects[1]);
                        }

                    }
                }
            }
        });
    }

    /**
     * 查找控件
     */
    private void findView() {

        mBtnAppointmentClose = (TextView) findViewById(R.id.button_appointment_close);
        mBtnModifyBack = (Button) findViewById(R.id.btn_modify_back);
        // The confirm button used by setListener and onClick is the booking_success_details view.
        mBtnSureBooking = (Button) findViewById(R.id.btn_booking_success_details);
        mBtnBookingCancel = (Button) findViewById(R.id.btn_booking_cancel);
        mTvMakeAnAppointmentName = (TextView) findViewById(R.id.tv_make_an_appointment_name);
        mTvBeginTime = (TextView) findViewById(R.id.tv_begin_time);
        mTvPrompt = (TextView) findViewById(R.id.tv_prompt_booking_success);
        mLayoutGiveFriends = (RelativeLayout) findViewById(R.id.mLayoutGiveFriends);
        mTvGiveFriendsName = (TextView) findViewById(R.id.mTvGiveFriendsName);
        mTvGiveFriendsPhone = (TextView) findViewById(R.id.mTvGiveFriendsPhone);

        mTvServiceCoachName = (TextView) findViewById(R.id.tv_service_coach_name);
        mTvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        mTvOrderValidity = (TextView) findViewById(R.id.tv_order_validity);
        mTvConsumeTotalTimes = (TextView) findViewById(R.id.tv_consume_total_times);
        mTvConsumeSurplusTimes = (TextView) findViewById(R.id.tv_consume_surplus_times);

        mTvBookingGyms = (TextView) findViewById(R.id.tv_booking_gyms);
        mTvFitnessType = (TextView) findViewById(R.id.tv_fitness_type);
        mLayoutBookingGyms = (LinearLayout) findViewById(R.id.layout_booking_gyms);
        mLayoutBeginTimes = (LinearLayout) findViewById(R.id.layout_begin_time);

        mBookingConfirmScrollContainer = (ScrollView) findViewById(R.id.booking_confirm_scroll_container);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modify_back:
                finish();
                break;
            case R.id.btn_booking_success_details:
                // The dialog is shown before the request starts and is dismissed first in the
                // callback.
                final CustomLoadingDialog cus = new CustomLoadingDialog(
                        BookingConfirmActivity.this);
                cus.show();
                // For a friend booking, the friend's user id, mobile and name are serialized to
                // JSON and stored on the shared entity, so a repeated press rebuilds the same
                // value.
                if (bookingEntity.isCheckFriends()) {
                    BookingUserEntity bookingUserEntity = new BookingUserEntity();
                    bookingUserEntity.setUserid(bookingEntity.getFriendUserId());
                    bookingUserEntity.setMobile(bookingEntity.getFriendsPhone());
                    bookingUserEntity.setUsername(bookingEntity.getFriendsName());
                    String userJson = GsonUtils.toJsonFromBean(bookingUserEntity);
                    bookingEntity.setNewOrderData(userJson);
                }

                // Disabled so a second press cannot send a duplicate submission while one is in
                // flight; the callback enables it again on every outcome.
                mBtnSureBooking.setEnabled(false);

                BookingApi.getBookingData(2, bookingEntity, new KJSONObjectDelegate() {
                    @Override
                    public void onDone(boolean success_http, int code, String msg, KJSONObject kjsonObject) {
                        cus.dismiss();
                        mBtnSureBooking.setEnabled(true);
                        // An HTTP failure and code 100001 both show the message, if there is one,
                        // and keep the user on this screen.
                        if (!success_http) {
                            if (Utility.isNotNullOrEmpty(msg)) {
                                Prompt.showTips(BookingConfirmActivity.this, msg);
                            }
                            return;
                        }
                        if (code == 100001) {
                            if (Utility.isNotNullOrEmpty(msg)) {
                                Prompt.showTips(BookingConfirmActivity.this, msg);
                            }
                            return;
                        }

                        if (kjsonObject != null) {
                            kjsonObject.getString("msg");
                        }

                        // Every other outcome opens the success screen with the gym id, using
                        // REQUEST_BOOKING_CODE so that onActivityResult can recognise its reply.
                        Bundle bundle = new Bundle();
                        bundle.putString("gymid", bookingEntity.getGymid());
                        UIHelper.startActivityForResult(BookingConfirmActivity.this,
                                                        BookingSuccessActivity.class, bundle, AppConfig.REQUEST_BOOKING_CODE);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the booking request returning the booking result code is passed on to the caller,
        // and this screen then closes; any other result leaves it open.
        if (requestCode == AppConfig.REQUEST_BOOKING_CODE && resultCode == AppConfig.RESULT_BOOKING_CODE) {
            setResult(AppConfig.RESULT_BOOKING_CODE);
            finish();
        }
    }
}
