/*
 * Shows the cancellation reasons carried in the launching intent's booking as a single-choice grid
 * plus a free-text field, and submits the chosen reason through BookingApi. initView fills the
 * shared list that the grid's adapter reads, the grid's click handler keeps at most one option
 * checked, and the submit branch of onViewClicked reads that state back. initEvent watches layout
 * passes to detect the soft keyboard, resizing the text field and shifting the content up with
 * setAnimation. dispatchTouchEvent hides the keyboard when a tap lands outside the focused field.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.BookingCancelAdapter;
import cn.allenex.android.sports.bean.ExtrasEntity;
import cn.allenex.android.sports.bean.booking.OptionsEntity;
import cn.allenex.android.sports.beans.BookingActiveBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.MyNoScrollGridView;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消预约
 */
public class BookingCancelActivity extends BaseActivity {

    @BindView(R.id.booking_cancel_grid_container)
    MyNoScrollGridView mBookingCancelGridContainer;
    @BindView(R.id.booking_cancel_layout_container)
    LinearLayout mBookingCancelLayoutContainer;
    @BindView(R.id.booking_cancel_parent_container)
    RelativeLayout mBookingCancelParentContainer;
    @BindView(R.id.booking_cancel_sv_container)
    ScrollView mBookingCancelSvContainer;
    @BindView(R.id.booking_cancel_tv_choose_reason)
    TextView mBookingCancelTvChooseReason;
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    @BindView(R.id.booking_cancel_edt_other_reason)
    EditText mBookingCancelEdtOtherReason;

