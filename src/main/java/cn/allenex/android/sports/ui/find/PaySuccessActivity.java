/*
 * Shows the screen after a payment, driven by the PayEntity passed in the Intent under "pay".
 * initView reads that entity, shows or hides the form, share-coupon and prompt views, and starts
 * requestData, whose callback parses a pre-booking that inflaterBooking turns into the booking
 * panel. One onClick handles all button presses, including the three share buttons inside the
 * dialog built by showShareDialog. The two booking flows call BookingApi.getBookingData, with 1 or
 * 2 as first argument, from judgeIsFirstBookingOrComment and the booking OK button. Results from
 * started screens come back through onActivityResult, which passes codes 61 and 70 back to the
 * caller and finishes.
 */
package cn.allenex.android.sports.ui.find;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.booking.PreBookingDataEntity;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.bean.reservation.ReservationEntity;
import cn.allenex.android.sports.dialog.CustomBookingDialog;
import cn.allenex.android.sports.dialog.CustomDialog;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.dialog.CustomShareDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.mine.MyOrderActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.WeiXinShare;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener,
        KNotificationObserver {

    @BindView(R.id.pay_success_btn_my_order)
    Button mPaySuccessBtnMyOrder;
    @BindView(R.id.pay_success_btn_call_service)
    Button mPaySuccessBtnCallService;
    @BindView(R.id.pay_success_btn_safe_form)
    Button mPaySuccessBtnSafeForm;
    @BindView(R.id.pay_success_iv_share_coupon)
    ImageView mPaySuccessIvShareCoupon;
    @BindView(R.id.pay_success_safe_layout_container)
    LinearLayout mPaySuccessLayoutSafeForm;
    @BindView(R.id.pay_success_tv_warm_prompt)
    TextView mPaySuccessTvWarmPrompt;
    @BindView(R.id.pay_success_btn_now_booking)
    Button mPaySuccessBtnNowBooking;
    @BindView(R.id.pay_success_tv_booking_title)
    TextView mPaySuccessTvBookingTitle;
    @BindView(R.id.pay_success_btn_booking_ok)
    Button mPaySuccessBtnBookingOk;
    @BindView(R.id.pay_success_btn_booking_cancel)
    Button mPaySuccessBtnBookingCancel;
    @BindView(R.id.pay_success_booking_button_layout)
    LinearLayout mPaySuccessBookingButtonLayout;
    @BindView(R.id.pay_success_layout_booking_container)
    LinearLayout mPaySuccessLayoutBookingContainer;
    /**
     * Last raw touch coordinates seen by the drag listener; set on ACTION_DOWN and after each
     * applied move, so each MOVE delta is measured from the previous applied position.
     */
    private int lastX;
    private int lastY;
    /**
     * Starting value for both screen limits until initView reads the display metrics.
     */
    private final int INIT_NUM = 0;
    /**
     * Pixels taken off the display height to form the bottom drag limit.
     */
    private static final int INTI_HEIGHT_NUM= 100;
    /**
     * Created anew by each showShareDialog call; the share cases in onClick cancel it, and those
     * buttons get this listener only in showShareDialog, which assigns the dialog first.
     */
    private CustomShareDialog mShareDialog;
    /**
     * Replaced in initView by the Intent extra, so every later read of mPay sees the passed order,
     * not this default instance.
     */
    private PayEntity mPay = new PayEntity();
    /**
     * Filled by the judgeIsFirstBookingOrComment callback and read later by onActivityResult and
     * onReceiveNotification to open the booking or comment screen.
     */
    private ReservationEntity mReservationEntity = new ReservationEntity();
    private int screenWidth = INIT_NUM;
    private int screenHeight = INIT_NUM;
    /**
     * Return value of the drag listener: false on ACTION_DOWN, true once a MOVE has shifted the
     * view, and left unchanged on ACTION_UP.
     */
    private boolean flag = false;
    /**
     * Replaced by the parsed requestData response; inflaterBooking and the booking OK case both
     * read this same object.
     */
    private PreBookingDataEntity mPreBookingDataEntity = new PreBookingDataEntity();
    /**
     * Filled in the booking OK case; showInfoDialog(String) reads its type to choose the success
     * text.
     */
    private SubmitBookingEntity bookingEntity = new SubmitBookingEntity();
    /**
     * Created in initView and shown around both getBookingData calls, each callback dismissing it
     * first.
     */
    private CustomLoadingDialog vLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    public void initView() {
        vLoadingDialog=new CustomLoadingDialog(this);
        // The extra replaces the default PayEntity, and every check below reads fields of this
        // passed order.
        mPay = (PayEntity) getIntent().getSerializableExtra("pay");
        // The request only starts here; its answer arrives later in the callback and fills the
        // booking panel through inflaterBooking.
        requestData();
        // 显示 安全 标示
        if (Utility.isNotNullOrEmpty(mPay.getSafe_form_url()))
            mPaySuccessLayoutSafeForm.setVisibility(View.VISIBLE);
        else
            mPaySuccessLayoutSafeForm.setVisibility(View.GONE);
        // The coupon image shows only when sharequan exists and its url, title and body are all
        // non-empty; each other case hides it.
        if (mPay.getSharequan() != null) {
            if (Utility.isNotNullOrEmpty(mPay.getSharequan().getUrl()) && Utility
                    .isNotNullOrEmpty(mPay.getSharequan().getTitle()) && Utility
                    .isNotNullOrEmpty(mPay.getSharequan().getBody()))
                mPaySuccessIvShareCoupon.setVisibility(View.VISIBLE);
            else mPaySuccessIvShareCoupon.setVisibility(View.GONE);
        } else mPaySuccessIvShareCoupon.setVisibility(View.GONE);

        // 判断类型，非"SL"类型时更换提示文字
        if (Utility.isNotNullOrEmpty(mPay.getTid())) {
            // "SL" keeps the layout's own prompt text; any other tid swaps in the teaching text,
            // and an empty tid leaves the prompt untouched.
            if (mPay.getTid().equals("SL")) {
                mPaySuccessTvWarmPrompt.setVisibility(View.VISIBLE);
            } else {
                mPaySuccessTvWarmPrompt.setVisibility(View.VISIBLE);
                mPaySuccessTvWarmPrompt.setText(getResources().getString(R.string.warm_prompt_teach_paysuccess));
            }
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The right edge limit for dragging the coupon image.
        screenWidth = dm.widthPixels;
        // The vertical drag limit is the display height less 100 px. For example, 1920 gives
        // 1820. Both limits are set whatever the order's tid.
        screenHeight = dm.heightPixels - INTI_HEIGHT_NUM;
    }

    public void requestData() {
        // Asks for booking info for this order id; nothing on screen changes until the callback
        // runs.
        BookingApi.requestBookingInfo(this, mPay.getOrderid(), new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject obj) {
                if (success) {
                    // The panel is filled only when the call succeeded, the code is not 100001 and
                    // a body exists; otherwise the panel keeps its layout visibility.
                    if (code != 100001) {
                        if (obj != null) {
                            // 数据解析
                            mPreBookingDataEntity = GsonUtils.toObject(obj.toString(),
                                    PreBookingDataEntity.class);
                            inflaterBooking();
                        }
                    }
                }
            }
        });
    }

    public void inflaterBooking() {
        // A null pre-booking hides the whole panel; a status other than "fail" or "ok" shows the
        // panel but leaves its title and buttons as the layout has them.
        if (mPreBookingDataEntity.getPreBooking() != null) {
            mPaySuccessLayoutBookingContainer.setVisibility(View.VISIBLE);
            PreBookingDataEntity.PreBookingEntity data = mPreBookingDataEntity.getPreBooking();
            // 当预约消息获取失败时
            if (data.getStatus().equals("fail")) {
                mPaySuccessTvBookingTitle.setText(data.getMsg());
                mPaySuccessBookingButtonLayout.setVisibility(View.GONE);
            }
            // 当获取成功时
            else if (data.getStatus().equals("ok")) {
                mPaySuccessBookingButtonLayout.setVisibility(View.VISIBLE);
                // Builds a four-line text from the page's gym name, trainer name, start time and
                // end time.
                mPaySuccessTvBookingTitle.setText(String.format("场馆名称：%s\n服务教练：%s\n开始时间：%s\n结束时间：%s",
                        data.getPage().getGymName(), data.getPage().getTrainerName(), data.getPage().getBtime(),
                        data.getPage().getEtime()));
                // The OK and cancel listeners are attached only here, so these buttons reach
                // onClick only after an "ok" pre-booking.
                mPaySuccessBtnBookingOk.setOnClickListener(this);
               // 跳过 按钮 (取消预约按钮)
                mPaySuccessBtnBookingCancel.setOnClickListener(this);
            }
        } else {
            mPaySuccessLayoutBookingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        // The observer is registered here so that "need_comment" notifications open the comment
        // page. onDestroy removes it.
        KNotificationCenter.defaultCenter().addObserver("need_comment", this);
        // These buttons all go through onClick, which first filters fast double clicks.
        mPaySuccessBtnMyOrder.setOnClickListener(this);
        mPaySuccessBtnCallService.setOnClickListener(this);
        mPaySuccessBtnSafeForm.setOnClickListener(this);
        mPaySuccessBtnNowBooking.setOnClickListener(this);
        // 实现屏幕拖动
        mPaySuccessIvShareCoupon.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event; a drag therefore ends by consuming ACTION_UP,
                // so the click listener below does not open the share dialog after a drag, while a
                // plain tap returns false and clicks.
                switch (event.getAction()) {
                    // 拖动事件开始
                    case MotionEvent.ACTION_DOWN:
                        flag = false;
                        lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        break;
                    // 拖动中
                    case MotionEvent.ACTION_MOVE:
                        // Deltas from the previous position: lastX 300 and a raw X of 320 give dx
                        // 20, moving a view spanning 50 to 150 to span 70 to 170.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;
                        // 设置不能出界
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        // With screenHeight 1820 and a view 120 high, a bottom past the limit
                        // becomes 1820 and top 1700.
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }
                        // 位置未变化时不算拖动
                        if (dx == 0 && dy == 0) {
                            flag = false;
                            break;
                        }
                        // Moves the view by setting its bounds directly rather than through layout
                        // params.
                        v.layout(left, top, right, bottom);
                        // Stored only after a move is applied, so the next delta is relative to
                        // where the view now is.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        flag = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        // The return below uses flag as the last MOVE left it.
                        break;
                }
                return flag;
            }
        });
        // 点击分享健身券事件
        mPaySuccessIvShareCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    // 判断是否是第一次预约，当是第一次预约的时候，进行健康问卷调查
    public void judgeIsFirstBookingOrComment() {
        // Shown before the request; the callback dismisses it before checking success, so it
        // closes on any outcome.
        vLoadingDialog.show();
        // A fresh entity holding the order id, "AUTO" as gym id and the logged-in user id, sent
        // with 1 as the first argument.
        SubmitBookingEntity entity = new SubmitBookingEntity();
        entity.setOrderid(mPay.getOrderid());
        entity.setGymid("AUTO");
        entity.setUserid(LoginUtils.sharedLogin().getUserId());
        BookingApi.getBookingData(1, entity, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject obj) {
              vLoadingDialog.dismiss();
                if (success) {
                    if (obj != null) {
                        mReservationEntity = GsonUtils.toObject(obj.toString(), ReservationEntity.class);

                        // 判断是否进行健康问卷调查 或者 判断是否有教练需要评论的 ，跳转评论
                        if (mReservationEntity.is_need_question()) {
                            // When the questionnaire returns its result code, onActivityResult
                            // opens the booking screen with this same mReservationEntity.
                            UIHelper.startActivityForResult(PaySuccessActivity.this, HealthQuestionActivity.class,
                                    null, AppConfig.REQUEST_HEALTHREQUESTION_CODE);
                        }else if(mReservationEntity.getMust_comment_id()!=null&&mReservationEntity.getMust_comment_id().size()>0){
                            if(Utility.isNotNullOrEmpty(mReservationEntity.getComment_tips())){
                                // Needs comment tips from the server; the prompt offers a "去评论"
                                // button, and the "need_comment" observer registered in initEvent
                                // opens the comment page from the first must-comment id.
                                Prompt.showMessagePrompt(PaySuccessActivity.this,"",mReservationEntity.getComment_tips(),"去评论",false,false);
                            }else Prompt.showTips(PaySuccessActivity.this,"服务器错误");
                        }
                        else {
                            UIHelper.startBookingActivity(PaySuccessActivity.this,mReservationEntity);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every case below, including the share dialog buttons, is skipped on a fast repeat click.
        if (!Utility.isFastDoubleClick()) {
            switch (v.getId()) {
                // 跳转到我的订单界面
                case R.id.pay_success_btn_my_order:
                    // Opens the order list with type 0 under request code 60; onActivityResult
                    // acts on code 60 with results 61 or 70.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    UIHelper.startActivityForResult(PaySuccessActivity.this, MyOrderActivity.class, bundle,
                            60);

                    break;
                // 现约时间
                case R.id.pay_success_btn_now_booking:
                    judgeIsFirstBookingOrComment();
                    break;
                case R.id.pay_success_btn_call_service:
                    Prompt.showPhoneDialog(this, "400-000-0000");
                    break;
                case R.id.pay_success_btn_booking_cancel:
                    showInfoDialog();
                    break;
                case R.id.pay_success_btn_booking_ok:
                    // Copies the offered slot's gym, order, trainer, date and time into
                    // bookingEntity with the user id; the type string set here is what
                    // showInfoDialog(String) later matches against its resources.
                    if (mPreBookingDataEntity.getPreBooking() != null) {
                        PreBookingDataEntity.PreBookingEntity.BookingDataEntity data = mPreBookingDataEntity.getPreBooking().getBookingData();
                        if (data != null) {
                            bookingEntity.setGymid(data.getGymid());
                            bookingEntity.setOrderid(data.getOrderid());
                            bookingEntity.setTrainerid(data.getTrainerid());
                            bookingEntity.setDate(data.getDate());
                            bookingEntity.setTime(data.getTime());
                            bookingEntity.setUserid(LoginUtils.sharedLogin().getUserId());
                            bookingEntity.setType("健身私教");
                            vLoadingDialog.show();
                            // Disabled while the request runs and re-enabled in the callback, so
                            // repeat taps cannot send the slot twice during one request.
                            mPaySuccessBtnBookingOk.setEnabled(false);
                            BookingApi.getBookingData(2, bookingEntity,
                                    new KJSONObjectDelegate() {

                                        @Override
                                        public void onDone(boolean success, int code, String msg,
                                                           KJSONObject obj) {
                                            vLoadingDialog.dismiss();
                                            mPaySuccessBtnBookingOk.setEnabled(true);
                                            // Success with a code other than 100001 shows the
                                            // result dialog with the body's msg, or the default
                                            // text when there is no body; any other outcome shows
                                            // the msg as a tip and finishes with 61.
                                            if (success && code != 100001) {
                                                String errMsg = null;
                                                if (obj != null) {
                                                    errMsg = obj.getString("msg");
                                                }
                                                showInfoDialog(errMsg);
                                            } else {
                                                if (Utility.isNotNullOrEmpty(msg))
                                                    Prompt.showTips(PaySuccessActivity.this, msg);
                                                setResult(61);
                                                finish();
                                            }
                                        }
                                    });
                        }
                    }
                    break;
                // 安全模块，跳转到H5界面
                case R.id.pay_success_btn_safe_form:
                    // Opens the H5 page only when the form URL is non-empty, the same test
                    // initView uses to show this section.
                    if (Utility.isNotNullOrEmpty(mPay.getSafe_form_url())) {
                        Bundle safeFormUrlBundle = new Bundle();
                        safeFormUrlBundle.putString("safe_url", mPay.getSafe_form_url());
                        UIHelper.startActivity(PaySuccessActivity.this, HealthWriteSafeFormActivity.class,
                                safeFormUrlBundle);
                    }
                    break;
                case R.id.Button_friends_sharevideo:
                    // Without network the method returns and the share dialog stays open.
                    if (!Utility.NetworkDetector(this)) return;
                    else if (mPay.getSharequan() != null && Utility.isNotNullOrEmpty(mPay.getSharequan().getUrl())
                            && Utility
                            .isNotNullOrEmpty(mPay.getSharequan().getTitle()) && Utility
                            .isNotNullOrEmpty(mPay.getSharequan().getBody())) {
                        // The share image is decoded from resources on each tap.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share);
                        // 0: 分享给微信好友
                        WeiXinShare.sendUrl(this, mPay.getSharequan().getTitle(), mPay.getSharequan().getBody(),
                                mPay.getSharequan().getUrl(), bmp, 0);
                        mShareDialog.cancel();
                    }
                    break;
                case R.id.Button_friendscircle_sharevideo:
                    if (!Utility.NetworkDetector(this)) return;
                    else if (mPay.getSharequan() != null && Utility.isNotNullOrEmpty(mPay.getSharequan().getUrl())
                            && Utility
                            .isNotNullOrEmpty(mPay.getSharequan().getBody())) {
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share);
                        // 1: 分享到朋友圈
                        WeiXinShare.sendUrl(this, mPay.getSharequan().getTitle(), mPay.getSharequan().getBody(),
                                mPay.getSharequan().getUrl(), bmp, 1);
                        mShareDialog.cancel();
                    }
                    break;
                case R.id.Button_copy_sharevideo:
                    if (!Utility.NetworkDetector(this)) return;
                    else if (mPay.getSharequan() != null && Utility.isNotNullOrEmpty(mPay.getSharequan().getUrl())) {
                        // Copying needs only the coupon URL, not its title or body.
                        ClipboardManager cmb = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
                        cmb.setText(mPay.getSharequan().getUrl()); // 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                        Toast.makeText(this, "链接已复制到剪切板", Toast.LENGTH_SHORT).show();
                        mShareDialog.cancel();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so this screen closes only through the title-bar icon, the booking
        // flows or results from the screens it starts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 61 and 70 from the order list are passed on to this screen's caller before it
        // closes.
        if (requestCode == 60 && resultCode == 61) {
            setResult(61);
            finish();
        }
        if (requestCode == 60 && resultCode == 70) {
            setResult(70);
            finish();
        }
        // After the questionnaire the booking screen opens while this screen stays open.
        if (requestCode == AppConfig.REQUEST_HEALTHREQUESTION_CODE&&resultCode==AppConfig.RESULT_HEALTHREQUESTION_CODE){
            UIHelper.startBookingActivity(this,mReservationEntity);
        }
        // Opens the booking screen with the stored reservation and closes this screen.
        if (requestCode == 10&&resultCode==66){
            UIHelper.startBookingActivity(this,mReservationEntity);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer that initEvent added, so no notification reaches a destroyed
        // activity.
        KNotificationCenter.defaultCenter().removeObserver(this);
    }

    /**
     * 显示分享界面
     */
    public void showShareDialog() {
        LinearLayout buttonLayout;
        LayoutInflater inflater = LayoutInflater.from(PaySuccessActivity.this);
        buttonLayout = (LinearLayout) inflater.inflate(R.layout.share_video, null);
        // The dialog is 5/6 of size[0] wide and 1/3 of it high; with 1080 that gives 1080/6*5 =
        // 900 by 360.
        int[] size = Utility.initScreenSize(this);
        mShareDialog = new CustomShareDialog(this, size[0] / 6 * 5, size[0] / 3, buttonLayout,
                R.style.customdialog);
        // Each child of the inflated layout is cast to LinearLayout and its first child gets this
        // listener, so the share layout must keep that nesting.
        for (int i = 0; i < buttonLayout.getChildCount(); i++) {
            ((LinearLayout) buttonLayout.getChildAt(i)).getChildAt(0).setOnClickListener(this);
        }
        mShareDialog.show();
    }

    @Override
    public void onReceiveNotification(String aNotificationName, Object aNotificationSender) {
        // 跳转至评论教练界面
        if (aNotificationName.equals("need_comment")) {
            // Reads the first must-comment id, so it relies on mReservationEntity holding a
            // non-empty list, which judgeIsFirstBookingOrComment checks before showing the comment
            // prompt.
            UIHelper.startOrderCommentActivity(this, mReservationEntity.getMust_comment_id().get(0));
        }
    }

    /**
     * Shows a one-button result dialog whose OK finishes this screen with 61.
     */
    public void showInfoDialog(String reason) {
        final CustomBookingDialog cus = CustomBookingDialog.createDialog(this);
        String content = getString(R.string.text_booking_success_prompt_for_teach);
        // An empty reason is replaced by a text chosen from bookingEntity's type: containing the
        // personal-teach string gives the teaching prompt, containing the gyms string gives the
        // gym prompt, and anything else or an empty type gives the teaching prompt.
        if (!Utility.isNotNullOrEmpty(reason)) {
            if (TextUtils.isEmpty(bookingEntity.getType())) {
                reason = content;
            } else {
                if (bookingEntity.getType().contains(getString(R.string.text_message_personal_teach))) {
                    reason = getString(R.string.text_booking_success_prompt_for_teach);
                } else if (bookingEntity.getType().contains(getString(R.string.text_message_gyms))) {
                    reason = getString(R.string.text_booking_success_prompt_for_gyms);
                } else reason = content;
            }
        }
        cus.setReasonMessage(reason);
        cus.setCanceledOnTouchOutside(false);
        cus.show();
        Button buttonOK = ((Button) cus.findViewById(R.id.btn_ok));
        buttonOK.setTextColor(ContextCompat.getColor(this, R.color.new_basecolor_textcolor));
        buttonOK.setBackgroundResource(R.drawable.alertview_border_all_style);
        Button buttonCancle = ((Button) cus.findViewById(R.id.btn_cancel));
        // The cancel button is hidden, so OK is the only way to close the dialog.
        buttonCancle.setVisibility(View.GONE);
        TextView message = (TextView) cus.findViewById(R.id.tv_reason);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
                .WRAP_CONTENT);
        // Puts 60 dp above the message.
        layoutParams.topMargin = Utility.dip2px(this, 60);
        message.setTextSize(13);
        message.setLayoutParams(layoutParams);
        message.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
        cus.setPositive(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the dialog and passes 61 back, the same code the failure path of the
                // booking request returns.
                cus.dismiss();
                setResult(61);
                finish();
            }
        });
        cus.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is swallowed so the dialog cannot be dismissed without OK.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Asks to confirm skipping the offered booking; confirming only hides the booking panel on
     * this screen and sends no request.
     */
    public void showInfoDialog() {
        final CustomDialog cus_info = CustomDialog.createDialog(this);
        cus_info.setReasonMessage("你确定要取消吗？");
        cus_info.setTitle("提示");
        cus_info.setCanceledOnTouchOutside(false);
        cus_info.show();
        ((Button) cus_info.findViewById(R.id.btn_ok)).setTextColor(ContextCompat.getColor(this, R.color.new_basecolor_textcolor));
        Button cancel = ((Button) cus_info.findViewById(R.id.btn_cancel));
        cancel.setTextColor(ContextCompat.getColor(this, R.color.new_basecolor_textcolor));
        cancel.setVisibility(View.VISIBLE);
        TextView message = (TextView) cus_info.findViewById(R.id.tv_reason);
        TextView title = (TextView) cus_info.findViewById(R.id.tv_title);
        message.setTextSize(14);
        message.setTextColor(ContextCompat.getColor(this, R.color.new_basecolor_textcolor));
        title.setTextSize(17);
        title.setTextColor(ContextCompat.getColor(this, R.color.new_basecolor_textcolor));
        cus_info.setPositive(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cus_info.dismiss();
                mPaySuccessLayoutBookingContainer.setVisibility(View.GONE);
            }
        });
        cus_info.setNegative(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel just closes the dialog and leaves the panel visible.
                cus_info.dismiss();

            }
        });
        cus_info.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * The title-bar back icon is the user's way out, returning 70 to the caller.
     */
    @OnClick(R.id.custom_title_bar_left_icon)
    public void OnClickView(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.custom_title_bar_left_icon:
                setResult(70);
                finish();
                break;
            default:
                break;
        }
    }
}
