/*
 * Shows the details of one booking and lets the user cancel it. The booking comes either as a
 * serialized "bookingEntity" extra or, when a "push" extra is present, from the first entry of the
 * downloaded appointment list whose order id equals the push data. Both paths end in inflaterView,
 * which fills the bound views from mBookingEntity. The cancel button then branches on the booking
 * type: type "active" cancels directly through ActiveRecordApi, and any other type opens
 * BookingCancelActivity. A successful cancel posts NOTIFICATION_BOOK_CANCEL and finishes the
 * screen.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import cn.allenex.android.sports.bean.PushBean;
import cn.allenex.android.sports.beans.BookingActiveBean;
import cn.allenex.android.sports.dialog.CustomDialog;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.ActiveRecordApi;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.utils.Utility;
import com.wangjie.shadowviewhelper.ShadowProperty;
import com.wangjie.shadowviewhelper.ShadowViewHelper;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.Prompt;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约详情页面
 */
public class BookingDetailsActivity extends BaseActivity {
    @BindView(R.id.booking_details_btn_booking_cancel)
    Button mBtnBookingDetailsCancel;
    @BindView(R.id.booking_details_tv_stadium)
    TextView mBookingDetailsTvStadium;
    @BindView(R.id.booking_details_tv_begin_time)
    TextView mBookingDetailsTvBeginTime;
    @BindView(R.id.booking_details_iv_product_image)
    ImageView mBookingDetailsIvProductImage;
    @BindView(R.id.booking_details_tv_stadium_name)
    TextView mBookingDetailsTvStadiumName;
    @BindView(R.id.booking_details_tv_stadium_address)
    TextView mBookingDetailsTvStadiumAddress;
    @BindView(R.id.booking_details_layout_address_container)
    LinearLayout mBookingDetailsLayoutAddressContainer;
    @BindView(R.id.booking_details_layout_name_container)
    LinearLayout mBookingDetailsLayoutNameContainer;
    @BindView(R.id.booking_details_layout_verify_code)
    LinearLayout mBookingDetailsLayoutVerifyCode;
    @BindView(R.id.booking_details_coach_layout_container)
    RelativeLayout mBookingDetailsCoachLayoutContainer;
    @BindView(R.id.booking_details_tv_coach_name)
    TextView mBookingDetailsTvCoachName;
    @BindView(R.id.booking_details_iv_coach_head_pic)
    ImageView mBookingDetailsIvCoachHeadPic;
    @BindView(R.id.booking_details_iv_coach_indicator)
    ImageView mBookingDetailsIvCoachIndicator;
    @BindView(R.id.booking_details_sv_container)
    ScrollView mSvBookingDetailsContainer;
    @BindView(R.id.tv_prompt_booking_success)
    TextView tvTips;
    @BindView(R.id.tv_prompt_booking_success2)
    TextView tvTips1;
    /**
     * The booking currently shown. Every field read in inflaterView and in the cancel paths comes
     * from this bean, so it must be assigned before inflaterView runs.
     */
    private BookingActiveBean mBookingEntity = new BookingActiveBean();
    /**
     * Set only when the screen was opened with a "push" extra; its data is matched against order
     * ids in requestData.
     */
    private PushBean mPushBean;
    /**
     * Index of the matched booking in mListBooking, with -1 meaning no match. requestData reads -1
     * as "nothing to show" and hides the content.
     */
    private int mPushPosition = -1;
    /**
     * Filled only on the push path, from the server list parsed in requestData.
     */
    private List<BookingActiveBean> mListBooking = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details_page);
    }

    @Override
    public void initView() {
        // Element 0 of the screen-size array is used as the width. The image is sized at a 2:1
        // ratio, so a width of 1080 gives a height of 540.
        int width = Utility.initScreenSize(this)[0];
        // 设置活动图的比例
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width / 2);
        mBookingDetailsIvProductImage.setLayoutParams(layoutParams);
        // A push extra takes priority over a bookingEntity extra. On that path the scroll view
        // stays hidden until requestData finds a match.
        mPushBean = (PushBean) getIntent().getSerializableExtra("push");
        if (mPushBean != null) {
            mSvBookingDetailsContainer.setVisibility(View.GONE);
            requestData();
        } else {
            mBookingEntity = (BookingActiveBean) getIntent().getSerializableExtra("bookingEntity");
            inflaterView();
        }
    }

    @Override
    public void initEvent() {
    }

    @OnClick({R.id.booking_details_coach_layout_container, R.id.booking_details_btn_booking_cancel, R.id.custom_title_bar_left_icon})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.booking_details_btn_booking_cancel:
                // Only bookings of type "active" are cancelled from this screen. For every other
                // type the booking is handed to BookingCancelActivity, which does the cancel.
                if ("active".equals(mBookingEntity.getType()))
                    cancelActiveBooking();
                else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bookingEntity", mBookingEntity);
                    UIHelper.startActivity(this, BookingCancelActivity.class, bundle);
                }
                break;
           default:break;

        }
    }

    /**
     * 请求数据
     */
    public void requestData() {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
        dialog.show();
        BookingApi.getAppointmentListData(this, "list", new KJSONArrayDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONArray object) {
                dialog.dismiss();
                // If the request fails or code 100001 comes back, the method returns early and the
                // content stays hidden.
                if (!success || code == 100001) {
                    return;
                }
                // The content is shown before matching. The else branch below hides it again when
                // no booking matches.
                mSvBookingDetailsContainer.setVisibility(View.VISIBLE);
                mListBooking = GsonUtils.toList(object.toString(), BookingActiveBean.class);
                if (mListBooking != null && mListBooking.size() > 0) {
                    // The loop stops at the first booking whose order id equals the push data. For
                    // example, with three bookings and a match at index 2, mPushPosition becomes
                    // 2.
                    for (int i = 0; i < mListBooking.size(); i++) {
                        if (mListBooking.get(i).getOrderid().equals(mPushBean.getData())) {
                            mPushPosition = i;
                            break;
                        }
                    }
                }
                // The index is checked against the list size before get(), so a stale or missing
                // position falls through to hiding the content.
                if (mPushPosition != -1 && mListBooking != null && mListBooking.size() > 0 && mPushPosition < mListBooking.size()) {
                    mBookingEntity = mListBooking.get(mPushPosition);
                    inflaterView();
                } else {
                    mSvBookingDetailsContainer.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * 设置预约数据
     */
    private void inflaterView() {

        // 设置场馆名称
        if (Utility.isNotNullOrEmpty(mBookingEntity.getNote())) {
            // The note and title are joined with two spaces and brackets, so note "A" and title
            // "B" display as "A  (B)". The title is appended even when it is empty.
            String stadiumDetails = mBookingEntity.getNote() + "  (" + mBookingEntity.getTitle() + ")";
            mBookingDetailsTvStadium.setText(stadiumDetails);
        } else {
            mBookingDetailsTvStadium.setText("无");
        }
        // 设置日期
        if (Utility.isNotNullOrEmpty(mBookingEntity.getTime())) {
            String stadiumBookingTime = mBookingEntity.getDate() + " " + mBookingEntity.getTime() + "  " + Utility.getWeek(mBookingEntity.getDate(), true);
            mBookingDetailsTvBeginTime.setText(stadiumBookingTime);
        } else {
            mBookingDetailsTvBeginTime.setText("无");
        }

        if (mBookingEntity.getGyminfo() != null && Utility.isNotNullOrEmpty(mBookingEntity.getGyminfo().getName())) {
            mBookingDetailsTvStadiumName.setText(mBookingEntity.getGyminfo().getName());
        } else {
            // This method only ever hides the name and address rows; it never makes them visible
            // again.
            mBookingDetailsTvStadiumName.setText("");
            mBookingDetailsLayoutNameContainer.setVisibility(View.GONE);
        }
        if (mBookingEntity.getGyminfo() != null && Utility.isNotNullOrEmpty(mBookingEntity.getGyminfo().getAddress())) {
            mBookingDetailsTvStadiumAddress.setText(mBookingEntity.getGyminfo().getAddress());
        } else {
            mBookingDetailsTvStadiumAddress.setText("");
            mBookingDetailsLayoutAddressContainer.setVisibility(View.GONE);
        }
        // 是否有私教
        if (mBookingEntity.getTrainerInfo() != null) {
            mBookingDetailsCoachLayoutContainer.setVisibility(View.VISIBLE);
            mBookingDetailsTvCoachName.setText(mBookingEntity.getTrainerInfo().getName());
            // Loads the coach's head picture as a circular image. This runs only when trainer info
            // exists, because the whole coach row is hidden otherwise.
            ImageGlideUtil.getInstance().setCircleImageView(this, mBookingEntity.getTrainerInfo().getHeadpic(),
                    mBookingDetailsIvCoachHeadPic);
        } else {
            mBookingDetailsCoachLayoutContainer.setVisibility(View.GONE);
        }
        // 设置场馆图片
        ImageGlideUtil.getInstance().load(mBookingDetailsIvProductImage, mBookingEntity.getImage()
                , R.mipmap.lemon_big_default);
        // Gives the verify-code box a shadow with a 3dp radius converted to pixels. This runs even
        // when the box is about to be hidden.
        setLayoutShadow(mBookingDetailsLayoutVerifyCode, Utility.dip2px(this, 3));
        //设置验证码
        if (!Utility.isNotNullOrEmpty(mBookingEntity.getCode())) {
            mBookingDetailsLayoutVerifyCode.setVisibility(View.GONE);
        } else {
            mBookingDetailsLayoutVerifyCode.setVisibility(View.VISIBLE);
            TextView textView;
            // Every child of the verify-code layout is cast to TextView, so the layout may hold
            // only TextViews. The first three children get the code title, the code and the code
            // description in that order. Any further children are left unchanged.
            for (int i = 0; i < mBookingDetailsLayoutVerifyCode.getChildCount(); i++) {
                textView = (TextView) mBookingDetailsLayoutVerifyCode.getChildAt(i);
                switch (i) {
                    case 0:
                        textView.setText(mBookingEntity.getCodetitle());
                        break;
                    case 1:
                        textView.setText(mBookingEntity.getCode());
                        break;
                    case 2:
                        textView.setText(mBookingEntity.getCodedesc());
                        break;
                    default:break;
                }
            }
        }
        //是否可以取消预约
        if (!mBookingEntity.isCan_cancel()) {
            // INVISIBLE keeps the button's space in the layout, so the content below it does not
            // move.
            mBtnBookingDetailsCancel.setVisibility(View.INVISIBLE);
        } else {
            mBtnBookingDetailsCancel.setVisibility(View.VISIBLE);
        }
        // 非免费活动时显示预约提示
        if (!"active".equals(mBookingEntity.getType())) {
            // The two prompt lines are shown for every type except "active".
            tvTips.setVisibility(View.VISIBLE);
            tvTips1.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
            tvTips1.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a shadow with the given radius in pixels, a color from resources and zero x/y
     * offsets. invalidate() makes the view redraw with the new shadow.
     */
    public void setLayoutShadow(View shadowView, int shadowRadius) {
        ShadowViewHelper.bindShadowHelper(new ShadowProperty()
                        .setShadowColor(getResources().getColor(R.color.view_live_line))
                        .setShadowRadius(shadowRadius),
                shadowView, 0, 0);
        shadowView.invalidate();
    }

    /**
     * 免费活动取消预约
     */
    public void cancelActiveBooking() {
        // With a null booking or an empty id the method returns silently, with no request and no
        // toast.
        if (null != mBookingEntity && !TextUtils.isEmpty(mBookingEntity.getId())) {
            // The can_cancel flag is checked again here, so a booking that cannot be cancelled
            // only shows a toast and sends no request.
            if (mBookingEntity.isCan_cancel()) {
                final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
                dialog.show();
                ActiveRecordApi.cancelActive(mBookingEntity.getId(), new KJSONObjectDelegate() {
                    @Override
                    public void onDone(boolean success, int code, String msg, KJSONObject object) {
                        dialog.dismiss();
                        // On failure the delegate's msg is shown. On success the toast text is the
                        // "msg" field of the returned object.
                        if (!success || object == null) {
                            ToastUtil.showShort(BookingDetailsActivity.this, msg);
                            return;
                        }
                        ToastUtil.showShort(BookingDetailsActivity.this, object.getString("msg"));
                        // Other screens that observe NOTIFICATION_BOOK_CANCEL are told about the
                        // change before this screen closes.
                        KNotificationCenter.defaultCenter().postNotification(UIHelper.NOTIFICATION_BOOK_CANCEL);
                        finish();

                    }
                });
            } else {
                ToastUtil.showShort(this, "该活动不支持取消");
            }
        }
    }

    /**
     * 取消确认按钮对话框
     */
    public void showInfoDialog() {
        // Builds a confirmation dialog that cannot be dismissed by tapping outside it or by
        // pressing back. It closes only through its two buttons.
        final CustomDialog cus_info = CustomDialog.createDialog(this);
        cus_info.setReasonMessage("取消订单不可恢复");
        cus_info.setTitle("确认取消");
        cus_info.setCanceledOnTouchOutside(false);
        cus_info.show();

        // The buttons and texts are looked up through the dialog itself and restyled to one text
        // color. The reason text is set to 14 and the title to 17.
        Button positiveButton = (Button) cus_info.findViewById(R.id.btn_ok);
        positiveButton.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
        Button cancelButton = (Button) cus_info.findViewById(R.id.btn_cancel);
        cancelButton.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
        cancelButton.setVisibility(View.VISIBLE);

        TextView dialog_text = (TextView) cus_info.findViewById(R.id.tv_reason);
        TextView title_text = (TextView) cus_info.findViewById(R.id.tv_title);
        dialog_text.setTextSize(14);
        dialog_text.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
        title_text.setTextSize(17);
        title_text.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));

        cus_info.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cus_info.dismiss();
                // The order is cancelled with the logged-in user's id and the booking's order id.
                // The dialog is dismissed before the request, so it is not visible while the
                // request runs.
                BookingApi.cancelAppointment(LoginUtils.sharedLogin().getUserId(), mBookingEntity.getOrderid(), new KJSONObjectDelegate() {
                    @Override
                    public void onDone(boolean success, int code, String msg, KJSONObject object) {
                        // A failure shows the message as a prompt and keeps the screen open. A
                        // success posts the cancel notification and finishes, as the
                        // active-booking path does.
                        if (!success) {
                            Prompt.showTips(BookingDetailsActivity.this, msg);
                            return;
                        }
                        KNotificationCenter.defaultCenter().postNotification(UIHelper.NOTIFICATION_BOOK_CANCEL);
                        finish();
                    }
                });
            }
        });
        cus_info.setNegative(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cus_info.dismiss();
            }
        });
        cus_info.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 屏蔽返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back key, so it cannot close the dialog. Every
                    // other key is passed on.
                    return true;
                }
                return false;
            }
        });
    }
}
