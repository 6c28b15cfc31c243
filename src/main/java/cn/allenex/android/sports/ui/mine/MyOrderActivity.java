/*
 * Shows the user's orders in a list and sends each order action to its own screen. getOrderList
 * fetches orders for the type taken from the launching intent. It refills orderList, the list
 * behind MyOrderListAdapter, and uses showLayout to switch between the list, an empty image and a
 * blank state. Adapter callbacks start payment, booking, commenting, gifting or a more-actions
 * popup. The booking path first asks the server whether a questionnaire or a pending comment must
 * come first. Results arriving in onActivityResult, and notifications registered with
 * KNotificationCenter in initView, trigger reloads or follow-up screens.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.MyOrderListAdapter;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.order.ListItemOrderBean;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.bean.reservation.ReservationEntity;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.listener.MyOrderHandleInterface;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.find.HealthQuestionActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.MyNoScrollListView;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;
import cn.allenex.android.sports.widget.AutoDirectionPopWindow;
import cn.allenex.android.sports.widget.Prompt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @名称：MyOrderActivity
 * @描述：我的订单
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener,
        KNotificationObserver, SwipeRefreshLayout.OnRefreshListener {
    private MyOrderListAdapter adapterNew;

    /**
     * This is the order filter sent with each list request. initData reads it once from the
     * intent's "type" extra and sets it to 0 when there are no extras.
     */
    private int type;

    @BindView(R.id.iv_no_order)
    ImageView mIvNoOrder;
    @BindView(R.id.orderlist_mine_order)
    MyNoScrollListView mLvMyAllOrder;

    /**
     * Holds the result of the last successful booking check. onActivityResult (request 62) and the
     * closeActivity notification read it later, and it stays null until a check succeeds.
     */
    ReservationEntity mReservationEntity = null;
    /**
     * This list is shared with the adapter and only ever changed in place before
     * notifyDataSetChanged, so callback positions always index the rows the user sees.
     */
    private List<ListItemOrderBean> orderList = new ArrayList<ListItemOrderBean>();
    /**
     * These hold the order and row view for the booking check in progress. The adapter callback
     * sets them just before judgeIsFirstBooking, whose async callback reads them after that call
     * has returned.
     */
    private String curOrderId = "";
    private String curGymiId = "";
    private View viewOrderNow;

    private boolean isFirst = false;
    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_my_order);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 描述：切换显示状态（1 列表，2 无网络/请求失败，3 无订单）
     */
    public void showLayout(int i) {
        switch (i) {
            case 1:
                mLvMyAllOrder.setVisibility(View.VISIBLE);
                mIvNoOrder.setVisibility(View.GONE);
                break;
            // Both views are hidden here, so a failure leaves the screen blank, unlike state 3,
            // which shows the no-order image.
            case 2:
                mLvMyAllOrder.setVisibility(View.GONE);
                mIvNoOrder.setVisibility(View.GONE);
                break;
            case 3:
                mLvMyAllOrder.setVisibility(View.GONE);
                mIvNoOrder.setVisibility(View.VISIBLE);
                break;
            // Any other value leaves the visibility unchanged.
            default:
                break;
        }
    }

    @OnClick(R.id.custom_title_bar_left_icon)
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }

    }

    @Override
    public void initView() {
        // onDestroy pairs these registrations with removeObserver(this).
        KNotificationCenter.defaultCenter().addObserver("refreshlist", this);
        KNotificationCenter.defaultCenter().addObserver("closeActivity",this);
        KNotificationCenter.defaultCenter().addObserver("need_comment",this);

        mIvNoOrder.setVisibility(View.GONE);
        mLvMyAllOrder.setSelector(R.color.transparent);

        // initData must come first, because it sets type for the request and creates the adapter
        // that the request callback notifies.
        initData();
        getOrderList();
    }

    @Override
    public void initEvent() {
        vRefreshLayout.setOnRefreshListener(this);
        mLvMyAllOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(MyOrderActivity.this,
                        OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The tapped bean goes to OrderDetailActivity under request code 60. If that
                // screen returns result 61, onActivityResult closes this screen as well.
                bundle.putSerializable("orderDetail", (Serializable) orderList.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 60);
            }
        });
    }

    private void initData() {
        orderList.clear();
        try {
            // With no extras, getExtras() is null, and the catch falls back to type 0. A missing
            // key also makes getInt return 0.
            type = this.getIntent().getExtras().getInt("type");
        } catch (Exception e) {
            type = 0;
        }
        adapterNew = new MyOrderListAdapter(orderList, this, new MyOrderHandleInterface() {

            @Override
            public void getOrderStatusChange(View view, int position) {
                // Payment starts under request code 10, and those results are handled in
                // onActivityResult. Statuses other than the three checked here do nothing.
                String statusID = orderList.get(position).getStatusID();
                if ("INIT".equals(statusID)) {// 待付款
                    PayEntity payEntity = new PayEntity();
                    payEntity.setPrice(orderList.get(position).getPrice());// 当前价格
                    payEntity.setOrderid(orderList.get(position).getOrderid());// 订单id
                    payEntity.setSubject(orderList.get(position).getSubject());// 主题名称
                    payEntity.setCount(orderList.get(position).getQuantity());// 购买数量
                    payEntity.setPprice(orderList.get(position).getPprice());
                    payEntity.setQprice(orderList.get(position).getQprice());
                    payEntity.setDiscount_desc(orderList.get(position).getDiscount_desc());
                    payEntity.setDiscount_name(orderList.get(position).getDiscount_name());
                    payEntity.setTid(orderList.get(position).getCategory());
                    payEntity.setGymid(orderList.get(position).getGymid());// gymid
                    UIHelper.startPayActivityForResult(MyOrderActivity.this, payEntity, 10);
                } else if ("OK".equals(statusID)||"INUSE".equals(statusID)) {// 待使用

                    // These are copied into fields because judgeIsFirstBooking and its network
                    // callback need them after this method returns.
                    curOrderId = orderList.get(position).getOrderid();
                    curGymiId = orderList.get(position).getGymid();
                    viewOrderNow = view;
                    judgeIsFirstBooking();
                } else if ("TEL".equals(statusID)) {// 拨打客服电话
                    Prompt.showPhoneDialog(MyOrderActivity.this, "400-000-0000");
                }
            }

            @Override
            public void delOrderOk(boolean isDelOk, int position) {
                // 删除成功后
                if (isDelOk) {
                    // Removing by position is valid only because the adapter shows this same list.
                    orderList.remove(position);
                    adapterNew.notifyDataSetChanged();
                    ToastUtil.showShort(MyOrderActivity.this, "删除成功");
                }
            }

            @Override
            public void moreOperate(View view, int position) {
                showPopupWindow(view, position);
            }

            @Override
            public void commentOrder(int position) {
                ListItemOrderBean bean = orderList.get(position);
                Intent intent = new Intent(MyOrderActivity.this, OrderCommentActivity.class);
                intent.putExtra("bookingid", bean.getLast_booking_id());
                // Comment results return under REQUEST_ORDERCOMMENT, and onActivityResult reloads
                // the list when they do.
                startActivityForResult(intent, AppConfig.REQUEST_ORDERCOMMENT);
                overridePendingTransition(R.anim.push_bottom_in,R.anim.push_alpha);
            }

            @Override
            public void giveFriendOrder(int position) {
                Intent intent = new Intent(MyOrderActivity.this, OrderGiveFriendActivity.class);
                intent.putExtra("orderid", orderList.get(position).getOrderid());
                intent.putExtra("transfer",orderList.get(position).getTransfer());
                startActivity(intent);
            }
        });
        mLvMyAllOrder.setAdapter(adapterNew);
    }


    // 获取我的订单列表的方法
    public void getOrderList() {
        // With no network, the blank state is shown and no request is sent.
        if (!Utility.NetworkDetector(this)) {// 无网络连接
            showLayout(2);
        } else {
            final CustomLoadingDialog cus = new CustomLoadingDialog(
                    MyOrderActivity.this);
            cus.show();
            RequestParams params = new RequestParams();
            // The action and the secret string carry the same code, and the request also includes
            // the order type and the current user id.
            params.setAction("20069");
            params.setSecretString("20069");
            params.setType(type);
            params.setUser_id(LoginUtils.sharedLogin().getUserId());
            OrderApi.getOrderList(params, new KJSONArrayDelegate() {
                @Override
                public void onDone(boolean success, int code, String message, KJSONArray data) {
                    // The spinner and dialog are ended on every outcome before the result is
                    // examined.
                    vRefreshLayout.setRefreshing(false);
                    cus.dismiss();
                    if (!success) {
                        // 顯示請求失敗
                        showLayout(2);
                        return;
                    }
                    // Only a non-empty array replaces the rows, so four old rows followed by two
                    // returned rows leaves two. An empty or missing array shows the no-order image
                    // but leaves the old rows in orderList.
                    if (data != null && data.count() != 0) {
                        // 顯示數據
                        showLayout(1);
                        List<ListItemOrderBean> list = GsonUtils.fromJsonList(data.toString(), ListItemOrderBean.class);
                        orderList.clear();
                        orderList.addAll(list);
                        adapterNew.notifyDataSetChanged();
                    } else {
                        // 顯示數据为null
                        showLayout(3);
                    }
                }
            });
        }
    }

    public void judgeIsFirstBooking() {

        // The list and the tapped row are disabled for the duration of the check to block repeat
        // taps. Both exits, the offline return and the network callback, enable them again.
        mLvMyAllOrder.setEnabled(false);
        viewOrderNow.setClickable(false);
        if(Utility.isNotConnectNetWork(this)) {
            mLvMyAllOrder.setEnabled(true);
            viewOrderNow.setClickable(true);
            return;
        }
        final CustomLoadingDialog cus = new CustomLoadingDialog(this);
        cus.show();

        SubmitBookingEntity submitbookingparams = new SubmitBookingEntity();
        submitbookingparams.setUserid(LoginUtils.sharedLogin().getUserId());
        submitbookingparams.setOrderid(curOrderId);
        // The request is identified by the user and order id only, and gymid is sent as the fixed
        // value AUTO.
        submitbookingparams.setGymid("AUTO");

        // The response is stored as mReservationEntity. If no questionnaire is needed and the
        // first must-comment id is non-empty, the comment tips prompt is shown, or "服务器错误" when
        // the tips are empty. If no questionnaire is needed and there is no such id, booking opens
        // directly. If a questionnaire is needed, HealthQuestionActivity opens under request 62,
        // and booking continues from onActivityResult.
        BookingApi.getBookingData(1, submitbookingparams, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String message, KJSONObject data) {
                cus.dismiss();
                mLvMyAllOrder.setEnabled(true);
                viewOrderNow.setClickable(true);
                if (!success || data==null){
                    Prompt.showTips(MyOrderActivity.this, message);
                    return;
                }
                mReservationEntity = GsonUtils.toObject(data.toString(), ReservationEntity.class);
                // This must-comment list is checked again in onReceiveNotification when
                // closeActivity arrives.
                List<String> data_list = mReservationEntity.getMust_comment_id();
                Intent intent = new Intent();
                if (!mReservationEntity.is_need_question()) {//去预约
                    if (data_list != null && data_list.size() > 0 && Utility.isNotNullOrEmpty(data_list.get(0))) {
                        // comment
                        if (Utility.isNotNullOrEmpty(mReservationEntity.getComment_tips())) {
                            String str = mReservationEntity.getComment_tips();
                            Prompt.showMessagePrompt(MyOrderActivity.this, "", str, "去评论", false, false);
                            return;
                        } else {
                            Prompt.showTips(MyOrderActivity.this, "服务器错误");
                            return;
                        }
                    } else {
                        UIHelper.startBookingActivity(MyOrderActivity.this, mReservationEntity);
                    }
                } else {// 去问卷
                    mLvMyAllOrder.setEnabled(true);
                    viewOrderNow.setClickable(true);
                    intent.setClass(MyOrderActivity.this, HealthQuestionActivity.class);
                    startActivityForResult(intent, 62);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KNotificationCenter.defaultCenter().removeObserver(this);
    }

    /*更多操作弹框*/

    public void showPopupWindow(View view, final int position) {
        // The bean passed to the popup is read when the popup opens. Each menu action re-reads
        // orderList at the same position when it is tapped.
        final ListItemOrderBean bean = orderList.get(position);
        final AutoDirectionPopWindow popupWindow = new AutoDirectionPopWindow(this);
        popupWindow.setData(bean);
        popupWindow.tv_delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderActivity.this, OrderDelayActivity.class);
                intent.putExtra("orderid", orderList.get(position).getOrderid());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popupWindow.tv_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderActivity.this, OrderInvoiceActivity.class);
                intent.putExtra("orderid", orderList.get(position).getOrderid());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popupWindow.tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderActivity.this, OrderRefundActivity.class);
                intent.putExtra("orderid", orderList.get(position).getOrderid());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // im holds the x and y positions for showAtLocation. Subtracting xValue (-20) shifts the
        // popup 20 pixels right, so an x of 300 becomes 320.
        int[] im = popupWindow.calculatePopWindowPos(view, popupWindow.rl_content);
        int xValue = -20;
        im[0] = im[0] - xValue;
        popupWindow.showAtLocation(popupWindow.rl_content, Gravity.TOP | Gravity.START, im[0], im[1]);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("result", "==" + requestCode + "," + resultCode);
        // Result 61 from the order detail screen is passed on to this screen's own caller, and
        // then this screen closes.
        if (requestCode == 60 && resultCode == 61) {
            setResult(61);
            finish();
        } else if ((requestCode == 10 || requestCode == AppConfig.REQUEST_ORDERCOMMENT)
                && (resultCode == 11 || resultCode == 61 || resultCode == 70 || resultCode == AppConfig.RESULT_ORDERCOMMNENT)) {// 刷新订单列表
            // Payment (request 10) or comment results with codes 11, 61, 70 or
            // RESULT_ORDERCOMMNENT reload the list. Any other result, such as a cancel, leaves the
            // list as it is.
            getOrderList();
        } else if (requestCode == 62 && (resultCode == AppConfig.RESULT_HEALTHREQUESTION_CODE || resultCode == AppConfig.RESULT_ORDERCOMMNENT)) {// 去预约

                // Request 62 is used by both the questionnaire and the comment screen started on
                // closeActivity. Finishing either one continues to booking with the entity saved
                // by the last check.
                UIHelper.startBookingActivity(MyOrderActivity.this, mReservationEntity);

        }
    }

    @Override
    public void onReceiveNotification(String name, Object object) {
        if ("refreshlist".equals(name)) {// 刷新列表
            // Stops the refresh indicator and reloads the list.
            vRefreshLayout.setRefreshing(false);
            getOrderList();
        }else if("closeActivity".equals(name)){
            // Nothing happens unless the last booking check left at least one must-comment id.
            if (mReservationEntity == null || mReservationEntity.getMust_comment_id() == null || mReservationEntity.getMust_comment_id().size()<=0 ) {
                return;
            }
            // The comment screen opens only when the first id is non-empty and the notification
            // object is a MyOrderActivity. It uses request 62, so completing the comment leads on
            // to booking.
            if (Utility.isNotNullOrEmpty(mReservationEntity.getMust_comment_id().get(0)) &&(object instanceof MyOrderActivity)) {
                Intent intent = new Intent();
                intent.setClass(this, OrderCommentActivity.class);
                intent.putExtra("bookingid", mReservationEntity.getMust_comment_id().get(0));
                startActivityForResult(intent, 62);
                overridePendingTransition(R.anim.push_bottom_in,R.anim.push_alpha);
            }
        }
    }

    @Override
    public void onRefresh() {
        // When offline, pull-to-refresh only stops the spinner. Otherwise getOrderList would blank
        // the list.
        if (Utility.isNotConnectNetWork(this)) {
            vRefreshLayout.setRefreshing(false);
            return;
        }
        getOrderList();
    }

    @Override
    public void onLoading(){

    }
}
