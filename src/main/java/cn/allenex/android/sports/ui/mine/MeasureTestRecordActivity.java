/*
 * Shows a user's body-measurement test records as a grid of tables: one table per title group, one
 * row per measured item and one value column per record, and it uploads edited values back.
 * initView wires the views and calls setListener and then loadData; loadData fetches the records,
 * setData picks the records to show, and drawTables builds them through createTable,
 * createTableTitle, createTableRow and fillTables. The same tables are built three times: into a
 * scrolling grid, a fixed first column and a floating header. Scroll listeners that share curY
 * keep these three aligned. showCount switches between the two-record view and the full history,
 * and saveDataToMap reads the editable column back before uploadData sends it.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.MTestRecordBean;
import cn.allenex.android.sports.bean.MTestRecordItemBean;
import cn.allenex.android.sports.bean.MTestRecordListBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.BodyMeasureApi;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.table.CustomHScrollView;
import cn.allenex.android.sports.views.table.CustomScrollChangedListener;
import cn.allenex.android.sports.views.table.CustomVScrollView;
import cn.allenex.android.sports.widget.Prompt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the commit button and the history link; the title-bar back
 * icon reaches OnClickView through the generated view binding instead.
 */
public class MeasureTestRecordActivity extends BaseActivity implements View.OnClickListener {
    private CustomVScrollView yScrollView;//最外侧的scrollview
    private CustomHScrollView xScrollView;//包裹所有表格的horizontalscrollview
    private LinearLayout ll_tables;//表格的容器
    private LinearLayout ll_titlecontainer;
    private LinearLayout ll_float_tables;//浮动的表格，只包含第一列
    private CustomVScrollView vTScrollView;//浮动表头的scrollview
    private LinearLayout ll_tFloat_tables;
    private CustomVScrollView vScrollView;//浮动表格的scrollview
    private CustomHScrollView hScrollView;
    private LinearLayout ll_float_tablescolumn;
    private Button btn_commit;//保存

    private TextView tv_;//名字列
    private TextView tv_history;
    private CustomHScrollView columnScrollView;

    private CustomLoadingDialog vLoadingDialog;
    private String sid;//用户ID

    private MTestRecordBean recordBean;
    /**
     * Row keys in on-screen order, rebuilt on every save and sent with stringMap so the upload
     * follows the table order.
     */
    public List<String> keyList = new ArrayList<>();
    /**
     * Record map chosen and filled by saveDataToMap; uploadData reads it, so it must be set before
     * an upload.
     */
    Map<String, String> stringMap;

    private String activity = ""; //页面跳转的来源，普通的测量的话为空，健康数据的话为HealthActivity的全名

    private int showCount = 2; //显示的tables个数，默认为2，显示全部时为记录条数

    /**
     * Last vertical offset of the grid or fixed column, reused when horizontal scrolling moves the
     * header and fixed column so they keep their vertical position.
     */
    private int curX = 0;
    private int curY = 0;
    private List<Map<String, String>> curValueList = new ArrayList<>();//显示的tables个数为2时使用的数据
    private int screenWidth = 0;
    private int cellWidth = 0;//每个单元格固定的宽度
    private int cellHeight = 0;//每个单元格的高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lemoncoach_test_record);

    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
        tv_history = findViewById(R.id.textview_history_testrecord);
        tv_ = findViewById(R.id.textView_name_testrecord);
        xScrollView = findViewById(R.id.horizontalScrollView_x_testrecord);
        yScrollView = findViewById(R.id.scrollView_y_testrecord);
        ll_tables = findViewById(R.id.ll_tables_testrecord);
        ll_titlecontainer = findViewById(R.id.ll_tiltecontainer_testrecord);
        hScrollView = findViewById(R.id.horizontalScrollView_float_testrecord);
        ll_float_tablescolumn = findViewById(R.id.ll_columnproperties_testrecord);
        vScrollView = findViewById(R.id.scrollView_float_testrecord);
        ll_float_tables = findViewById(R.id.ll_tables_float_testrecord);
        vTScrollView = findViewById(R.id.scrollView_floattitle_testrecord);
        ll_tFloat_tables = findViewById(R.id.ll_tables_floattitle_testrecord);
        btn_commit = findViewById(R.id.button_commit_testrecord);

