/*
 * Search screen for gyms and products. A keyword is typed, picked from the search history or
 * picked as a hot tag, then sent to the server with the stored longitude, latitude and life-circle
 * id; the response decides which of several panels is shown. Search history is kept in the SQLite
 * table goods through RecordSQLiteOpenHelper, and queryData reloads the history list from it.
 * mLemonSearch holds the last response. mListSearch backs both the recommendation adapter and the
 * result rows. mSearchTag carries the tag id for the next request. A TextWatcher filters each edit
 * and requeries the history as the user types.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.allenex.android.sports.BaseFragmentActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.ChoiceRecommendAdapter;
import cn.allenex.android.sports.adapter.ChoiceSearchAdapter;
import cn.allenex.android.sports.bean.HomeSearchBean;
import cn.allenex.android.sports.bean.LemonSearchBean;
import cn.allenex.android.sports.bean.SearchTagBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.CommonApiImpl;
import cn.allenex.android.sports.http.request.PageReqBean;
import cn.allenex.android.sports.http.response.ChoiceData;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.views.MyNoScrollListView;
import cn.allenex.android.sports.views.MyViewGroup;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.RecordSQLiteOpenHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Implements View.OnClickListener so the back icon, the search text button and the clear-history
 * button share one onClick that switches on the view id.
 */
