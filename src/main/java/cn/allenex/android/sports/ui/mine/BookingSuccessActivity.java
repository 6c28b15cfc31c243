/*
 * Shows the result screen after a booking and fills it from a face-data request for the gym id
 * passed in the launching intent. The main container stays hidden until a successful response
 * arrives; the response then sets the titles and decides whether the face-registration section and
 * its button appear. The activity registers for the "closeActivity" notification in onCreate and
 * removes itself in onDestroy, so a post from elsewhere can close it. The back key, the title-bar
 * icon and that notification each set RESULT_BOOKING_CODE before finishing, so the caller sees the
 * same result whichever way the screen closes.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.order.FaceEntity;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

/**
 * 预约成功页面
 */

public class BookingSuccessActivity extends BaseActivity implements KNotificationObserver {
    @BindView(R.id.booking_success_txt_title)
    TextView mTxtTitle;
    @BindView(R.id.booking_success_txt_sub_title)
    TextView mTxtSubTitle;
    @BindView(R.id.booking_success_face_txt_title)
    TextView mFaceTxtTitle;
    @BindView(R.id.booking_success_face_txt_sub_title)
    TextView mFaceTxtSubTitle;
    @BindView(R.id.btn_register_face)
    Button mBtnRegisterFace;
    @BindView(R.id.booking_success_register_face_layout)
    LinearLayout mLayoutRegisterFace;
    @BindView(R.id.booking_success_parent_layout)
    LinearLayout mLayoutParentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_success_page);
        //添加通知
        KNotificationCenter.defaultCenter().addObserver("closeActivity", this);
    }

    @Override
    public void initView() {
        // Hidden first so no empty titles show; if the request fails or returns no body, the
        // container simply stays hidden.
        mLayoutParentContainer.setVisibility(View.GONE);
        // Precondition: the launching intent must carry extras holding a "gymid" string, because
        // getExtras() returns null when there are none and this line would then throw.
        requestFaceData(getIntent().getExtras().getString("gymid"));
    }

    @Override
    public void initEvent() {

    }

    /**
     * Shows a loading dialog, sends the request, and in the callback always dismisses the dialog
     * before acting on the result, so the dialog closes on both success and failure.
     */
    public void requestFaceData(String gymId) {
        final CustomLoadingDialog mLoadingDialog = new CustomLoadingDialog(this);
        mLoadingDialog.show();
        OrderApi.requestFaceData(this, gymId, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String errorMsg, KJSONObject json) {
                mLoadingDialog.dismiss();
                // Code 100001 is treated as a failure even when the transport reported success, so
                // the server's error message is shown as a tip and the screen is left empty.
                if (!success || code == 100001) {
                    Prompt.showTips(BookingSuccessActivity.this, errorMsg);
                } else {
                    if (json != null) {
                        mLayoutParentContainer.setVisibility(View.VISIBLE);
                        final FaceEntity faceData = GsonUtils.toObject(json.toString(), FaceEntity.class);
                        if (faceData != null) {
                            mTxtTitle.setText(faceData.getTitle());
                            mTxtSubTitle.setText(faceData.getSub_title());
                            // A present device block is the only switch for the registration
                            // section; without it only the two titles are shown.
                            boolean isShowRegisterFace = faceData.getDevice() == null ? false : true;
                            mLayoutRegisterFace.setVisibility(isShowRegisterFace ? View.VISIBLE : View.GONE);
                            //判断是否设置人脸，并适配界面
                            int marginTop = isShowRegisterFace ? Utility.dip2px(BookingSuccessActivity.this, 30)
                                    : Utility.dip2px(BookingSuccessActivity.this, 50);
                            mLayoutParentContainer.setPadding(0, marginTop, 0, 0);
                            if (faceData.getDevice() != null) {
                                mFaceTxtTitle.setText(faceData.getDevice().getLabel());
                                // A null or empty sub-label hides its view, so no blank line is
                                // left between the label and the button.
                                boolean isShowSubTitle = TextUtils.isEmpty(faceData.getDevice().getSub_label()) ? false : true;
                                mFaceTxtSubTitle.setVisibility(isShowSubTitle ? View.VISIBLE : View.GONE);
                                mFaceTxtSubTitle.setText(faceData.getDevice().getSub_label());
                                // The button appears only when the device carries registration
                                // data, and its text comes from that data's label.
                                if (faceData.getDevice().getReg() != null) {
                                    mBtnRegisterFace.setVisibility(View.VISIBLE);
                                    mBtnRegisterFace.setText(faceData.getDevice().getReg().getLabel());
                                } else {
                                    mBtnRegisterFace.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and ends the screen with the booking result code; all
        // other keys keep the default handling.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(AppConfig.RESULT_BOOKING_CODE);
                finish();
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Both views are routed here, but only the title-bar icon has a case, and it closes the screen
     * exactly as the back key does.
     */
    @OnClick({R.id.btn_register_face, R.id.custom_title_bar_left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                setResult(AppConfig.RESULT_BOOKING_CODE);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除通知
        KNotificationCenter.defaultCenter().removeObserver(this);
    }

    /**
     * 通知
     */
    @Override
    public void onReceiveNotification(String notificationName, Object object) {
        // Other notification names are ignored; only "closeActivity" finishes the screen with the
        // booking result code.
        if ("closeActivity".equals(notificationName)) {
            setResult(AppConfig.RESULT_BOOKING_CODE);
            finish();
        }
    }
}