    /**
     * Backing list shared with mAdapter: it is filled before the adapter is built and then changed
     * in place, with notifyDataSetChanged redrawing the grid.
     */
    private List<OptionsEntity> list = new ArrayList<OptionsEntity>();
    private String[] reasons = {"行程安排有变", "上课场馆选错了", "天气原因", "不想上这个教练的课"};
    BookingCancelAdapter mAdapter;
    /**
     * Replaced in initView by the intent's bookingEntity extra, which can be null at that point.
     */
    private BookingActiveBean mBookingEntity = new BookingActiveBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置弹出软件盘时，EditText不会被挡住
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_booking_cancel);
    }

    @Override
    public void initView() {
        mBookingEntity = (BookingActiveBean) getIntent().getSerializableExtra("bookingEntity");
        // A missing booking, missing cancel page data, missing options or an empty option list
        // hides the whole form; the grid still gets an adapter, just over an empty list.
        if (mBookingEntity == null || mBookingEntity.getCancel_page_data() == null
                || mBookingEntity.getCancel_page_data().getOptions() == null
                || mBookingEntity.getCancel_page_data().getOptions().size() <= 0) {
            mBookingCancelParentContainer.setVisibility(View.GONE);
        } else {
            // Copies the options into the shared list, so the check flags set later act on these
            // same entries.
            list.addAll(mBookingEntity.getCancel_page_data().getOptions());
            mBookingCancelParentContainer.setVisibility(View.VISIBLE);
            mBookingCancelTvChooseReason.setText(mBookingEntity.getCancel_page_data().getTitle());
            mBookingCancelEdtOtherReason.setText(mBookingEntity.getCancel_page_data().getOther().getValue());
        }
        mAdapter = new BookingCancelAdapter(this, list);
        mBookingCancelGridContainer.setAdapter(mAdapter);
        // Single choice: the tapped option is checked first and every other one unchecked, so
        // after any tap exactly one entry is set.
        mBookingCancelGridContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list.get(position).setCheck(true);
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setCheck(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Uses the page's head text as the title when it is non-empty; otherwise falls back to the
        // fixed default title.
        if (mBookingEntity != null && mBookingEntity.getCancel_page_data() != null
                && Utility.isNotNullOrEmpty(mBookingEntity.getCancel_page_data().getHead())) {
            UIHelper.setCenterTitleText(vTitleBar, mBookingEntity.getCancel_page_data().getHead());
        } else {
            UIHelper.setCenterTitleText(vTitleBar, "取消预约");
        }
    }

    /**
     * Both ids reach here through the binding class; the switch on view id chooses between closing
     * the screen and submitting.
     */
    @OnClick({R.id.booking_cancel_btn_submit, R.id.custom_title_bar_left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.booking_cancel_btn_submit:
                String orderId = mBookingEntity.getOrderid();//订单id
                String cancelid = "";//取消原因id
                String cancel_reason_value = "";//取消原因value
                // Takes the first checked option, which the grid handler keeps to at most one.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        cancelid = list.get(i).getId();
                        cancel_reason_value = list.get(i).getValue();
                        break;
                    }
                }
                String cancel_reason = mBookingCancelEdtOtherReason.getText().toString();//其他原因
                // Submission goes ahead if a checked option has a non-empty id and value, or if
                // the free text is non-empty. Example: with no option checked and empty text, only
                // the tip shows; with no option checked but text typed, an empty id and value are
                // sent along with that text.
                if ((cancelid.isEmpty() || cancel_reason_value.isEmpty()) && cancel_reason.isEmpty()) {
                    Prompt.showTips(this, "请选择您取消课程的原因");
                } else {
                    // keys and values are paired by index, so both arrays must keep the same
                    // length and order; the order id goes under the key cancelid.
                    String[] keys = new String[]{"cancelid", "cancel_reason_id", "cancel_reason_value", "cancel_reason_other"};
                    String[] values = new String[]{orderId, cancelid, cancel_reason_value, cancel_reason};
                    List<ExtrasEntity> extrasEntities = new ArrayList<>();
                    for (int i = 0; i < keys.length; i++) {
                        ExtrasEntity extrasEntity = new ExtrasEntity();
                        extrasEntity.setPutKey(keys[i]);
                        extrasEntity.setPutValue(values[i]);
                        extrasEntities.add(extrasEntity);
                    }
                    // Shown before the request and dismissed first thing in onDone, whatever the
                    // result.
                    final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(BookingCancelActivity.this);
                    loadingDialog.show();
                    BookingApi.cancelBooking(BookingCancelActivity.this, extrasEntities, new KGetMessageDelegate() {
                        @Override
                        public void onDone(boolean success, int statusCode, String responseMessage) {
                            loadingDialog.dismiss();
                            if (success) {
                                Prompt.showTips(BookingCancelActivity.this, "取消成功");
                                // Broadcasts the name booking_cancel_success through
                                // KNotificationCenter before the screen closes, so the name must
                                // match what any observer listens for.
                                KNotificationCenter.defaultCenter().postNotification("booking_cancel_success");
                                finish();
                            } else {
                                // On failure the screen stays open for another try, and an empty
                                // server message shows nothing.
                                if (Utility.isNotNullOrEmpty(responseMessage)) {
                                    Prompt.showTips(BookingCancelActivity.this, responseMessage);
                                }
                            }
                        }
                    });
                }
                break;
        }

    }

    @Override
    public void initEvent() {
        // Registers a global layout listener on the parent container; it runs on every layout pass
        // and is never removed here.
        mBookingCancelParentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            /**
             * 根据软键盘的弹出和收起调整输入框的样式，并移动布局
             */
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //判断Window中可见区域的大小
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //计算出可见屏幕的高度
                int displayHeight = r.bottom;
                //获得屏幕整体的高度差
                int heightDifference = screenHeight - displayHeight;
                // The gap seen on the first pass, with the keyboard hidden, is the system bar gap.
                if (baseGap < 0) {
                    baseGap = heightDifference;
                }
                heightDifference -= baseGap;
                // Acts only when the gap changed since the last pass, so the field is restyled
                // once per show or hide. For example, a root of 1920 and a visible bottom of 1200
                // give 720, less the first pass's gap, which is treated as open. changeLayoutSize
                // starts at 0, so a first pass with the keyboard closed does nothing.
                if (changeLayoutSize != heightDifference) {
                    //获取KeyBoard高度
                    LogUtil.e("TAG", "KeyBoard size: " + heightDifference);
                    // Paddings for the multi-line box shape, converted from dp to pixels for the
                    // current screen density.
                    int paddingLeftRight = Utility.dip2px(BookingCancelActivity.this, 15);
                    int paddingTop_Bottom =  Utility.dip2px(BookingCancelActivity.this, 12);
                    // Multi-line input is allowed in both keyboard states; only the fixed line
                    // count set below differs.
                    mBookingCancelEdtOtherReason.setSingleLine(false);
                    // Keyboard shown: the field grows to 160dp with the rounded box shape, and the
                    // content moves up by the field's top less 50dp.
                    if (heightDifference > 0) {
                        mBookingCancelEdtOtherReason.setHeight(Utility.dip2px(BookingCancelActivity.this, 160));
                        mBookingCancelEdtOtherReason.setBackgroundResource(R.drawable.shape_corner_black_oval_hollow_10);
                        mBookingCancelEdtOtherReason.setPadding(paddingLeftRight, paddingTop_Bottom, paddingLeftRight, paddingTop_Bottom);
                        //计算移动高度
                        LogUtil.e("TAG", "=getTop==" + mBookingCancelEdtOtherReason.getTop() + " height:" + mBookingCancelEdtOtherReason.getLineHeight());
                        // Example at density 3: a field top of 600px minus 150px (50dp) gives an
                        // upward shift of 450px.
                        int movedHeight = mBookingCancelEdtOtherReason.getTop() - Utility.dip2px(BookingCancelActivity.this, 50);
                        setAnimation(movedHeight);
                    } else {
                        // Keyboard hidden: setAnimation gets 0, so no translation is applied, and
                        // the field then shrinks back to wrap its content.
                        setAnimation(0);
                        mBookingCancelEdtOtherReason.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        // One line of text gets the pill shape, 25dp side padding, no bottom
                        // padding and a single line; longer text keeps the box shape and is fixed
                        // at its current line count.
                        if (mBookingCancelEdtOtherReason.getLineCount() <= 1) {
                            mBookingCancelEdtOtherReason.setBackgroundResource(R.drawable.shape_corner_black_hollow_20);
                            int leftRight = Utility.dip2px(BookingCancelActivity.this, 25);
                            mBookingCancelEdtOtherReason.setPadding(leftRight, paddingTop_Bottom, leftRight, 0);
                            mBookingCancelEdtOtherReason.setLines(1);
                        } else {
                            mBookingCancelEdtOtherReason.setBackgroundResource(R.drawable.shape_corner_black_oval_hollow_10);
                            mBookingCancelEdtOtherReason.setPadding(paddingLeftRight, paddingTop_Bottom, paddingLeftRight, paddingTop_Bottom);
                            mBookingCancelEdtOtherReason.setLines(mBookingCancelEdtOtherReason.getLineCount());
                        }
                    }
                }
                // Stored on every pass, including unchanged ones, so the next pass compares
                // against the latest gap.
                changeLayoutSize = heightDifference;
            }
        });
    }

    /**
     * Keyboard gap from the previous layout pass, after baseGap is subtracted; onGlobalLayout
     * compares against it so it only acts on a change.
     */
    private int changeLayoutSize;

    /**
     * Gap measured on the first layout pass, before any keyboard; -1 until then.
     */
    private int baseGap = -1;

    /**
     * 设置上移动画效果
     */
    public void setAnimation(int movedHeight) {
        // Moves only along y, from 0 to -movedHeight pixels; every other value is 0, so the
        // RELATIVE_TO_SELF types have no effect.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, -movedHeight);
        // With fill-after off, the view snaps back when the 100ms run ends, which is why
        // onAnimationEnd lays the container out again at the shifted position.
        animation.setDuration(100);// 设置动画持续时间
        //执行动画，不保持
        animation.setFillAfter(false);
        mBookingCancelLayoutContainer.startAnimation(animation);

        //给动画添加监听
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //清除控件动画
                mBookingCancelLayoutContainer.clearAnimation();
                // Keeps the left edge, width and height and lowers the top by movedHeight; with a
                // top of 300 and a shift of 450, the new top is -150.
                int left = mBookingCancelLayoutContainer.getLeft();
                int top = mBookingCancelLayoutContainer.getTop() - movedHeight;
                int right = left + mBookingCancelLayoutContainer.getWidth();
                int bottom = top + mBookingCancelLayoutContainer.getHeight();
                //更新控件位置
                mBookingCancelLayoutContainer.layout(left, top, right, bottom);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down, the keyboard is hidden when the focused view is an EditText and the touch
        // falls outside it; the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached only for non-down actions that no view in the window consumed.
        return super.onTouchEvent(ev);
    }

    /**
     * 判断是否要隐藏输入
     *
     * @param v
     * @param event
     * @return 返回true则隐藏，否则显示
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can lead to hiding; a null focus or any other view returns
        // false.
        if (v != null && (v instanceof EditText)) {
            // The field's window position is compared with the event's x and y using strict
            // inequalities, so a touch exactly on an edge counts as outside. Example: for a field
            // at (30,500) sized 600x120, a touch at (100,550) keeps the keyboard and a touch at
            // (100,700) hides it.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
