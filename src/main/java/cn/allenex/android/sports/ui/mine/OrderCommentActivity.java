/*
 * Loads, shows and submits the rating and comment for one booking. onCreate reads the booking id,
 * binds the views and registers for the "imgList" and "changescore" notifications. initData then
 * calls loadData, and on success setDataToView fills either the "v1" layout or the
 * option-and-reason layout and decides whether the page can be edited. imgList is shared by the
 * gallery, camera, delete-notification and submit paths: it holds photo paths and, while under
 * maxCount in an editable record, ends in an empty string that the grid shows as an add-photo
 * tile. A submit runs commit click, then a handler message that shows the dialog, then
 * saveDataToModel, which rewrites commentBean and compresses photos on a worker thread, then a
 * handler message that calls uploadData.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.OrderCommentGridAdapter;
import cn.allenex.android.sports.adapter.PhotoGridViewAdapter;
import cn.allenex.android.sports.bean.KeyValueBean;
import cn.allenex.android.sports.bean.OrderCommentBean;
import cn.allenex.android.sports.bean.OrderOptionBean;
import cn.allenex.android.sports.bean.OrderScoreBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.activity.mine.ShowBitmapOfImageActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.utils.ZoomImageUtils;
import cn.allenex.android.sports.views.MyNoScrollGridView;
import cn.allenex.android.sports.widget.CustomCommentLinearlayout;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.SelectPicPopupWindow;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程评论  新版本
 */
public class OrderCommentActivity extends BaseActivity implements View.OnClickListener, KNotificationObserver {

    /**
     * Score row for non-"v1" records, filled from totalScoreList; setDataToView makes it editable
     * only when the record can still be submitted.
     */
    @BindView(R.id.customCommentLinearLayout_total_ordercomment)
    CustomCommentLinearlayout totalCommentLinearlayout;

    @BindView(R.id.relativelayout_tips_ordercomment)
    RelativeLayout rlTipsComment;
    @BindView(R.id.textview_tips_ordercomment)
    TextView tvTipsComment;//评论须知

    @BindView(R.id.scrollView)
    ScrollView scrollView;//滚动视图

    @BindView(R.id.imageView_coachicon_ordercomment)
    ImageView ivIconOld;
    @BindView(R.id.textView_coachname_before_ordercomment)
    TextView tv_coachnameOld;

    @BindView(R.id.noscrollview_ordercomment)
    MyNoScrollGridView gridView;
    @BindView(R.id.textView_morephotos_ordercomment)
    TextView tv_morephotos;
    @BindView(R.id.noscrollview_reasons_ordercomment)
    MyNoScrollGridView gridViewReasons;
    @BindView(R.id.editText_comment_ordercomment)
    EditText editText_comment;

    @BindView(R.id.textView_address_comment)
    TextView tv_address;
    @BindView(R.id.textView_time_comment)
    TextView tv_time;
    @BindView(R.id.textView_coachname_ordercomment)
    TextView tv_coachname;//教练名字
    @BindView(R.id.radiogroup_satisfy_ordercomment)
    RadioGroup radioGroup;
    @BindView(R.id.checkbox_ok_ordercomment)
    RadioButton checkBoxOk;
    @BindView(R.id.checkbox_no_ordercomment)
    RadioButton checkBoxNo;
    @BindView(R.id.relativeLayout_coachinfo_ordercomment)
    RelativeLayout rlCoachInfo;

    @BindView(R.id.relativelayout_after)
    RelativeLayout rlContent;
    @BindView(R.id.relativelayout_othercomment)
    RelativeLayout rlOthers;

    @BindView(R.id.button_commit_ordercomment)
    Button btn_commit;
    @BindView(R.id.imageview_gocoach_ordercomment)
    ImageView ivGoCoach;

    @BindView(R.id.textView_totalcomment_hint)
    TextView tvCommentHint;//按规定评论的文字说明
    @BindView(R.id.customCommentLinearLayout_ordercomment)
    CustomCommentLinearlayout commentLinearlayout;//规定的星级

