/*
 * Shows the details of a single order and lets the user pay, book, gift it or open more
 * operations. initView hides the content and calls initData, which reads the list item from the
 * intent and passes it to loadData. loadData fetches the detail through OrderApi, reformats the
 * price fields and hands off to setData, which fills the views and chooses the buttons from the
 * status ID. An unpaid (INIT) order gets a one-second Timer whose ticks reach the UI through
 * handler. Clicks go through onClick to other screens, whose results come back in
 * onActivityResult; the "closeActivity" observer registered in onCreate is removed in onDestroy.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.order.ListItemOrderBean;
import cn.allenex.android.sports.bean.order.OrderDetailBookBean;
import cn.allenex.android.sports.bean.order.OrderDetailEntity;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.bean.reservation.ReservationEntity;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.find.GoodsDetailActivity;
import cn.allenex.android.sports.ui.find.HealthQuestionActivity;
import cn.allenex.android.sports.ui.find.ProductDetailsActivity;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.NetworkUtil;
import cn.allenex.android.sports.utils.PriceUtils;
import cn.allenex.android.sports.utils.TimeUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.AutoDirectionPopWindow;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.Prompt;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, KNotificationObserver {

    /**
     * Holds one inflated row per booking record; setData clears it before adding rows, so a reload
     * never duplicates them.
     */
    @BindView(R.id.linearlayout_makeappointment_orderdetail)
    LinearLayout ll_makeappointment;
    /**
     * Booking section; it is hidden for INIT orders and for orders without any booking record.
     */
    @BindView(R.id.ll_apointmentinfo_orderdetail)
    LinearLayout ll_appointmentinfo;
    /**
     * Bottom action bar; setData hides it when none of the booking, gift or more-operations
     * controls is visible, and always for physical goods.
     */
    @BindView(R.id.rl_bottomcontainer_orderdetail)
    RelativeLayout rl_bottom;
    @BindView(R.id.button_makeappointment_now_orderdetail)
    Button btn_makeappointment;
    /**
     * Pay button, shown only for INIT orders; it is greyed and made unclickable when the countdown
     * runs out or when no remaining time can be shown.
     */
    @BindView(R.id.button_payagin_orderdetail)
    Button btn_payagin;
    /**
     * Divider that setData shows only when the bottom bar is visible and the order has no booking
     * records.
     */
    @BindView(R.id.view_line)
    View viewline;
    /**
     * Opens the more-operations popup; visible only if the raw invoice, extension or refund state
     * equals "INIT".
     */
    @BindView(R.id.textViwe_moreoperate_orderdetail)
    TextView tv_more;
    /**
     * Retry layout, shown when loading fails while offline; its click listener is attached only on
     * that path and calls loadData again.
     */
    @BindView(R.id.layout_load_refresh)
    RelativeLayout rl_failed_refresh;
    @BindView(R.id.scrollView_orderdetail)
    ScrollView scrollview;
    /**
     * Shows the server's message when loading fails while the device is online.
     */
    @BindView(R.id.textview_empty_orderdetail)
    TextView tv_empty;
    /**
     * 优惠
     */
    @BindView(R.id.relativeLayout_discount_orderdetail)
    RelativeLayout rlDiscount;
    /**
     * Discount label; it falls back to a fixed default text when the response has no discount
     * name.
     */
    @BindView(R.id.textView20)
    TextView tvDiscountName;
    @BindView(R.id.textView_discount_orderdetail)
    TextView tvDiscountValue;
    /**
     * Gift button, made visible by setData only when the order detail carries transfer data.
     */
    @BindView(R.id.button_givefriend_now_orderdetail)
    Button btn_send;
    /**
     * Parsed order detail; it stays null until the first successful load, and setData and most
     * click handlers read it.
     */
    private OrderDetailEntity orderInfo;

    /**
     * Booking check result from judgeIfBooking; it is reused when the questionnaire returns
     * (request 62) and when a "closeActivity" notification arrives.
     */
    private ReservationEntity mReservationEntity;

    @BindView(R.id.relativeLayout_havenorecord_orderdetail)
    RelativeLayout rl_havenorecord;
    @BindView(R.id.textview_thelast_orderdetail)
    TextView tv_thelast;
    @BindView(R.id.textView_ordernum_orderdetail)
    TextView tv_ordernum;
    @BindView(R.id.textView_ordertime_orderdetail)
    TextView tv_ordertime;
    @BindView(R.id.textView_orderpaymethod_orderdetail)
    TextView tv_orderpaymethod;
    @BindView(R.id.textView_orderstatus_orderdetail)
    TextView tv_orderstatus;
    @BindView(R.id.textView_orderamount_orderdetail)
    TextView tv_orderamount;
    @BindView(R.id.textView_ordercoupon_orderdetail)
    TextView tv_ordercoupon;
    @BindView(R.id.textView_orderpay_orderdetail)
    TextView tv_orderpay;
    @BindView(R.id.imageview_proimg_orderdetail)
    ImageView iv_img;
    @BindView(R.id.rl_ordername_orderdetail)
    RelativeLayout rl_productname;
    @BindView(R.id.textView_productname_orderdetail)
    TextView tv_productname;
    @BindView(R.id.textView_productquantity_orderdetail)
    TextView tv_productquantity;
    @BindView(R.id.textView_productvalidity_orderdetail)
    TextView tv_productvalidity;
    @BindView(R.id.textView_num_orderdetail)
    TextView tv_usenum;
    //发票
    @BindView(R.id.rl_invoice_orderdetail)
    RelativeLayout rl_invoice;
    @BindView(R.id.textView_invoice_orderdetail)
    TextView tv_invoice;
    //退货
    @BindView(R.id.rl_refund_orderdetail)
    RelativeLayout rl_refund;
    @BindView(R.id.textView_refund__orderdetail)
    TextView tv_refund;
    //有效期
    @BindView(R.id.rl_extension_orderdetail)
    RelativeLayout rl_extension;
    @BindView(R.id.textView_refund_orderdetail)
    TextView tv_refundt;
    @BindView(R.id.textView_valid_orderdetail)
    TextView tv_extension;

    @BindView(R.id.orderdetail_info_rl)
    RelativeLayout rlInfo;
    @BindView(R.id.orderdetail_otherinfo_ll)
    LinearLayout llOtherInfo;

    /**
     * List item passed in by the caller; it supplies the order id and entity flag for the request
     * and most fields of the payment entity.
     */
    ListItemOrderBean order = new ListItemOrderBean();
    /**
     * Daemon timer (created with new Timer(true)) that drives the payment countdown once per
     * second.
     */
    Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left to pay; it is set from the order detail and decremented on the main thread by
     * each handler tick.
     */
    private int remaintime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Registered under "closeActivity" so that onReceiveNotification can open the required
        // comment screen; onDestroy removes the registration.
        KNotificationCenter.defaultCenter().addObserver("closeActivity", this);
    }

    /**
     * Requires the intent extras to hold a serialized ListItemOrderBean under "orderDetail"; the
     * bean replaces the default empty one in the field.
     */
    public void initData() {
        Bundle data = getIntent().getExtras();
        order = (ListItemOrderBean) data.getSerializable("orderDetail");
        loadData(order);
    }

    /**
     * Shows a loading dialog, sends the order id, the user id and the entity flag to OrderApi, and
     * dismisses the dialog in the callback. Success reveals the content and renders it; failure
     * either shows the retry layout (offline) or the server message (online).
     */
    public void loadData(ListItemOrderBean order) {
        final CustomLoadingDialog cus = new CustomLoadingDialog(this);
        cus.show();
        RequestParams params = new RequestParams();
        params.setAction("20076");
        params.setSecretString("20076");
        params.setUser_id(LoginUtils.sharedLogin().getUserId());
        params.setOrderId(order.getOrderid());
        params.setEntity(order.is_entity());
        OrderApi.getOrderDetail(params, new KJSONObjectDelegate() {

            @Override
            public void onDone(boolean success, int code, String msgData, KJSONObject kjsonObject) {
                cus.dismiss();
                if (success) {
                    scrollview.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                    rl_failed_refresh.setVisibility(View.GONE);
                    btn_payagin.setVisibility(View.VISIBLE);

                    // The response JSON is mapped whole onto OrderDetailEntity, and its display
                    // fields are then overwritten with formatted strings below.
                    orderInfo = (OrderDetailEntity) GsonUtils.fromJsontoBean(kjsonObject.toString(), OrderDetailEntity.class);
                    //原始价格
                    double startPrice = Double.parseDouble(PriceUtils.formatPrice(Double.parseDouble(orderInfo.getPrice_show()) * Integer.parseInt(orderInfo.getBcount())));
                    // The currency-prefixed strings replace the raw values, so setData shows them
                    // as they are; each reload parses a fresh entity, so the prefix is never added
                    // twice.
                    orderInfo.setPrice("￥" + PriceUtils.doubleTrans(startPrice)); //总价格
                    orderInfo.setPay("￥" + PriceUtils.formatPrice(Double.parseDouble(orderInfo.getPay()))); //已支付
                    // An empty cash-coupon value is shown as ￥0 instead of being parsed.
                    if (!TextUtils.isEmpty(orderInfo.getQpricereal())) {
                        orderInfo.setQpricereal("￥" + PriceUtils.formatPrice(Double.parseDouble(orderInfo.getQpricereal())));//现金券
                    } else {
                        orderInfo.setQpricereal("￥0");//现金券
                    }

                    setData();
                } else {
                    if (!NetworkUtil.isNetworkConnected(OrderDetailActivity.this)) {
                        rl_failed_refresh.setVisibility(View.VISIBLE);
                        // The retry click listener is attached only here, so the retry layout
                        // reacts to taps only after an offline failure.
                        rl_failed_refresh.setOnClickListener(OrderDetailActivity.this);
                        scrollview.setVisibility(View.GONE);
                        btn_payagin.setVisibility(View.GONE);
                    } else {
                        rl_failed_refresh.setVisibility(View.GONE);
                        scrollview.setVisibility(View.GONE);
                        btn_payagin.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(msgData);
                    }
                }

            }
        });
    }

    @Override
    public void initView() {
        // Content stays hidden until the detail response arrives; initData then starts the
        // request.
        scrollview.setVisibility(View.GONE);
        tv_empty.setVisibility(View.GONE);
        btn_payagin.setVisibility(View.GONE);
        tv_thelast.setVisibility(View.GONE);
        btn_send.setVisibility(View.GONE);
        initData();
    }

    @Override
    public void initEvent() {
        btn_send.setOnClickListener(this);
        btn_makeappointment.setOnClickListener(this);
        btn_payagin.setOnClickListener(this);
        rl_productname.setOnClickListener(this);
        tv_more.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both the task and the timer stops ticks from reaching handler after the
        // activity is gone.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        KNotificationCenter.defaultCenter().removeObserver(this);
    }

    /**
     * Requires orderInfo to be loaded. It runs again on every reload, so each view it shows is set
     * explicitly and the countdown timer is replaced rather than duplicated.
     */
    public void setData() {

        tv_ordernum.setText(orderInfo.getId());
        tv_ordertime.setText(orderInfo.getOrdertime());
        tv_orderpaymethod.setText(orderInfo.getMethod_label());
        // Only the unpaid status text is turned red; other statuses keep the layout's color.
        if ("未付款".equals(orderInfo.getStatus())) {
            tv_orderstatus.setTextColor(getResources().getColor(R.color.red));
        }
        tv_orderstatus.setText(orderInfo.getStatus());
        tv_orderamount.setText(orderInfo.getPrice());
        tv_ordercoupon.setText(orderInfo.getQpricereal());
        tv_orderpay.setText(orderInfo.getPay());
        //初始化虚拟物品图片
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
        int[] size = AppConfig.initScreenSize(this);
        int set_width = (size[0] - DensityUtil.dp2px(this, 30)) / 3;
        int set_height = set_width / 3 * 2;

        layoutParams.height = set_height;
        layoutParams.width = set_width;
        iv_img.setLayoutParams(layoutParams);
        // Physical goods are cropped to fill the frame, while virtual products are stretched to
        // fit it.
        if (order.is_entity()) {
            iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ImageGlideUtil.getInstance().load(iv_img, orderInfo.getPicurl(), R.mipmap.lemon_medium_default);
        tv_productname.setText(orderInfo.getName());
        tv_productquantity.setText("共" + orderInfo.getBcount() + "份");
        tv_usenum.setText(orderInfo.getUcount() + "次");
        tv_productvalidity.setText(orderInfo.getValid());
        // The discount row appears only when a discount description exists.
        if (!TextUtils.isEmpty(orderInfo.getDiscount_desc())) {
            rlDiscount.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderInfo.getDiscount_name())) {
                tvDiscountName.setText(orderInfo.getDiscount_name());
            } else {
                tvDiscountName.setText("折　　扣");
            }
            tvDiscountValue.setText(orderInfo.getDiscount_desc());
        }
        // The refund, extension and invoice rows each appear only when the matching object is
        // present in the response.
        if (orderInfo.getRefund() != null) {
            rl_refund.setVisibility(View.VISIBLE);
            tv_refund.setText(orderInfo.getRefund().getTips());
        }
        if (orderInfo.getExtension() != null) {
            rl_extension.setVisibility(View.VISIBLE);
            if (orderInfo.getExtension() != null) {
                if (!TextUtils.isEmpty(orderInfo.getExtension().getExtension())) {
                    tv_refundt.setText(orderInfo.getExtension().getExtension());
                }
            }
            // The end time is shown whenever extension data exists, even if the extension label is
            // empty.
            tv_extension.setText("有效期至" + orderInfo.getExtension().getEndtime());
        }
        if (orderInfo.getInvoice() != null) {
            rl_invoice.setVisibility(View.VISIBLE);
            tv_invoice.setText(orderInfo.getInvoice().getTitle());

            // The invoice screen receives the invoice object itself, whereas the popup's invoice
            // option passes only the order id.
            rl_invoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderInvoiceActivity.class);
                    intent.putExtra("invoice", orderInfo.getInvoice());
                    startActivity(intent);
                }
            });
        }
        //控制Dialog选项显示
        if ("INIT".equals(orderInfo.getRaw_invoice()) || "INIT".equals(orderInfo.getRaw_extension()) || "INIT".equals(orderInfo.getRaw_refund())) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        //订单状态
        String status = orderInfo.getStatusID();
        // An INIT order gets the pay button and a countdown; every other status shows the booking
        // section and picks the booking button state instead.
        if ("INIT".equals(status)) {
            btn_payagin.setText("立即付款");
            btn_payagin.setVisibility(View.VISIBLE);
            tv_thelast.setVisibility(View.VISIBLE);
            ll_appointmentinfo.setVisibility(View.GONE);
            btn_makeappointment.setVisibility(View.GONE);
            remaintime = orderInfo.getTime_to_pay();
            // When parseSecond returns an empty string for the remaining time, no countdown starts
            // and the pay button is disabled at once.
            if (!TextUtils.isEmpty(TimeUtils.parseSecond(orderInfo.getTime_to_pay()))) {
                tv_thelast.setText("付款剩余时间：" + TimeUtils.parseSecond(orderInfo.getTime_to_pay()));
                // The previous task and timer are cancelled first; otherwise, after a reload, two
                // timers would each decrement remaintime and the countdown would drop two seconds
                // per second.
                if (timerTask != null) {
                    timerTask.cancel();
                }
                if (timer != null) {
                    timer.cancel();
                }
                // The task runs on the timer's background thread, so it only posts a message; the
                // view changes happen in handler on the main thread.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.arg1 = 0;
                        handler.sendMessage(message);
                    }
                };
                timer = new Timer(true);
                // With no initial delay, the first tick arrives immediately, so for example 900
                // seconds is shown as 899 right after loading.
                timer.schedule(timerTask, 0, 1000);

            } else {
                tv_thelast.setVisibility(View.INVISIBLE);
                btn_payagin.setClickable(false);
                btn_payagin.setBackgroundColor(getResources().getColor(R.color.no_buy));
            }
        } else {
            btn_payagin.setVisibility(View.GONE);
            tv_thelast.setVisibility(View.GONE);
            ll_appointmentinfo.setVisibility(View.VISIBLE);
            // OK shows the booking button and INUSE shows it with a continue label. OUTDATE and
            // any other status hide it.
            if ("OK".equals(status)) {
                btn_makeappointment.setVisibility(View.VISIBLE);
            } else if ("OUTDATE".equals(status)) {
                btn_makeappointment.setVisibility(View.GONE);
                ll_appointmentinfo.setVisibility(View.VISIBLE);
            } else if ("INUSE".equals(status)) {
                btn_makeappointment.setText("继续预约");
                btn_makeappointment.setVisibility(View.VISIBLE);
            } else {
                btn_makeappointment.setVisibility(View.GONE);
            }
            List<OrderDetailBookBean> list = orderInfo.getOrder();
            // With no booking records the section is hidden, and the "no record" row is shown only
            // when the user can still book.
            if (list.size() == 0) {
                ll_appointmentinfo.setVisibility(View.GONE);
                if (btn_makeappointment.getVisibility() == View.VISIBLE) {
                    rl_havenorecord.setVisibility(View.VISIBLE);
                }
            } else {
                rl_havenorecord.setVisibility(View.GONE);
                ll_appointmentinfo.setVisibility(View.VISIBLE);
            }
            // The rows are rebuilt from scratch on each call so that a reload replaces them
            // instead of appending.
            ll_makeappointment.removeAllViews();
            for (OrderDetailBookBean item : list) {
                // Each row is inflated without a parent, so it is given explicit LinearLayout
                // params with a 5dp bottom margin before being added.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_order_detail_reservation, null);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_item_reservationrecord);
                TextView tv_proType = (TextView) view.findViewById(R.id.textView_producttype_orderdetail);
                TextView tv_validity = (TextView) view.findViewById(R.id.textView_classvalidity_orderdetail);
                TextView tv_stadium = (TextView) view.findViewById(R.id.textView_classstadium_orderdetail);
                TextView tv_type = (TextView) view.findViewById(R.id.textView_classstatus_orderdetail);
                TextView textview_comment_item_orderdetail = (TextView) view.findViewById(R.id.textview_comment_item_orderdetail);//评论按钮
                //改变子控件的边距
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.bottomMargin = DensityUtil.dp2px(this, 5);
                relativeLayout.setLayoutParams(layoutParams1);
                if (item.isCan_comment()) {
                    textview_comment_item_orderdetail.setVisibility(View.VISIBLE);
                    textview_comment_item_orderdetail.setText(item.getComment_title());
                    // The booking id is copied into a final local so that each row's comment
                    // button opens the comment screen for its own booking.
                    final String bookingid = item.getId();
                    textview_comment_item_orderdetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(OrderDetailActivity.this, OrderCommentActivity.class);
                            intent.putExtra("bookingid", bookingid);
                            // The comment screen is opened for a result; when it returns with the
                            // matching result code, onActivityResult reloads the order.
                            startActivityForResult(intent, AppConfig.REQUEST_ORDERCOMMENT);
                            OrderDetailActivity.this.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_alpha);
                        }
                    });

                } else {
                    textview_comment_item_orderdetail.setVisibility(View.INVISIBLE);
                }
                tv_stadium.setText(item.getName());
                tv_type.setText(item.getStatus());
                // The status badge colors fall into four groups: in-use codes, DONE_S, DONE_C, and
                // all other codes.
                switch (item.getStatusID()) {
                    case "BEGIN":
                    case "INUSE":
                    case "USING"://使用中
                        tv_type.setTextColor(getResources().getColor(R.color.white));
                        tv_type.setBackgroundColor(getResources().getColor(R.color.new_basecolor_textcolor));
                        break;
                    case "DONE_S":
                        tv_type.setTextColor(getResources().getColor(R.color.white));
                        tv_type.setBackgroundColor(getResources().getColor(R.color.project_theme_color));
                        break;
                    case "DONE_C":
                        tv_type.setTextColor(getResources().getColor(R.color.new_basecolor_white_textcolor));
                        tv_type.setBackgroundColor(getResources().getColor(R.color.text_light_gray));
                        break;
                    default:
                        tv_type.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
                        tv_type.setBackgroundColor(getResources().getColor(R.color.color_orange));
                        break;
                }
                tv_validity.setText(item.getDate() + " " + item.getTime());
                // Booking type codes are turned into labels by judgeProType; unknown codes give an
                // empty label.
                tv_proType.setText(judgeProType(item.getType()));
                ll_makeappointment.addView(view);
            }
        }

        if (orderInfo != null) {
            // The gift button depends only on whether transfer data is present.
            if (orderInfo.getTransfer() != null) {
                btn_send.setVisibility(View.VISIBLE);
            } else {
                btn_send.setVisibility(View.GONE);
            }


        }

        // The bar is hidden when none of its three controls is visible; the divider is shown for a
        // visible bar only when there are no bookings.
        if (btn_makeappointment.getVisibility() != View.VISIBLE && btn_send.getVisibility() != View.VISIBLE && tv_more.getVisibility() != View.VISIBLE) {
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            if (orderInfo.getOrder().size() == 0) {
                viewline.setVisibility(View.VISIBLE);
            }

        }

        // This block runs last, so its rl_bottom setting overrides the one just computed: physical
        // goods always hide it and all other orders always show it.
        if (order.is_entity()) {
            //实体商品隐藏订单信息、其他信息和底部栏
            rlInfo.setVisibility(View.GONE);
            llOtherInfo.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            rlInfo.setVisibility(View.VISIBLE);
            llOtherInfo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Maps the four known booking type codes to display labels and returns an empty string for
     * null or any other code.
     */
    public String judgeProType(String type) {
        String typeStr = "";
        if ("GYM".equals(type)) {
            typeStr = "场馆次卡";
        } else if ("SL".equals(type)) {
            typeStr = "小班课";
        } else if ("PT2".equals(type)) {
            typeStr = "瑜伽私教";
        } else if ("PT3".equals(type)) {
            typeStr = "健身私教";
        }
        return typeStr;
    }

    /**
     * Receives the countdown ticks (arg1 0) from timerTask. It is created as a field on the main
     * thread, so handleMessage runs there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 0:
                    // At zero or below the task is cancelled and the pay button is disabled the
                    // same way as an order with no payment time left. The Timer object itself is
                    // cancelled before a new countdown starts and in onDestroy.
                    remaintime--;
                    LogUtil.e("剩余时间", "==" + remaintime);
                    if (remaintime <= 0) {
                        // Only the task is cancelled here; the daemon timer stays alive until a
                        // new countdown starts or the activity is destroyed.
                        timerTask.cancel();
                        btn_payagin.setBackgroundColor(getResources().getColor(R.color.no_buy));
                        btn_payagin.setClickable(false);
                    } else {
                        tv_thelast.setText("付款剩余时间：" + TimeUtils.parseSecond(remaintime));
                    }

                    break;
                default:
                    break;
            }
        }

    };

    @OnClick(R.id.custom_title_bar_left_icon)
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        PayEntity entity;
        switch (v.getId()) {
            case R.id.button_givefriend_now_orderdetail://转赠预约
                // The gift screen receives the order id and the transfer data taken from the
                // detail.
                intent.setClass(this, OrderGiveFriendActivity.class);
                intent.putExtra("orderid", orderInfo.getId());
                intent.putExtra("transfer", orderInfo.getTransfer());
                startActivity(intent);
                break;
            case R.id.button_makeappointment_now_orderdetail://预约

                judgeIfBooking();

                break;
            case R.id.textViwe_moreoperate_orderdetail:
                final AutoDirectionPopWindow popWindow = new AutoDirectionPopWindow(OrderDetailActivity.this);
                // The popup is filled from the list item. The x offset is negated and then
                // subtracted, which shifts the computed x 20px to the right, e.g. 500 becomes 520.
                popWindow.setData(order);
                // 计算方向
                int[] calculatePopWindowPos = popWindow.calculatePopWindowPos(
                        tv_more, popWindow.rl_content);
                int xOff = 20;// 可以自己调整偏移
                xOff = -xOff;
                calculatePopWindowPos[0] -= xOff;
                popWindow.showAtLocation(popWindow.rl_content,Gravity.START|Gravity.TOP,calculatePopWindowPos[0],calculatePopWindowPos[1]);


                // Each popup option opens its screen with the order id and then dismisses the
                // popup.
                popWindow.tv_delay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailActivity.this, OrderDelayActivity.class);
                        intent.putExtra("orderid", orderInfo.getId());
                        startActivity(intent);
                        popWindow.dismiss();
                    }
                });

                popWindow.tv_invoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailActivity.this, OrderInvoiceActivity.class);
                        intent.putExtra("orderid", orderInfo.getId());
                        startActivity(intent);
                        popWindow.dismiss();
                    }
                });

                popWindow.tv_refund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailActivity.this, OrderRefundActivity.class);
                        intent.putExtra("orderid", orderInfo.getId());
                        startActivity(intent);
                        popWindow.dismiss();
                    }
                });
                break;
            case R.id.button_payagin_orderdetail:
                // Payment data comes mostly from the list item, with only the type taken from the
                // detail. Request code 10 lets onActivityResult reload the order after payment.
                entity = new PayEntity();

                entity.setPrice(order.getPrice());
                entity.setOrderid(order.getOrderid());
                entity.setSubject(order.getSubject());
                entity.setCount(order.getQuantity());
                entity.setPprice(order.getPprice());
                entity.setQprice(order.getQprice());
                entity.setDiscount_name(order.getDiscount_name());
                entity.setDiscount_desc(order.getDiscount_desc());
                entity.setGymid(order.getGymid());
                entity.setTid(orderInfo.getType());

                UIHelper.startPayActivityForResult(this, entity, 10);
                break;
            case R.id.rl_ordername_orderdetail://点击进入商品详情
                // An order without a product id cannot open a product page, so a tip is shown and
                // nothing else happens.
                if (!Utility.isNotNullOrEmpty(orderInfo.getPid())) {
                    Prompt.showTips(this, "商品已下架");
                    return;
                }
                // Physical goods open the goods detail page, while other products open the product
                // page with an empty gym id.
                if (order.is_entity()) {// 进入售卖详情
                    intent.setClass(this, GoodsDetailActivity.class);
                    intent.putExtra("goodsID", orderInfo.getPid());
                    intent.putExtra("goodsName", orderInfo.getName());
                    startActivity(intent);
                } else {
                    intent.setClass(this, ProductDetailsActivity.class);
                    intent.putExtra("pid", orderInfo.getPid());
                    intent.putExtra("gymid", "");
                    startActivity(intent);
                }
                break;
            case R.id.layout_load_refresh:
                loadData(order);
                break;
            default:
                break;
        }
    }

    /**
     * 是否可以预约
     */
    public void judgeIfBooking() {
        // The button stays unclickable until the booking response arrives (offline it is
        // re-enabled at once), which prevents duplicate requests from repeated taps.
        btn_makeappointment.setClickable(false);
        // Offline, the method returns at once with the button clickable again, and no request is
        // sent.
        if (Utility.isNotConnectNetWork(this)) {
            btn_makeappointment.setClickable(true);
            return;
        }
        SubmitBookingEntity entity = new SubmitBookingEntity();
        entity.setUserid(LoginUtils.sharedLogin().getUserId());
        entity.setOrderid(orderInfo.getId());
        // The booking request uses the order id, the current user id and a fixed gym id of "AUTO".
        entity.setGymid("AUTO");
        final CustomLoadingDialog cus = new CustomLoadingDialog(this);
        cus.show();
        BookingApi.getBookingData(1, entity, new KJSONObjectDelegate() {

            @Override
            public void onDone(boolean success, int code, String msgData, final KJSONObject kjsonObject) {
                cus.dismiss();
                // The button is clickable again as soon as any response arrives, whether the
                // request succeeded or failed.
                btn_makeappointment.setClickable(true);
                if (success && kjsonObject != null) {
                    mReservationEntity = GsonUtils.toObject(kjsonObject.toString(),
                            ReservationEntity.class);
                    Intent intent = new Intent();

                    // A required questionnaire comes first; when it returns with the expected
                    // result, onActivityResult opens booking with the same entity.
                    if (mReservationEntity.is_need_question()) {
                        // 需要进入问卷界面
                        intent.setClass(OrderDetailActivity.this,
                                HealthQuestionActivity.class);
                        startActivityForResult(intent, 62);
                    } else {
                        // When pending comment ids and tips exist, the tips are shown in a prompt
                        // instead of opening booking. Otherwise the booking screen opens directly.
                        if (mReservationEntity.getMust_comment_id() != null
                                && mReservationEntity.getMust_comment_id().size() > 0
                                && !TextUtils.isEmpty(mReservationEntity
                                .getComment_tips())) {
                            // 弹出评论框

                            if (TextUtils.isEmpty(mReservationEntity
                                    .getComment_tips())) {

                                Prompt.showTips(OrderDetailActivity.this,
                                        "服务器错误");
                            } else {
                                Prompt.showMessagePrompt(OrderDetailActivity.this,
                                        "", mReservationEntity.getComment_tips(),
                                        "去评论", false, false);

                            }
                        } else {

                            UIHelper.startBookingActivity(OrderDetailActivity.this,
                                    mReservationEntity);
                        }
                    }
                } else {
                    // A failed request, or a success with no JSON body, shows the server's message
                    // as a tip.
                    Prompt.showTips(OrderDetailActivity.this, msgData);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment (request 10) or comment results with any of the three listed result codes reload
        // the order.
        if ((requestCode == 10 || requestCode == AppConfig.REQUEST_ORDERCOMMENT)
                && (resultCode == 61 || resultCode == 11 || resultCode == AppConfig.RESULT_ORDERCOMMNENT)) {
            loadData(order);
        } else if (requestCode == AppConfig.REQUEST_BOOKING_CODE && resultCode == AppConfig.RESULT_BOOKING_CODE) {
            setResult(AppConfig.RESULT_BOOKING_CODE);
            finish();
        } else if (requestCode == 62

                && (resultCode == AppConfig.RESULT_HEALTHREQUESTION_CODE || resultCode == AppConfig.RESULT_ORDERCOMMNENT)) {

            UIHelper.startBookingActivity(OrderDetailActivity.this,
                    mReservationEntity);
        }
    }


    @Override
    public void onReceiveNotification(String name, Object object) {
        // Acts only if a booking check has returned a non-empty first required comment id, and
        // only when the notification's object is an OrderDetailActivity.
        if (name.equals("closeActivity") && mReservationEntity != null && mReservationEntity.getMust_comment_id() != null
                && mReservationEntity.getMust_comment_id().size() > 0
                && Utility.isNotNullOrEmpty(mReservationEntity.getMust_comment_id().get(0))) {
            if ((object != null) && object instanceof OrderDetailActivity) {
                Intent intent = new Intent();
                intent.setClass(OrderDetailActivity.this,
                        OrderCommentActivity.class);
                intent.putExtra("bookingid", mReservationEntity
                        .getMust_comment_id().get(0));
                // Request code 62 is reused, so a comment result here also continues into booking
                // through onActivityResult.
                startActivityForResult(intent, 62);
                OrderDetailActivity.this.overridePendingTransition(R.anim.push_bottom_in,
                        R.anim.push_alpha);
            }

        }
    }
}