public class ChoiceSearchActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Butter Knife fills these from the layout; they stay null until binding has run, so the
     * methods below that touch views must run after it.
     */
    @BindView(R.id.custom_title_bar_left_icon)
    ImageView mIvBack;
    @BindView(R.id.custom_title_bar_right_title)
    TextView mTvSearch;
    @BindView(R.id.mEdtSearch)
    EditText mEdtSearch;

    /**
     * Holds one inflated button per hot search tag; inflaterHotSearchTag rebuilds it from scratch
     * on each call.
     */
    @BindView(R.id.home_search_hot_vg_container)
    MyViewGroup mHotVgContainer;


    @BindView(R.id.home_search_records_tv_tips)
    TextView mRecordsTvTips;
    @BindView(R.id.home_search_tv_clear_history)
    TextView mTvClearHistory;
    /**
     * Search history list; queryData gives it a fresh ChoiceSearchAdapter each time it runs, so
     * row positions always match mSearchList.
     */
    @BindView(R.id.home_search_list_records_container)
    MyNoScrollListView mListRecordsContainer;
    /**
     * Recommendation list; showSearchResult makes it visible only when the response carries a
     * message and also a non-empty gym list.
     */
    @BindView(R.id.home_search_recommend_list_container)
    MyNoScrollListView mRecommendListContainer;

    /**
     * Wraps the history header and list; queryData, the text watcher, the Enter key and a
     * successful search all toggle its visibility.
     */
    @BindView(R.id.home_search_records_layout_container)
    LinearLayout mRecordsLayoutContainer;

    @BindView(R.id.home_search_no_content_layout_container)
    LinearLayout mNoContentLayoutContainer;
    @BindView(R.id.home_search_no_content_tv_tips)
    TextView mNoContentTvTips;
    @BindView(R.id.home_search_no_content_recommend_tips_container)
    LinearLayout mNoContentRecommendTipsContainer;


    @BindView(R.id.home_search_result_layout_container)
    LinearLayout mResultLayoutParentContainer;
    @BindView(R.id.home_search_result_top_layout_container)
    LinearLayout mResultTopLayoutContainer;
    @BindView(R.id.home_search_result_show_container)
    LinearLayout mResultShowContainer;


    /**
     * Inside the result panel; shown when the selected tab has no items, together with the tip
     * text in mNoContentTvTips.
     */
    @BindView(R.id.home_search_result_child_no_content_container)
    LinearLayout mSearchResultChildNoContentContainer;


    @BindView(R.id.home_search_hot_tv_tips)
    TextView mHotTvTips;
    /**
     * Tab titles. A child's index is used as the tab position, and showSearchLayout only handles
     * positions 0 (gyms) and 2 (products).
     */
    @BindView(R.id.home_search_result_top_title_container)
    LinearLayout mResultTopTitleContainer;


    /**
     * Bound once to mListSearch, so changes to that list reach the screen only through
     * notifyDataSetChanged.
     */
    private ChoiceRecommendAdapter mSearchGymsAdapter;
    /**
     * Up to 10 history names, newest first, in the same order as the rows of the history list.
     */
    private List<String> mSearchList = new ArrayList<>();
    /**
     * Hot tags, seeded from the intent's "searchtags" extra and replaced by the tags of each
     * successful response.
     */
    private List<SearchTagBean> mListTag = new ArrayList<>();
    /**
     * Last server response; startGymsActivity indexes its gym and product lists, so click
     * positions must refer to those lists.
     */
    private LemonSearchBean mLemonSearch = new LemonSearchBean();
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    /**
     * Shared by insertData and deleteData, which each open it for writing and close it; the read
     * queries use a local variable instead.
     */
    private SQLiteDatabase db;
    private CustomLoadingDialog vLoadingDialog;
    /**
     * Shared by the recommendation list and the result rows; showSearchLayout and showSearchResult
     * clear it and refill it from mLemonSearch.
     */
    private List<HomeSearchBean> mListSearch = new ArrayList<>();
    private CommonApiImpl mCommonApi = RetrofitManager.getInstance().getCommonService();
    /**
     * Tag id sent with the next search. A hot-tag click sets it, and manual searches reset it to
     * ""; an empty value means no tag goes into the request.
     */
    private String mSearchTag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views, data and listeners are prepared in initView and
        // initEvent.
        setContentView(R.layout.activity_choice_search);
    }

    /**
     * 跳转场馆or产品详情页
     *
     * @param isGyms
     * @param position
     */

    public void startGymsActivity(boolean isGyms, int position) {
        // position indexes mLemonSearch's gym or product list directly. Rows built by
        // inflaterSearchResult come from copies of those lists in the same order, so their indices
        // line up. Both branches use request code 0x3c, which onActivityResult checks.
        Intent intent = new Intent();
        if (isGyms) {
            intent.setClass(this, GymsDetailsActivity.class);
            intent.putExtra("gymid", mLemonSearch.getGymList().get(position).getId());
            startActivityForResult(intent, 0x3c);
        } else {
            intent.setClass(this, ProductDetailsActivity.class);
            intent.putExtra("pid", mLemonSearch.getProductList().get(position).getId());
            startActivityForResult(intent, 0x3c);
        }
    }

    @Override
    public void initView() {
        //加载动画
        vLoadingDialog = new CustomLoadingDialog(this);
        // Either the extra or its tag list may be absent; in that case mListTag stays empty and
        // the hot-tag header is hidden.
        ChoiceData parcelableExtra = getIntent().getParcelableExtra("searchtags");
        mListTag.clear();
        if (parcelableExtra != null && parcelableExtra.getSearchTags() != null)
            mListTag.addAll(parcelableExtra.getSearchTags());
        mSearchGymsAdapter = new ChoiceRecommendAdapter(mListSearch);
        mRecommendListContainer.setAdapter(mSearchGymsAdapter);
        mEdtSearch.setHint("请输入产品或场馆名称");
        // 先加载热门搜索标签
        inflaterHotSearchTag();
        // The result tabs stay hidden until a search succeeds.
        mResultTopLayoutContainer.setVisibility(View.GONE);
        // An empty filter becomes LIKE '%%', which matches every row, so the 10 newest history
        // entries are shown.
        queryData("");
    }


    /**
     * 加载热门搜索标签
     */
    public void inflaterHotSearchTag() {
        // Cleared first so that calling this again after each search does not stack duplicate
        // buttons.
        mHotVgContainer.removeAllViews();
        if (mListTag != null && mListTag.size() > 0) {
            mHotTvTips.setVisibility(View.VISIBLE);
            for (int i = 0; i < mListTag.size(); i++) {
                // Final copy of the loop index so each listener reads its own tag.
                final int position = i;
                View itemView = View.inflate(this, R.layout.layout_choice_hot_search_item, null);
                Button button = (Button) itemView.findViewById(R.id.mBtnHotSearch);
                button.setText(mListTag.get(position).getName());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setText fires MyTextWatcher, which may strip characters and requeries
                        // the history; the tag id is still sent with the search below.
                        mSearchTag = mListTag.get(position).getId();
                        mEdtSearch.setText(mListTag.get(position).getName());
                        Editable ea = mEdtSearch.getText();
                        Selection.setSelection(ea, ea.length());
                        // The name is saved only when it is non-empty and not already stored.
                        // queryData("") then reloads the full history, replacing the filtered list
                        // the watcher just loaded.
                        if (!hasData(mEdtSearch.getText().toString().trim()) && !TextUtils.isEmpty(mListTag.get(position).getName())) {
                            insertData(mEdtSearch.getText().toString().trim());
                            queryData("");
                        }
                        searchKeyWord();
                    }
                });
                mHotVgContainer.addView(itemView);
            }
        } else {
            mHotTvTips.setVisibility(View.GONE);

        }
    }


    /**
     * 搜索关键字
     */
    public void searchKeyWord() {
        // Read untrimmed and after the watcher's filtering, so the request carries exactly what
        // the field shows.
        final String keyword = mEdtSearch.getText().toString();
        PageReqBean pageReqBean = new PageReqBean();
        pageReqBean.setActionid("20102");
        pageReqBean.setLng(String.valueOf(AppConfig.LNG));
        pageReqBean.setLat(String.valueOf(AppConfig.LAT));
        pageReqBean.setLifecircleid(String.valueOf(AppConfig.LIFECIRCLEID));
        // The tag field is set only for a non-empty tag id, so history and manual searches send
        // the content alone.
        if (!TextUtils.isEmpty(mSearchTag))
        pageReqBean.setTag(mSearchTag);
        pageReqBean.setContent(keyword);
        // onStart shows the loading dialog and onComplete dismisses it. Only the success code
        // stores the response and renders it; any other code shows the server message as a toast
        // when there is one; onFailure shows a fixed network-error toast.
        mCommonApi.requestSearchData(pageReqBean, new ResponseCallback<LemonSearchBean>() {
            @Override
            public void onStart() {
                vLoadingDialog.show();
            }

            @Override
            public void onSuccess(int respCode, String msg, LemonSearchBean resultBean) {
                switch (respCode) {
                    case ServiceAction.RESPONSE_SUCCESS_CODE:
                        mRecordsLayoutContainer.setVisibility(View.GONE);
                        mLemonSearch = resultBean;
                        showSearchResult();
                        break;
                    default:
                        if (!TextUtils.isEmpty(msg))
                            ToastUtil.showShort(ChoiceSearchActivity.this, msg);
                        break;
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                ToastUtil.showShort(ChoiceSearchActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
                vLoadingDialog.dismiss();
            }
        });


    }

    /**
     * 搜索结果页面逻辑处理
     */
    public void showSearchResult() {
        // The response's tags replace the hot tags; the hot-tag row is rebuilt at the end of this
        // method.
        mListTag.clear();
        mListTag.addAll(mLemonSearch.getSearchTags());
        // Both lists null or empty: the tabs and the result panel are hidden and the no-content
        // panel is shown without recommendations.
        if ((mLemonSearch.getGymList() == null || mLemonSearch.getGymList().size() == 0) && (mLemonSearch.getProductList() == null || mLemonSearch.getProductList().size() == 0)) {
            mResultTopLayoutContainer.setVisibility(View.GONE);
            // 搜索结果界面隐藏
            mResultLayoutParentContainer.setVisibility(View.GONE);
            // 无任何结果显示
            mNoContentLayoutContainer.setVisibility(View.VISIBLE);
            mNoContentRecommendTipsContainer.setVisibility(View.GONE);
            mRecommendListContainer.setVisibility(View.GONE);
        } else {
            mResultTopLayoutContainer.setVisibility(View.VISIBLE);
            mResultLayoutParentContainer.setVisibility(View.VISIBLE);
            mNoContentLayoutContainer.setVisibility(View.GONE);

            // 场馆tab页面显示
            if (mLemonSearch.getGymList() != null && mLemonSearch.getGymList().size() > 0) {
                showTextColor(0);
                showSearchLayout(0);
            } else {
                showTextColor(2);
                showSearchLayout(2);
            }
        }
        // A non-empty message overrides the panels chosen above. For example, a message plus 3
        // gyms hides the results and shows the no-content panel with 3 recommended gym rows; a
        // message with no gyms shows the panel alone.
        if (!TextUtils.isEmpty(mLemonSearch.getMsg())) {
            // 搜索结果界面隐藏
            mResultTopLayoutContainer.setVisibility(View.GONE);
            mResultLayoutParentContainer.setVisibility(View.GONE);
            // 无任何结果显示
            mNoContentLayoutContainer.setVisibility(View.VISIBLE);
            if (mLemonSearch.getGymList() != null && mLemonSearch.getGymList().size() > 0) {
                mNoContentRecommendTipsContainer.setVisibility(View.VISIBLE);
                mRecommendListContainer.setVisibility(View.VISIBLE);
                mListSearch.clear();
                mListSearch.addAll(mLemonSearch.getGymList());
                mSearchGymsAdapter.notifyDataSetChanged();
            } else {
                mNoContentRecommendTipsContainer.setVisibility(View.GONE);
                mRecommendListContainer.setVisibility(View.GONE);
            }
        }
        // Rebuilt so the buttons reflect the tags this response returned.
        inflaterHotSearchTag();
    }

    /**
     * 根据tab名字显示字体颜色
     *
     * @param position
     */
    public void showTextColor(int position) {
        // Indices count every child, so position must be the tab's child index. The matching
        // TextView gets the theme color, every other TextView gets black, and non-TextView
        // children are skipped.
        for (int i = 0; i < mResultTopTitleContainer.getChildCount(); i++) {
            if (mResultTopTitleContainer.getChildAt(i) instanceof TextView) {
                TextView childView = (TextView) mResultTopTitleContainer.getChildAt(i);
                if (i != position) {
                    childView.setTextColor(ContextCompat.getColor(this, R.color.TextColorBlack));
                } else {
                    childView.setTextColor(ContextCompat.getColor(this, R.color.project_theme_color));
                }
            }
        }
    }


    /**
     * 根据tab下标显示对应的文本信息
     *
     * @param i
     */
    public void showSearchLayout(int i) {

        // 搜索结果界面显示
        mResultShowContainer.setVisibility(View.VISIBLE);
        // The container is made visible first and hidden again if the chosen list is empty. Any
        // index other than 0 or 2 changes only that visibility.
        switch (i) {
            case 0:
                if (mLemonSearch.getGymList() == null || mLemonSearch.getGymList().size() == 0) {
                    mSearchResultChildNoContentContainer.setVisibility(View.VISIBLE);
                    mNoContentTvTips.setText("抱歉没有为您找到对应场馆\n您可以尝试其它关键字再次进行搜索");
                    mResultShowContainer.setVisibility(View.GONE);
                } else {
                    mSearchResultChildNoContentContainer.setVisibility(View.GONE);
                    mListSearch.clear();
                    // The gym list is copied into mListSearch before the rows are built, so row i
                    // shows gym i.
                    mListSearch.addAll(mLemonSearch.getGymList());
                    inflaterSearchResult(true);
                }
                break;
            case 2:
                if (mLemonSearch.getProductList() == null || mLemonSearch.getProductList().size() == 0) {
                    mSearchResultChildNoContentContainer.setVisibility(View.VISIBLE);
                    mNoContentTvTips.setText("抱歉没有为您找到对应产品\n您可以尝试其它关键字再次进行搜索");
                    mResultShowContainer.setVisibility(View.GONE);
                } else {
                    mSearchResultChildNoContentContainer.setVisibility(View.GONE);
                    mListSearch.clear();
                    // The product list is copied into mListSearch the same way, so row i shows
                    // product i.
                    mListSearch.addAll(mLemonSearch.getProductList());
                    inflaterSearchResult(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initEvent() {

        mTvClearHistory.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);

        // Rows come from a copy of getGymList, so the row position equals the gym index.
        mRecommendListContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startGymsActivity(true, position);
            }
        });
        mListRecordsContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped name is searched again without a tag and is not inserted a second
                // time. setText also triggers the watcher, which requeries the history.
                mEdtSearch.setText(mSearchList.get(position));
                Editable ea = mEdtSearch.getText();
                Selection.setSelection(ea, ea.length());
                mSearchTag = "";
                searchKeyWord();
            }
        });

        mEdtSearch.addTextChangedListener(new MyTextWatcher());
        // Each title TextView gets a click handler that recolors the tabs and shows the list for
        // its child index.
        for (int i = 0; i < mResultTopTitleContainer.getChildCount(); i++) {
            if (mResultTopTitleContainer.getChildAt(i) instanceof TextView) {
                final int position = i;
                ((TextView) mResultTopTitleContainer.getChildAt(i)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTextColor(position);
                        showSearchLayout(position);
                    }
                });
            }
        }

        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key down only, so one Enter press triggers one search. Returning false
                // leaves the event to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 在Activity上调用getCurrentFocus()来获取当前有焦点的View
                    imm.hideSoftInputFromWindow(ChoiceSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Saves the trimmed text when it is non-blank and not yet stored, then reloads
                    // the whole history.
                    if (!hasData(mEdtSearch.getText().toString().trim()) && !TextUtils.isEmpty(mEdtSearch.getText().toString().trim())) {
                        insertData(mEdtSearch.getText().toString().trim());
                        queryData("");
                    }
                    // Searches only for non-blank text; the history stays visible until the search
                    // succeeds and hides it.
                    if (!TextUtils.isEmpty(mEdtSearch.getText().toString()) && !TextUtils.isEmpty(mEdtSearch.getText().toString().trim())) {
                        mRecordsLayoutContainer.setVisibility(View.VISIBLE);
                        mSearchTag = "";
                        searchKeyWord();
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.custom_title_bar_right_title:
                // 搜索具体内容
                mSearchTag = "";
                // Same save-if-new step as the Enter key, but the history container is left as it
                // is before the search.
                if (!hasData(mEdtSearch.getText().toString().trim()) && !TextUtils.isEmpty(mEdtSearch.getText().toString().trim())) {
                    insertData(mEdtSearch.getText().toString().trim());
                    queryData("");
                }
                if (!TextUtils.isEmpty(mEdtSearch.getText().toString()) && !TextUtils.isEmpty(mEdtSearch.getText().toString().trim())) {
                    searchKeyWord();
                }
                break;
            case R.id.home_search_tv_clear_history:
                //清除所有数据
                deleteData();
                queryData("");
                break;
            default:
                break;
        }
    }

    /**
     * 将搜索结果视图放入容器，并添加点击事件
     */
    public void inflaterSearchResult(boolean isStadium) {
        // Clears old rows and inflates one row per mListSearch entry; gyms use the detailed layout
        // and products use an image-only layout.
        mResultShowContainer.removeAllViews();
        if (isStadium) {
            for (int i = 0; i < mListSearch.size(); i++) {
                // Captured per row so each click opens the item at its own index.
                final int position = i;
                View resultView = View.inflate(this, R.layout.item_list_search_result, null);
                ImageView iv_stadium_new_image = (ImageView) UIHelper.getView(resultView, R.id.iv_stadium_new_image);
                TextView iv_stadium_new_title = (TextView) UIHelper.getView(resultView, R.id.iv_stadium_new_title);
                TextView iv_stadium_new_address = (TextView) UIHelper.getView(resultView, R.id.iv_stadium_new_address);
                TextView tv_new_distance = (TextView) UIHelper.getView(resultView, R.id.tv_new_distance);
                FrameLayout framelayout_new = (FrameLayout) UIHelper.getView(resultView, R.id.framelayout_new);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_stadium_new_image.getLayoutParams();
                // Width comes from AppConfig.initScreenSize, and the image and its frame use half
                // of it as height; a 1080-pixel screen gives 1080 by 540.
                int screenWidth = AppConfig.initScreenSize(this)[0];
                layoutParams.width = screenWidth;
                layoutParams.height = screenWidth / 2;
                iv_stadium_new_image.setScaleType(ImageView.ScaleType.FIT_XY);
                iv_stadium_new_image.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) framelayout_new.getLayoutParams();
                layoutParams1.width = screenWidth;
                layoutParams1.height = screenWidth / 2;
                // A 1dp bottom margin separates consecutive gym rows.
                layoutParams1.bottomMargin = DensityUtil.dp2px(this, 1.0F);
                framelayout_new.setLayoutParams(layoutParams1);
                final String imagePath = mListSearch.get(i).getImg();
                ImageGlideUtil.getInstance().load(iv_stadium_new_image, imagePath, R.mipmap.lemon_big_default);

                final String title = mListSearch.get(i).getName();
                if (!TextUtils.isEmpty(title)) {
                    iv_stadium_new_title.setText(title);
                } else {
                    iv_stadium_new_title.setText("");
                }

                String address = mListSearch.get(i).getAddress();
                if (!TextUtils.isEmpty(address)) {
                    iv_stadium_new_address.setText(address);
                } else {
                    iv_stadium_new_address.setText("");
                }


                // An empty distance hides the label; otherwise AppConfig.formatDistance formats
                // it.
                String distance = mListSearch.get(i).getDistance();
                if (!TextUtils.isEmpty(distance)) {
                    tv_new_distance.setVisibility(View.VISIBLE);
                    tv_new_distance.setText("" + AppConfig.formatDistance(distance));
                } else {
                    tv_new_distance.setText("");
                    tv_new_distance.setVisibility(View.GONE);
                }
                mResultShowContainer.addView(resultView);

                resultView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startGymsActivity(true, position);
                    }
                });

            }
        } else {
            for (int i = 0; i < mListSearch.size(); i++) {
                final int position = i;
                View resultView = View.inflate(this, R.layout.item_list_item_child_booking, null);
                ImageView imgView = (ImageView) UIHelper.getView(resultView, R.id.imageview_desrcribe_item);
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                RelativeLayout rl_content_container_item = (RelativeLayout) UIHelper.getView(resultView, R.id.rl_content_container_item);
                // Product rows hide the text block and show only the image, full width and half
                // the screen width tall, with a 1dp top margin.
                rl_content_container_item.setVisibility(View.GONE);
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppConfig.initScreenSize(this)[0] / 2);
                rl.setMargins(0, DensityUtil.dp2px(this, 1.0F), 0, 0);
                imgView.setLayoutParams(rl);
                ImageGlideUtil.getInstance().load(imgView, mListSearch.get(i).getImg(), R.mipmap.lemon_big_default);
                mResultShowContainer.addView(resultView);
                resultView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startGymsActivity(false, position);
                    }
                });
            }
        }
    }

    //查询是否保存了该记录
    private boolean hasData(String tempName) {
        // Exact, case-sensitive name match; returns true when at least one row exists.
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id as _id,name from goods where name =?", new String[]{tempName});
        //判断是否有下一个
        boolean result = cursor.moveToNext();
        cursor.close();
        return result;
    }

    //清除所有记录
    private void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every history row, not only the ones currently shown.
        db.execSQL("delete from goods");
        db.close();
    }


    //添加一条记录
    private void insertData(String name) {
        db = helper.getWritableDatabase();
        // The name is bound as a parameter; the table fills in the id, and queryData orders rows
        // by that id.
        db.execSQL("insert into goods(name) values(?)", new Object[]{name});
        db.close();
    }

    //查询匹配的记录（最多10条）
    private void queryData(String tempName) {
        // The filter goes between % wildcards, so a substring match runs over all names. The
        // watcher strips % and _, so typed text cannot add wildcards. Newest ids come first,
        // capped at 10.
        mSearchList.clear();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "select id as _id,name from goods where name like ? order by id desc limit 10 ",
                new String[]{"%" + tempName + "%"});
        while (cursor.moveToNext()) {    //判断游标是否有下一个
            mSearchList.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        // The history container is shown only when at least one row matched.
        if (mSearchList.size() != 0) {
            mRecordsLayoutContainer.setVisibility(View.VISIBLE);
        } else {
            mRecordsLayoutContainer.setVisibility(View.GONE);
        }
        ChoiceSearchAdapter simpleAdapter = new ChoiceSearchAdapter(mSearchList);
        mListRecordsContainer.setAdapter(simpleAdapter);
        cursor.close();
    }

    /**
     * Runs on every edit to the search field. It filters the text, hides the result panels and
     * filters the history by the current input.
     */
    class MyTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public String stringFilter(String str) throws PatternSyntaxException {
            // Removes every character that is not an ASCII letter, a digit or in the range U+4E00
            // to U+9FA5, spaces included; "ab c!1" becomes "abc1".
            String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The header reads "search history" for blank input and "search results" otherwise.
            if (s.toString().trim().length() == 0) {
                mRecordsTvTips.setText("搜索历史");
            } else {
                mRecordsTvTips.setText("搜索结果");
            }
            mRecordsLayoutContainer.setVisibility(View.VISIBLE);
            String stringFilter = mEdtSearch.getText().toString();
            String str = stringFilter(stringFilter);
            // setText calls this watcher again; on that pass the text is already filtered, the
            // strings are equal and no further setText follows.
            if (!str.equals(stringFilter)) {
                mEdtSearch.setText(str);
                mEdtSearch.setSelection(str.length());
            }
            // 搜索列表界面隐藏
            mResultLayoutParentContainer.setVisibility(View.GONE);
            // 无任何结果界面隐藏
            mNoContentLayoutContainer.setVisibility(View.GONE);
            mResultTopLayoutContainer.setVisibility(View.GONE);

            // Uses the filtered text, so the history list narrows as the user types.
            queryData(str);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttpUtils requests tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a detail screen started with 0x3c returns result code 0x3d, this search screen
        // closes as well.
        if (requestCode == 0x3c && resultCode == 0x3d) {
            finish();
        }
    }
}