    /**
     * Limit on photos, also passed to the image selector; the add tile is appended only while
     * imgList is below it, so a full list of 9 photos carries no tile.
     */
    private int maxCount = 9;
    // 图片列表
    private List<File> listFiles = new ArrayList<File>();
    /**
     * Built at field initialisation and kept for every gallery pick, with this activity as its
     * host.
     */
    private MultiImageSelector imageSelector = MultiImageSelector.create(this);
    private String bookingId = "";
    private SelectPicPopupWindow popupWindow;
    private PhotoGridViewAdapter adapter;
    private OrderCommentGridAdapter adapterReason;
    private List<OrderScoreBean> commentList = new ArrayList<>();
    private ArrayList<String> imgList = new ArrayList<String>();
    /**
     * Backs the reason grid through adapterReason. The radio listener refills it with the same
     * KeyValueBean objects held in the checked option's tag, so a toggle in the grid also changes
     * the tag's list, and saveDataToModel sends this list as the chosen option's reasons.
     */
    private List<KeyValueBean> optionList = new ArrayList<KeyValueBean>();//原因的选择列表
    @BindView(R.id.rl_ordercomment)
    View parentView;
    /**
     * Receives one entry, the record's total score, in the non-"v1" branch of setDataToView;
     * saveDataToModel writes index 0 back into commentBean.
     */
    private List<OrderScoreBean> totalScoreList = new ArrayList<>();
    /**
     * 0 when the first radio button is checked, 1 for the second; saveDataToModel uses it as the
     * index into commentBean.getOption().
     */
    private int curPosition = 0;

    private OrderCommentBean commentBean;
    private int flag = 0;
    /**
     * Loading dialog for a submit: created on the first arg1 0 message, then dismissed by the
     * upload callbacks or by the compression failure path.
     */
    private CustomLoadingDialog dialog;
    @BindView(R.id.relativelayout_before)
    RelativeLayout rlContentOld;//旧版本的布局
    /**
     * MediaStore row created by takePhotos; the camera writes into it and onActivityResult queries
     * it for the saved file's path.
     */
    private Uri photoUri;