        // A missing sid becomes user id -1 in both the load and upload requests.
        sid = getIntent().getStringExtra("sid");
        activity = getIntent().getStringExtra("activity");
        setListener();
        loadData();
    }

    @Override
    public void initEvent() {

    }

    public void setListener() {
        // Compared with Class.toString(), which yields "class " plus the full name, so the caller
        // must pass that exact form; a match hides saving, matching fillTables making every cell
        // read-only in that case.
        if (Utility.isNotNullOrEmpty(activity) && activity.equals(HealthActivity.class.toString())) {
            btn_commit.setVisibility(View.GONE);
        }
        btn_commit.setOnClickListener(this);
        tv_history.setOnClickListener(this);
        // Moves columnScrollView horizontally with the grid, but only when that view has been
        // assigned.
        xScrollView.addScrollChangedListener(new CustomScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (columnScrollView != null) {
                    columnScrollView.scrollTo(l, t);
                }
            }
        });

        // Vertical scrolling of the grid drags the fixed first column and the floating header
        // along, and records curY.
        yScrollView.addScrollChangedListener(new CustomScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                vScrollView.scrollTo(l, t);
                vTScrollView.scrollTo(l, t);
                curY = t;
            }
        });

        // Reverse link: scrolling the fixed column moves the grid and the header. Android's
        // scrollTo reports a change only when the position actually moves, so this two-way linking
        // settles after one round.
        vScrollView.addScrollChangedListener(new CustomScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                yScrollView.scrollTo(l, t);
                vTScrollView.scrollTo(l, t);
                curY = t;
            }
        });

        // Second listener on the grid: horizontal scrolling moves the header strip and pins the
        // fixed column at x 0 with the current curY, so that column never drifts sideways.
        xScrollView.addScrollChangedListener(new CustomScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                hScrollView.scrollTo(l, curY);
                vScrollView.scrollTo(0, curY);
                curX = l;
            }
        });

        // Scrolling the header strip moves the grid horizontally.
        hScrollView.addScrollChangedListener(new CustomScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                xScrollView.scrollTo(l, t);
                curX = l;
            }
        });
    }

    public void loadData() {
        // The dialog stays up until the callback. On failure or a null response nothing is drawn
        // and recordBean stays unset, so onClick ignores both buttons.
        vLoadingDialog.show();
        RequestParams params1 = new RequestParams();
        params1.setAction("60044");
        params1.setSecretString("60044");
        if (Utility.isNotNullOrEmpty(sid)) {
            params1.setUser_id(sid);
        } else {
            params1.setUser_id("-1");
        }
        BodyMeasureApi.loadTestRecordData(params1, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject response) {
                vLoadingDialog.dismiss();
                if (success && response != null) {
                    recordBean = (MTestRecordBean) GsonUtils.fromJsontoBean(response.toString(), MTestRecordBean.class);
                    // The small background fits the default two-record header row;
                    // changeScrollWidth swaps in the big one for the full history.
                    ll_float_tablescolumn.setBackgroundResource(R.mipmap.lemoncoach_yellow_small);
                    setData();
                }
            }
        });
    }

    public void setData() {
        // A missing or empty record list draws nothing.
        if (recordBean != null && recordBean.getList() != null && recordBean.getList().size() != 0) {
            // With two or fewer records the default view already shows them all, so the history
            // link is hidden.
            if(recordBean.getList().size() <= 2) {
                tv_history.setVisibility(View.GONE);
            }
            ll_tables.removeAllViews();
            ll_float_tablescolumn.removeAllViews();
            ll_float_tables.removeAllViews();

            screenWidth = Utility.initScreenSize(this)[0];
            // Three cells fit across the screen after a 15dp reserve. For example, a 1080px screen
            // at density 3 gives (1080 - 45) / 3 = 345px per cell.
            cellWidth = (screenWidth - Utility.dip2px(this, 15)) / 3;
            cellHeight = Utility.dip2px(this, 45);
            curValueList.clear();
            // The default view shows list index 0 as column one and the final entry as column two;
            // with a single record only index 0 is shown.
            List<Map<String, String>> values = recordBean.getList();
            curValueList.add(values.get(0));
            if(values.size() > 1) {
                curValueList.add(values.get(values.size() - 1));
            }
            drawTables(curValueList);
        }
    }

    /**
     * Only appends, so callers must clear the containers first. Each title group adds one table to
     * each of the three containers in the same order, so index i means the same group in all
     * three.
     */
    public void drawTables(List<Map<String, String>> valuelist) {
        List<MTestRecordListBean> titles = recordBean.getTable_title();
        for (int i = 0; i < titles.size(); i++) {
            ll_tables.addView(createTable(0, titles.get(i)));
            ll_float_tables.addView(createTable(1, titles.get(i)));
            ll_tFloat_tables.addView(createTable(2, titles.get(i)));
        }
        // One label column plus showCount value columns: with cellWidth 345 and showCount 2 the
        // grid is 1035px plus 10dp.
        int columnsWidth = cellWidth * (showCount + 1);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(columnsWidth + Utility.dip2px(this, 10), ViewGroup.LayoutParams.MATCH_PARENT);
        ll_tables.setLayoutParams(layoutParams);

        // The name header cell takes one cell width so it lines up with the label column below it.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv_.getLayoutParams();
        layoutParams1.width = cellWidth;
        tv_.setLayoutParams(layoutParams1);

        // Each record adds a header cell (after a transparent divider from the second record on)
        // and one value cell per row, so header and row columns are appended in the same order.
        for (int i = 0; i < valuelist.size(); i++) {
            if (i != 0)
                ll_float_tablescolumn.addView(createVerticalLine(false));
            ll_float_tablescolumn.addView(createColumnProperty(valuelist.get(i).get("head")));
            fillTables(valuelist.get(i));
        }
    }

    /**
     * 创建一个表格，类型：0为带标题和各行的表格/1为只有各行的固定的一列/2为只有标题的浮动表头
     *
     * @param type  0,1,2
     * @param title 表格的标题和各行数据
     * @return 表格的容器
     */
    public LinearLayout createTable(int type, MTestRecordListBean title) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        // The tag carries the title bean so createTableTitle can count the rows when sizing the
        // floating header.
        linearLayout.setTag(title);
        switch (type) {
            case 0:
                // The title goes in first so it sits at child 0, which fillTables and
                // saveDataToMap skip.
                createTableTitle(type, linearLayout, title.getTitle());
                createTableRow(type, linearLayout, title.getTable_list());
                break;
            case 1:
                // The fixed column is one label cell plus its two 5dp side margins; the 65dp top
                // margin skips the height of the title in the grid table so the rows line up.
                layoutParams.width = cellWidth + Utility.dip2px(this, 10);
                layoutParams.topMargin = Utility.dip2px(this, 65);
                linearLayout.setLayoutParams(layoutParams);
                createTableRow(type, linearLayout, title.getTable_list());
                break;
            case 2:
                createTableTitle(type, linearLayout, title.getTitle());
                break;
        }

        return linearLayout;
    }

    public void createTableTitle(int type, LinearLayout parent, String name) {
        // The title block is 65dp high. For the floating header it is stretched by one cellHeight
        // plus the 4dp row margin per row, so it spans the whole grid table: 3 rows at density 3
        // give 195 + 3 * (135 + 12) = 636px.
        int height = Utility.dip2px(this, 65);
        if (type == 2) {
            // Needs the parent's tag to be set already, which createTable does before calling
            // this.
            height += ((MTestRecordListBean) parent.getTag()).getTable_list().size() * (cellHeight + Utility.dip2px(this, 4));
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, height);

        LinearLayout groupView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.adapter_expandablelistview_group_testrecord, null);
        groupView.setLayoutParams(layoutParams);
        LinearLayout namecontainer = groupView.findViewById(R.id.ll_title_table_testrecord);
        TextView textView = groupView.findViewById(R.id.textView_name_group_testrecord);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, cellHeight);
        textView.setText(name);
        layoutParams1.leftMargin = Utility.dip2px(this, 10);
        layoutParams1.rightMargin = Utility.dip2px(this, 10);
        textView.setLayoutParams(layoutParams1);
        // In the grid table the title is kept only as transparent spacing; the visible title comes
        // from the floating header.
        if (type == 0) {
            namecontainer.setVisibility(View.GONE);
            groupView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }


        parent.addView(groupView);
    }

    /**
     * Child 0 of each row is the label, and value cells are appended later by fillTables. The
     * row's tag is its item bean, which fillTables and saveDataToMap read to get the record key.
     */
    public void createTableRow(int type, LinearLayout parent, List<MTestRecordItemBean> list) {
        for (int i = 0; i < list.size(); i++) {
            MTestRecordItemBean item = list.get(i);
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.background_gray));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setTag(item);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(cellWidth, cellHeight);
            layoutParams1.leftMargin = Utility.dip2px(this, 5);
            layoutParams1.rightMargin = Utility.dip2px(this, 5);
            // The 4dp top margin matches the value cells and is counted in the floating header's
            // height.
            layoutParams1.topMargin = Utility.dip2px(this, 4);

            TextView textView = new TextView(this);
            textView.setText(list.get(i).getTitle());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(getResources().getColor(R.color.new_basecolor_white_textcolor));
            textView.setLayoutParams(layoutParams1);
            linearLayout.addView(textView);


            parent.addView(linearLayout);
        }
    }

    public void fillTables(Map<String, String> value) {
        // Called once per displayed record, appending that record's value cell to every row of the
        // grid tables; j starts at 1 to skip the title block.
        for (int i = 0; i < ll_tables.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) ll_tables.getChildAt(i);
            for (int j = 1; j < linearLayout.getChildCount(); j++) {
                LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(j);
                MTestRecordItemBean item = (MTestRecordItemBean) linearLayout1.getTag();
                // A row with more than the label already holds a value, so a divider goes before
                // every value except the first, giving [label, value, line, value, ...].
                if (linearLayout1.getChildCount() > 1) {
                    linearLayout1.addView(createVerticalLine(true));
                }
                // A key absent from the record yields null, which setText shows as empty.
                EditText editText = createOneEditText(value.get(item.getKey()));
                // Every cell is read-only when the screen is opened from health data or when the
                // whole history is shown.
                if (Utility.isNotNullOrEmpty(activity) && activity.equals(HealthActivity.class.toString())) {//健康数据
                    editText.setFocusableInTouchMode(false);
                } else if (showCount > 2) {
                    editText.setFocusableInTouchMode(false);
                } else {
                    // In the two-record view a first measurement keeps column one editable and
                    // locks column two (a row with label, value and line has 3 children).
                    // Otherwise column one (only the label present, 1 child) is locked and column
                    // two, the last record, is editable.
                    if (recordBean.is_first()) {//是第一次测量，第一次测量的时候可输入
                        if (linearLayout1.getChildCount() == 3)
                            editText.setFocusableInTouchMode(false);
                    } else {
                        if (linearLayout1.getChildCount() == 1) {//非第一次测量从第二列开始允许编辑
                            editText.setFocusableInTouchMode(false);
                        }
                    }
                }
                linearLayout1.addView(editText);
            }
        }
    }

    public EditText createOneEditText(String text) {
        EditText editText = new EditText(this);
        // Sized like the label cell, with the same 4dp top margin, so cells in a row stay aligned.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cellWidth, cellHeight);
        layoutParams.topMargin = Utility.dip2px(this, 4);
        editText.setLayoutParams(layoutParams);
        editText.setTextSize(12);
        editText.setPadding(Utility.dip2px(this, 5), 0, Utility.dip2px(this, 5), 0);
        editText.setGravity(Gravity.CENTER);
        editText.setBackgroundColor(getResources().getColor(R.color.new_basecolor_white_textcolor));
        editText.setText(text);
        return editText;
    }

    public View createVerticalLine(boolean flag) {

        LinearLayout linearLayout = new LinearLayout(this);
        // true builds a row divider: a white 2px box with a 4dp top margin holding a black 15dp
        // stroke. false builds a header divider: a transparent box with a white stroke. The width
        // of 2 is in raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(2, cellHeight);
        if (flag) {
            layoutParams.topMargin = Utility.dip2px(this, 4);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.new_basecolor_white_textcolor));
        } else {
            linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);

        View view = new View(this);
        if (flag)
            view.setBackgroundColor(getResources().getColor(R.color.black));
        else
            view.setBackgroundColor(getResources().getColor(R.color.white));
        view.setLayoutParams(new LinearLayout.LayoutParams(2, Utility.dip2px(this, 15)));

        linearLayout.addView(view);
        return linearLayout;
    }

    public TextView createColumnProperty(String text) {
        TextView textView = new TextView(this);
        // Header cell for one record: bold white text on the header strip's background.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cellWidth, cellHeight);
        textView.setTextSize(14);
        textView.getPaint().setFakeBoldText(true);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundColor(getResources().getColor(R.color.transparent));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public void changeScrollWidth() {
        // Clears all four containers because drawTables only appends and sizes the grid from
        // showCount.
        ll_float_tablescolumn.removeAllViews();
        ll_tFloat_tables.removeAllViews();
        ll_tables.removeAllViews();
        ll_float_tables.removeAllViews();

        if (showCount <= 2) {
            ll_float_tablescolumn.setBackgroundResource(R.mipmap.lemoncoach_yellow_small);
            drawTables(curValueList);
        } else {
            ll_float_tablescolumn.setBackgroundResource(R.mipmap.lemoncoach_yellow_big);
            // The history draws every record, and fillTables then makes every cell read-only.
            drawTables(recordBean.getList());
        }
        // Returns to the top; the yScrollView listener carries this to the fixed column and the
        // header.
        yScrollView.scrollTo(0, 0);

    }

    /**
     * Reads the editable column back into a record map and uploads it: child 1 of each row for a
     * first record, otherwise the row's last child.
     */
    public void saveDataToMap() {
        // The target record matches the editable column: index 0 for a first measurement,
        // otherwise the last record.
        if (recordBean.is_first()) {
            stringMap = recordBean.getList().get(0);
        } else {
            stringMap = recordBean.getList().get(recordBean.getList().size() - 1);
        }
        keyList.clear();
        // Walks the rows in the same order as fillTables, skipping each table's title at child 0,
        // so keyList follows the on-screen row order.
        for (int i = 0; i < ll_tables.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) ll_tables.getChildAt(i);
            for (int j = 1; j < linearLayout.getChildCount(); j++) {
                LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(j);
                MTestRecordItemBean item = (MTestRecordItemBean) linearLayout1.getTag();
                keyList.add(item.getKey());
                if (!recordBean.is_first()) {
                    // The last child is the last column's EditText, e.g. child 3 in [label, edit, line, edit].
                    EditText editText = (EditText) linearLayout1.getChildAt(linearLayout1.getChildCount() - 1);
                    stringMap.put(item.getKey(), editText.getText().toString());
                } else {
                    // Child 1 is the first value column, which holds list index 0 in both the
                    // default and the history view.
                    EditText editText = (EditText) linearLayout1.getChildAt(1);
                    stringMap.put(item.getKey(), editText.getText().toString());
                }
            }
        }
        uploadData();
    }

    public void uploadData() {
        // Expects saveDataToMap to have filled stringMap and keyList just before.
        vLoadingDialog.show();
        RequestParams params = new RequestParams();
        params.setAction("60045");
        params.setSecretString("60045");
        if (Utility.isNotNullOrEmpty(sid)) {
            params.setUser_id(sid);
        } else {
            params.setUser_id("-1");
        }
        LogUtil.e("stringmap", stringMap.toString());
        BodyMeasureApi.uploadTestRecord(params, keyList, stringMap, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject response) {
                vLoadingDialog.dismiss();
                // The server message is shown whether or not the status is ok; on ok the activity
                // also finishes.
                if (success && response != null) {
                    if ("ok".equals(response.getString("status"))) {
                        finish();
                    }
                    Prompt.showTips(MeasureTestRecordActivity.this, response.getString("msg"));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing until the records have loaded.
        if (recordBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.textview_history_testrecord:
                // Shows every record as a column; INVISIBLE hides the link but keeps its space in
                // the layout.
                showCount = recordBean.getList().size();
                changeScrollWidth();
                tv_history.setVisibility(View.INVISIBLE);
                break;
            case R.id.button_commit_testrecord:
                saveDataToMap();
                break;
        }
    }
    /**
     * From the full history the back icon returns to the two-record view and restores the history
     * link; otherwise it closes the screen.
     */
    @OnClick(R.id.custom_title_bar_left_icon)
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.custom_title_bar_left_icon:
                if(showCount > 2) {
                    tv_history.setVisibility(View.VISIBLE);
                    showCount = 2;
                    changeScrollWidth();
                }else {
                    finish();
                }
                break;
        }
    }

}
