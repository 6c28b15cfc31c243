/*
 * Shows two pull-to-refresh activity lists, a current one and a history one, with only one visible
 * at a time; the title bar's right title switches to history and the left icon or back key
 * returns. Every load goes through loadData. It sends the flag and a filter code, appends the
 * parsed page to the list matching the filter, sets each list's pull mode from the returned next
 * id, and refreshes title, empty text and both adapters. Pull down clears the selected list and
 * reloads its first page. Pull up asks for the page after the last response's next id.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.ActiveAdapter;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.ActiveBean;
import cn.allenex.android.sports.bean.goods.ActiveModel;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.goods.ZumbaActivitiesApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.index.ClubActiveDetailActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.pulltorefresh.PullToRefreshBase;
import cn.allenex.android.sports.views.pulltorefresh.PullToRefreshListView;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ActiveListActivity extends BaseActivity implements View.OnClickListener,
    PullToRefreshBase.OnRefreshListener2 {

  @BindView(R.id.custom_title_bar)
  TitleBarLayout vTitleBar;

  @BindView(R.id.recyclerview_zumbaactivies)
  PullToRefreshListView recyclerView;

  @BindView(R.id.recyclerview_before_zumbaactivies)
  PullToRefreshListView recyclerView_before;

  @BindView(R.id.activies_empty_tv)
  TextView textEmpty;

  /**
   * Holds the last parsed response, whichever filter it came from; onPullUpToRefresh reads its
   * next id.
   */
  private ActiveModel model;

  /**
   * list backs adapter and the current view, and listBefore backs adapter1 and the history view;
   * the adapters wrap these same objects, so addAll and clear show up after notifyDataSetChanged.
   */
  private List<ActiveBean> list = new ArrayList<>();
  private List<ActiveBean> listBefore = new ArrayList<>();

  ActiveAdapter adapter, adapter1;

  /**
   * These codes are sent as the request code, and curSelect holds whichever one is selected.
   */
  private String curStr = "processing";
  private String beforeStr = "expired";
  private String curSelect = "";

  /**
   * Comes from the intent extra "id" with default 1 and is sent as the request type. Values 1 and
   * 2 set the default titles; any other value leaves title and righttitle null until a response
   * supplies tags.
   */
  private int flag = 1;

  private String title;
  private String righttitle;
  private CustomLoadingDialog vLoadingDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zumba_actives);
  }

  @Override public void initView() {
    vLoadingDialog = new CustomLoadingDialog(this);
    Intent intent = getIntent();
    if (intent != null) {
      flag = intent.getIntExtra("id", 1);
    }
    switch (flag) {
      case 1:
        title = "精选活动";
        righttitle = "历史";
        break;
      case 2:
        title = "更多培训";
        righttitle = "历史";
        break;
    }
    // vLoadingDialog is created first because initData calls loadData, which shows it at once.
    initData();
    setListener();
  }

  @Override public void initEvent() {
  }

  @Override public void onClick(View v) {
  }



  /**
   * Starts the first load of the current list, then attaches one adapter per list.
   */
  public void initData() {
    curSelect = curStr;
    loadData(curSelect, "");

    adapter = new ActiveAdapter(this, list);
    recyclerView.setAdapter(adapter);
    adapter1 = new ActiveAdapter(this, listBefore);
    recyclerView_before.setAdapter(adapter1);
  }

  /**
   * filter picks the list that receives the page and the view whose refresh is ended. targetId is
   * empty for a first page and a next id for the page after it.
   */
  public void loadData(final String filter, String targetId) {
    vLoadingDialog.show();
    RequestParams params = new RequestParams();
    params.setAction("70020");
    params.setSecretString("70020");
    params.setType(flag);
    params.setCode(filter);
    params.setTargetId(targetId);
    ZumbaActivitiesApi.getActivitiesData(this, params, new KJSONObjectDelegate() {
      @Override public void onDone(boolean wasSuccess, int code, String msg, KJSONObject body) {
        if (filter.equals(curStr)) {
          recyclerView.onRefreshComplete();
        } else if (filter.equals(beforeStr)) {
          recyclerView_before.onRefreshComplete();
        }
        vLoadingDialog.dismiss();
        if (body != null) {
          model = GsonUtils.toObject(body.toString(), ActiveModel.class);
          if (model != null) {
            // A page goes into list only when the filter is the current code and the page is
            // non-empty; every other non-null page goes to listBefore. So a current-filter
            // response with an empty page adds its zero items to listBefore.
            if (model.getList() != null && model.getList().size() > 0 && filter.equals(curStr)) {
              list.addAll(model.getList());
            } else if (model.getList() != null) {
              listBefore.addAll(model.getList());
            }
            // A non-empty next id turns on pull-up (BOTH) only for the view matching the filter;
            // the other view goes back to pull-from-start.
            boolean next = Utility.isNotNullOrEmpty(model.getNextid());
            if (next && filter.equals(curStr)) {
              recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
              recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            if (next && filter.equals(beforeStr)) {
              recyclerView_before.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
              recyclerView_before.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            showEmptyOrnot(filter);
          }
          // Tags from the response replace the default titles set in initView.
          if (model != null && Utility.isNotNullOrEmpty(model.getTag())) {
            title = model.getTag();
          }
          if (model != null && Utility.isNotNullOrEmpty(model.getHistory_tag())) {
            righttitle = model.getHistory_tag();
          }
          initTitle();
        } else {
          // With no body only the empty text is shown; titles and pull modes stay as they were.
          textEmpty.setVisibility(View.VISIBLE);
        }
        adapter1.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * Sets the title and the current view's first pull mode, makes this activity the refresh
   * listener for both views, and opens the detail screen on item clicks.
   */
  public void setListener() {
    initTitle();
    recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    recyclerView.setOnRefreshListener(this);
    recyclerView_before.setOnRefreshListener(this);
    recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(ActiveListActivity.this, ActiveDetailActivity.class);
        // The clicked position is shifted by one before indexing, so position 1 opens entry 0.
        // Request code 10 is the one onActivityResult checks.
        intent.putExtra("id", list.get(position - 1).getId());
        intent.putExtra("title", list.get(position - 1).getName());
        startActivityForResult(intent, 10);
      }
    });

    recyclerView_before.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(ActiveListActivity.this, ActiveDetailActivity.class);
        intent.putExtra("id", listBefore.get(position - 1).getId());
        intent.putExtra("title", listBefore.get(position - 1).getName());
        startActivityForResult(intent, 10);
      }
    });
  }

  public void initTitle() {
    UIHelper.setCenterTitleText(vTitleBar, title);
  }

  /**
   * The left icon returns from history to the current tab, restoring the right title and empty
   * text, and closes the screen when the current tab is already showing. The right title switches
   * to history and reloads it from the first page.
   */
  @OnClick({ R.id.custom_title_bar_left_icon, R.id.custom_title_bar_right_title })
  public void OnClickView(View view) {
    switch (view.getId()) {
      case R.id.custom_title_bar_left_icon:
        if (recyclerView.getVisibility() == View.GONE) {
          recyclerView.setVisibility(View.VISIBLE);
          recyclerView_before.setVisibility(View.GONE);
          curSelect = curStr;
          showRightOrNot();
          showEmptyOrnot(curSelect);
        } else {
          finish();
        }
        break;
      case R.id.custom_title_bar_right_title:
        recyclerView.setVisibility(View.GONE);
        recyclerView_before.setVisibility(View.VISIBLE);
        curSelect = beforeStr;
        // Clearing first means the history view shows only the freshly loaded pages.
        if (listBefore.size() != 0) listBefore.clear();
        loadData(curSelect, "");
        break;
    }
  }

  /**
   * The right title is set only while the current tab is selected.
   */
  public void showRightOrNot() {
    if (curSelect.equals(curStr)) {
      UIHelper.setRightTitleText(vTitleBar, righttitle);
    }
  }

  /**
   * The empty text is hidden only when the list for the given filter has items.
   */
  public void showEmptyOrnot(String filter) {
    if ((filter.equals(curStr) && list.size() > 0)
        || (filter.equals(beforeStr) && listBefore.size() > 0)) {
      textEmpty.setVisibility(View.GONE);
    } else {
      textEmpty.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Returns true for the back key; other keys go to the default handling. On the history tab a
   * back press returns to the current tab instead of closing.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
    // Same tab return as the left icon, but the right title and empty text are not refreshed.
    if (recyclerView.getVisibility() == View.GONE) {
      recyclerView.setVisibility(View.VISIBLE);
      recyclerView_before.setVisibility(View.GONE);
      curSelect = curStr;
    } else {
      finish();
    }
    return true;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 11 or 61 from the detail screen closes this list too; any other result keeps it
    // open.
    if (requestCode == 10 && (11 == resultCode || 61 == resultCode)) finish();
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    // The selected tab's list is cleared before its first page is reloaded.
    if (curSelect.equals(curStr)) list.clear(); else listBefore.clear();
    // Both adapters are notified so the cleared list empties on screen before the new page
    // arrives.
    adapter.notifyDataSetChanged();
    adapter1.notifyDataSetChanged();
    loadData(curSelect, "");
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    // The next id from the last response is sent as targetId, so the page appends to the selected
    // list.
    loadData(curSelect, model.getNextid());
  }
}