    /**
     * Dispatches on arg1, not what: 0 shows the loading dialog and 1 starts the upload. Built on
     * the main thread during field initialisation, so a message sent from the compression thread
     * runs uploadData on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 0:
                    if (dialog == null) {
                        dialog = new CustomLoadingDialog(OrderCommentActivity.this);
                    }
                    dialog.show();
                    break;
                case 1:
                    uploadData();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The booking id is the order id sent with both the load request and the upload request.
        bookingId = getIntent().getStringExtra("bookingid");
        flag = getIntent().getIntExtra("flag", 0);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        // Both notifications are handled in onReceiveNotification, and onDestroy drops the two
        // registrations in one call.
        KNotificationCenter.defaultCenter().addObserver("imgList", this);
        KNotificationCenter.defaultCenter().addObserver("changescore", this);
        initData();
    }


    @Override
    public void initView() {
        // The width left after subtracting dip2px(90) from the first value of initScreenSize is
        // split evenly between the two radio buttons; if those return 1080 and 270, each button is
        // 405 wide.
        int availableWidth = Utility.initScreenSize(this)[0] - Utility.dip2px(this, 90);
        int chicontWidth = availableWidth / 2;
        LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) checkBoxOk.getLayoutParams();
        rlp.width = chicontWidth;
        checkBoxOk.setLayoutParams(rlp);
        rlp = (LinearLayout.LayoutParams) checkBoxNo.getLayoutParams();
        rlp.width = chicontWidth;
        checkBoxNo.setLayoutParams(rlp);
        // The page stays hidden until loadData gets a successful response.
        scrollView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initEvent() {
        // Each change first empties the reason grid and shows it with the comment area, then
        // refills it from the OrderOptionBean stored as the checked button's tag by setDataToView.
        // A button without a tag leaves the grid empty.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                optionList.clear();
                adapterReason.notifyDataSetChanged();
                gridViewReasons.setVisibility(View.VISIBLE);
                rlOthers.setVisibility(View.VISIBLE);
                switch (checkedId) {
                    case R.id.checkbox_ok_ordercomment:
                        curPosition = 0;
                        OrderOptionBean otherOption = (OrderOptionBean) checkBoxOk.getTag();
                        if (otherOption != null) {
                            // With no reasons, break leaves the switch early and optionList stays
                            // empty.
                            if (otherOption.getList().size() == 0) {
                                rlTipsComment.setVisibility(View.GONE);
                                break;
                            } else {
                                rlTipsComment.setVisibility(View.VISIBLE);
                                tvTipsComment.setText(otherOption.getTips());
                            }
                            // In an editable record the previous checks are cleared, so switching
                            // options starts with nothing ticked, and the commit button is made
                            // visible only here, once an option that has reasons is checked. A
                            // read-only record applies selectAllData instead.
                            if (commentBean.getCan_do_submit()) {
                                otherOption.clearAllData();
                                btn_commit.setVisibility(View.VISIBLE);
                            } else {
                                otherOption.selectAllData();
                            }
                            optionList.addAll(otherOption.getList());
                            adapterReason.notifyDataSetChanged();
                        }
                        break;
                    case R.id.checkbox_no_ordercomment:
                        curPosition = 1;
                        otherOption = (OrderOptionBean) checkBoxNo.getTag();
                        if (otherOption != null) {
                            if (otherOption.getList().size() == 0) {
                                rlTipsComment.setVisibility(View.GONE);
                                break;
                            } else {
                                rlTipsComment.setVisibility(View.VISIBLE);
                                tvTipsComment.setText(otherOption.getTips());
                            }
                            if (commentBean.getCan_do_submit()) {
                                btn_commit.setVisibility(View.VISIBLE);
                                otherOption.clearAllData();
                            } else {
                                otherOption.selectAllData();
                            }
                            optionList.addAll(otherOption.getList());
                            adapterReason.notifyDataSetChanged();
                        }
                        break;
                }

            }


        });
        //选择原因的点击监听
        gridViewReasons.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the shared bean in place; notifyDataSetChanged redraws the grid from
                // optionList.
                KeyValueBean appBean = optionList.get(position);
                appBean.setCheck(!appBean.isCheck());
                adapterReason.notifyDataSetChanged();
            }
        });

        //图片的点击监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderCommentActivity.this, ShowBitmapOfImageActivity.class);
                if (commentBean.getCan_do_submit()) {
                    // The add tile is recognised only as an empty string in the last position; any
                    // other tap opens the viewer on the full list at the tapped index.
                    if (position == imgList.size() - 1 && imgList.get(position).equals("")) { //添加图片
                        initPhotoPopupwindow();
                    } else { //执行放大图片
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgList", imgList);
                        bundle.putInt("curimg", position);
                        bundle.putString("curList", "imgList");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else { //查看图片
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", imgList);
                    bundle.putInt("curimg", position);
                    bundle.putString("curList", "imgList");
                    // Read-only records open the same viewer but pass candelete false.
                    bundle.putBoolean("candelete", false);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        //给编辑框增加焦点事件
        editText_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the box grows to 120dp and gets a hollow border and padding. Nothing
                // here resets it when focus is lost.
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.shape_corner_gray_hollow1px);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    int height = Utility.dip2px(OrderCommentActivity.this, 120);
                    layoutParams.height = height;
                    v.setLayoutParams(layoutParams);
                    v.setPadding(Utility.dip2px(OrderCommentActivity.this, 20), Utility.dip2px(OrderCommentActivity.this, 15),
                            Utility.dip2px(OrderCommentActivity.this, 20), Utility.dip2px(OrderCommentActivity.this, 15));
                }
            }
        });
        editText_comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the ancestors, including the ScrollView, not to intercept this touch
                // sequence, so a drag scrolls the text box rather than the page. Returning false
                // still lets the EditText handle the event.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // All three views route to onClick, which acts only on the commit button's id.
        ivIconOld.setOnClickListener(this);
        rlCoachInfo.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
    }

    public void initData() {
        // The tile is seeded before any server data arrives, so the first-element checks in
        // pickPhotos always have an entry. The photo adapter itself is created only in
        // setDataToView.
        imgList.add("");
        // The adapter keeps the optionList reference, so later clear and addAll calls only need
        // notifyDataSetChanged.
        adapterReason = new OrderCommentGridAdapter(this, optionList);
        gridViewReasons.setAdapter(adapterReason);
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        KNotificationCenter.defaultCenter().removeObserver(this);
    }

    public void setListener() {

    }


    /**
     * 获取预约课的评论
     */
    public void loadData() {
        // A separate local dialog for the initial load, dismissed on every outcome of the request.
        final CustomLoadingDialog loadDialog = new CustomLoadingDialog(this);
        loadDialog.show();
        RequestParams params = new RequestParams();
        params.setAction("60060");
        params.setSecretString("60060");
        params.setUser_id(LoginUtils.sharedLogin().getUserId());
        params.setOrderId(bookingId);
        OrderApi.commentOrder(params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean isOk, int response, String message, KJSONObject jResult) {
                loadDialog.dismiss();
                // The page is shown only when the response code matches the success code and a
                // result object is present; otherwise it stays hidden and the server message is
                // shown.
                if (response == ServiceAction.RESPONSE_SUCCESS_CODE && jResult != null) {
                    scrollView.setVisibility(View.VISIBLE);
                    commentBean = GsonUtils.toObject(jResult.toString(),
                            OrderCommentBean.class);
                    setDataToView();
                } else {
                    scrollView.setVisibility(View.INVISIBLE);
                    Prompt.showTips(OrderCommentActivity.this, message);
                }
            }
        });
    }


    public void setDataToView() {
        // 设置
        if (commentBean != null) {
            // A version of "v1" selects the older layout: coach header, five read-only score rows
            // and a suggestion text.
            if (commentBean.getVersion().equals("v1")) {
                tvCommentHint.setVisibility(View.GONE);
                tv_coachname.setVisibility(View.GONE);
                rlContent.setVisibility(View.GONE);
                rlContentOld.setVisibility(View.VISIBLE);
                rlCoachInfo.setVisibility(View.GONE);
                tv_coachnameOld.setText(commentBean.getTrainer().getName());
                ImageGlideUtil.getInstance().setCircleImageView(this,
                        commentBean.getTrainer().getHead_image(), ivIconOld);
                // 设置评论对象
                commentList.add(commentBean.getScore_data().getTotal_score());
                commentList.add(commentBean.getScore_data().getArdor_score());
                commentList.add(commentBean.getScore_data().getProfession_score());
                commentList.add(commentBean.getScore_data().getSufferance_score());
                commentList.add(commentBean.getScore_data().getService_score());
                commentLinearlayout.setData(commentList, false, false);
                if (Utility.isNotNullOrEmpty(commentBean.getSuggest().getValue())) {
                    editText_comment.setText(commentBean.getSuggest().getValue());
                } else {
                    editText_comment.setVisibility(View.GONE);
                }
                rlOthers.setVisibility(View.VISIBLE);
                tv_morephotos.setVisibility(View.GONE);
            } else {
                ivGoCoach.setVisibility(View.GONE);
                tvCommentHint.setVisibility(View.GONE);
                totalCommentLinearlayout.setVisibility(View.VISIBLE);
                rlContentOld.setVisibility(View.GONE);
                tv_time.setText(commentBean.getDate().getDate() + "  " + commentBean.getDate().getTime());
                tv_address.setText(commentBean.getAddress().getAddress());
                tv_coachname.setText(commentBean.getTrainer().getName());

                // The first option goes to checkBoxOk and the second to checkBoxNo, each with its
                // bean as the view's tag. With a single option the second button is hidden.
                List<OrderOptionBean> optionBeens = commentBean.getOption();
                if (optionBeens.size() > 0) {
                    if (optionBeens.size() >= 1 && optionBeens.get(0) != null) {
                        checkBoxOk.setText(optionBeens.get(0).getTitle());
                        checkBoxOk.setTag(optionBeens.get(0));
                        if (optionBeens.size() == 1) {
                            checkBoxNo.setVisibility(View.GONE);
                        }
                        if (optionBeens.size() == 2 && optionBeens.get(1) != null) {
                            checkBoxNo.setText(optionBeens.get(1).getTitle());
                            checkBoxNo.setTag(optionBeens.get(1));
                        }
                    }
                } else {
                    // Without options there is nothing to pick, so the radio group, reason grid
                    // and tips are hidden.
                    radioGroup.setVisibility(View.GONE);
                    gridViewReasons.setVisibility(View.GONE);
                    rlTipsComment.setVisibility(View.GONE);
                }
                if (commentBean.getOther_option() != null) {
                    editText_comment.setHint(commentBean.getOther_option().getTitle());
                } else {
                    editText_comment.setVisibility(View.GONE);
                }
                // 设置评论对象
                totalScoreList.add(commentBean.getTotal_score());
                // The total score can be changed only while the record can still be submitted.
                boolean click = commentBean.getCan_do_submit();//是否可点击
                totalCommentLinearlayout.setData(totalScoreList, true, click);
            }
            // 设置图片
            imgList.clear();
            // The server's image list replaces the seeded tile.
            for (int i = 0; i < commentBean.getImageList().getList().size(); i++) {
                imgList.add(commentBean.getImageList().getList().get(i));
            }

            // An editable record gets the add tile back; a read-only one has the commit button
            // hidden and the photo and reason inputs frozen.
            if (commentBean.getCan_do_submit()) {
                // 添加一个添加图片的按钮
                imgList.add("");
            } else {
                btn_commit.setVisibility(View.GONE);//隐藏提交按钮
                tv_morephotos.setVisibility(View.GONE);
                checkBoxOk.setFocusable(false);//不能获取焦点
                // Removing the listener stops reason checks from being toggled on a submitted
                // record.
                gridViewReasons.setOnItemClickListener(null);
                //改变评论框显示操作
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editText_comment.getLayoutParams();
                int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = height;
                editText_comment.setLayoutParams(layoutParams);
                editText_comment.setBackgroundColor(getResources().getColor(R.color.new_basecolor_white_textcolor));
                editText_comment.setHint("");
                editText_comment.setPadding(0, 0, 0, 0);
                editText_comment.setFocusable(false);
                if (!commentBean.getVersion().equals("v1")) {//新版本
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) totalCommentLinearlayout.getLayoutParams();
                    rlp.topMargin = Utility.dip2px(this, 0);
                    totalCommentLinearlayout.setLayoutParams(rlp);
                    totalCommentLinearlayout.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);//显示下面的布局
                    gridViewReasons.setVisibility(View.VISIBLE);
                    // Checking the first button fires the radio listener, which reads the tag set
                    // earlier in this method and, because the record is not submittable, fills the
                    // reasons using selectAllData.
                    checkBoxOk.setChecked(true);
                    if (commentBean.getOther_option() != null && Utility.isNotNullOrEmpty(commentBean.getOther_option().getTitle())) {
                        editText_comment.setText(commentBean.getOther_option().getValue());
                    } else {
                        editText_comment.setVisibility(View.GONE);
                    }
                }
            }
            // A new adapter is built on every call, wrapping the same imgList instance that the
            // other paths change.
            adapter = new PhotoGridViewAdapter(this, imgList);
            gridView.setAdapter(adapter);
        }

    }

    /**
     * 保存数据到model中
     */
    public void saveDataToModel() {
        // An empty text box leaves the stored other-option value unchanged.
        if (Utility.isNotNullOrEmpty(editText_comment.getText().toString())) {
            commentBean.getOther_option().setValue(editText_comment.getText().toString());
        }
        // Replaces the option list with one new bean that copies the key, value and title of the
        // checked option and carries optionList as its reasons. For example, with two options and
        // curPosition 1, only a copy of the second option is sent.
        OrderOptionBean optionBeen = commentBean.getOption().get(curPosition);//原状态
        commentBean.getOption().clear();
        OrderOptionBean optionBeen1 = new OrderOptionBean();
        optionBeen1.setKey(optionBeen.getKey());
        optionBeen1.setValue(optionBeen.getValue());
        optionBeen1.setTitle(optionBeen.getTitle());
        optionBeen1.setList(optionList);
        List<OrderOptionBean> list = new ArrayList<>();
        list.add(optionBeen1);
        commentBean.setOption(list);
        commentBean.setTotal_score(totalScoreList.get(0));
        // A single empty entry means only the tile is present, so compression is skipped and the
        // upload is queued at once.
        if (imgList.size() == 1 && !Utility.isNotNullOrEmpty(imgList.get(0))) {
            Message message = handler.obtainMessage();
            message.arg1 = 1;
            handler.sendMessage(message);
        } else {
            // Compression runs off the main thread: each non-empty path is written through
            // ZoomImageUtils as "commentorder<i>.JPEG", and a null result is dropped.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    listFiles.clear();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (Utility.isNotNullOrEmpty(imgList.get(i))) {
                            File file = ZoomImageUtils.zoomImage(OrderCommentActivity.this, "commentorder" + i + ".JPEG", imgList.get(i));
                            if (file != null) {
                                listFiles.add(file);
                            }
                        }
                    }
                    //如果文件处理完成
                    if (judgeGroup(listFiles, imgList)) {
                        Message message = handler.obtainMessage();
                        message.arg1 = 1;
                        handler.sendMessage(message);
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Prompt.showTips(OrderCommentActivity.this, "执行失败");
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * 判断处理图片是否处理完成
     *
     * @param listFiles  处理好的图片列表
     * @param imagePaths 所要处理数据的图片列表
     */
    public boolean judgeGroup(List<File> listFiles, List<String> imagePaths) {//判断处理图片是否处理完成
        // True when every entry produced a file, or when exactly one did not and the list is below
        // maxCount, which is the case where the missing one is the tile. For example, [a, b, ""]
        // giving 2 files returns true, but 9 photos giving 8 files returns false because 9 is not
        // below 9.
        if (listFiles.size() == imagePaths.size() || (listFiles.size() == imagePaths.size() - 1 && imagePaths.size() < maxCount)) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 上传评论
     */
    public void uploadData() {
        // Sends the commentBean rewritten by saveDataToModel together with the compressed files in
        // listFiles.
        RequestParams params = new RequestParams();
        params.setOrderId(bookingId);
        params.setUser_id(LoginUtils.sharedLogin().getUserId());
        params.setAction("60061");
        params.setSecretString("60061");
        params.setUserResoursesFile(listFiles);
        OrderApi.commitCommentOrder(this, params, commentBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Prompt.showTips(OrderCommentActivity.this, e.getMessage());
                OrderCommentActivity.this.finish();
            }

            @Override
            public void onResponse(String response, int id) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The page finishes with RESULT_ORDERCOMMNENT only when data.status is "ok". Any
                // other status shows data.msg and stays open, and a missing msg or status throws a
                // JSONException that is only printed.
                if (Utility.isNotNullOrEmpty(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONObject data = json.optJSONObject("data");
                        if (data != null) {
                            Prompt.showTips(OrderCommentActivity.this, data.getString("msg"));
                            if ("ok".equals(data.getString("status"))) {
                                setResult(AppConfig.RESULT_ORDERCOMMNENT);
                                OrderCommentActivity.this.finish();
                                overridePendingTransition(0, R.anim.push_bottom_out);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * The popup is created once and reused. Its buttons use request code 52 for the camera and 50
     * for the gallery, matching the branches in onActivityResult.
     */
    public void initPhotoPopupwindow() {
        //实例化SelectPicPopupWindow
        if (popupWindow == null) {
            popupWindow = new SelectPicPopupWindow(this, null);
        }
        popupWindow.showPopWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        takePhotos(52);
                        break;
                    case R.id.btn_pick_photo:
                        pickPhotos(50);
                        break;
                    default:
                        break;
                }
            }
        });
        popupWindow.showAtLocation(parentView, Gravity.END, 0, 0);
    }

    /**
     * 拍照
     */
    public void takePhotos(int requestCode) {
        // Needs mounted external storage. An empty MediaStore row is inserted and its uri is given
        // to the camera as the output target.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ContentValues values = new ContentValues();
            photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                Prompt.showTips(this, "执行失败");
                e.printStackTrace();
            }
        } else {
            Prompt.showTips(this, "未找到存储卡，无法存储照片！");
        }
    }

    /**
     * 从相册选取图片
     */
    public void pickPhotos(int requestCode) {
        // The trailing tile is removed before imgList is passed as the selector's preselected
        // list, so the empty string is not offered as a picked image. For example, [a, ""] becomes
        // [a] and [""] becomes []. With one element, it is removed only if it is the tile.
        if (requestCode == 50) { //图库图片
            if (imgList.size() > 1) {
                imgList.remove(imgList.size() - 1);
            } else {
                if (!Utility.isNotNullOrEmpty(imgList.get(0))) {
                    imgList.remove(imgList.size() - 1);
                }
            }
            //加载多选模式
            imageSelector.showCamera(false).count(maxCount).multi().origin(imgList).start(this, requestCode);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker popup is closed whatever the result.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // On a cancelled or failed result, the tile is re-added if the list is empty, or if it is
        // under maxCount and no longer ends in the tile, for example after pickPhotos.
        if (resultCode != RESULT_OK) {
            if (imgList.size() == 0 || (imgList.size() < maxCount && !imgList.get(imgList.size() - 1).equals(""))) {
                imgList.add("");
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // A gallery result replaces the whole list with the selection and adds the tile back below
        // the limit: 3 picks give 4 entries, and 9 picks give 9 with no tile.
        if (requestCode == 50) {
            ArrayList<String> temImageList = data.getStringArrayListExtra("select_result");
            imgList.clear();
            imgList.addAll(temImageList);
            if (imgList.size() < maxCount) {
                imgList.add("");
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == 52) {
            try {
                Cursor cursor = getContentResolver().query(photoUri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        // Takes the second column of the queried row as the file path and asks the
                        // media scanner to index it.
                        String filePath = cursor.getString(1);
                        MediaScannerConnection.scanFile(this,
                                new String[]{filePath}, null, null);
                        // The trailing tile is removed before the new path is appended, then
                        // re-added below the limit, so [a, ""] becomes [a, p, ""]; an empty path
                        // leaves [a, ""].
                        imgList.remove(imgList.size() - 1);
                        if (Utility.isNotNullOrEmpty(filePath)) {
                            imgList.add(filePath);
                        }

                        if (imgList.size() < maxCount) {
                            imgList.add("");
                        }
                        adapter.notifyDataSetChanged();
                    }
                    cursor.close();
                } else {
                    LogUtil.e("", "====path=tack==null");
                }

            } catch (Exception e) {
                LogUtil.e("requestCode Exception", "==Exception-->" + e.toString());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes with the slide-down animation and still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(0, R.anim.push_bottom_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The title bar's left icon closes the page the same way as the back key.
     */
    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                this.finish();
                overridePendingTransition(0, R.anim.push_bottom_out);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_commit_ordercomment:
                //判断是否已勾选
                boolean flag = false;
                for (KeyValueBean bean : optionList) {
                    if (bean.isCheck()) {
                        flag = true;
                        break;
                    }
                }
                // The show-dialog message is queued before saveDataToModel runs, so on the main
                // thread it is handled before any upload message that saveDataToModel queues.
                Message message = handler.obtainMessage();
                message.arg1 = 0;
                handler.sendMessage(message);
                saveDataToModel();//保存数据到model中
                break;
        }
    }


    @Override
    public void onReceiveNotification(String notCode, Object result) {
        if ("imgList".equals(notCode)) {
            // The Integer is the index of the photo to remove. The tile is then re-added by the
            // same rule as a cancelled result: 9 photos minus one leaves 8 with no tile, so one is
            // added, while [a, ""] minus index 0 leaves [""] unchanged.
            int index = (Integer) result;
            imgList.remove(index);
            if (imgList.size() == 0 || (imgList.size() < maxCount && !imgList.get(imgList.size() - 1).equals(""))) {
                imgList.add("");
            }
            adapter.notifyDataSetChanged();
        } else if ("changescore".equals(notCode)) {//其它地方已经将数据改变
            rlContent.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
        }
    }
}
