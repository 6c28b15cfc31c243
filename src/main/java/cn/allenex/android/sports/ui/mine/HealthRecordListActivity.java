/*
 * Shows the user's health record list and pages through it. Each server reply sets the title bar
 * text and appends records to the adapter's list. The reply's "nextid" cursor decides whether
 * pull-to-load-more is enabled. Pull-to-refresh clears the cursor so the next reply replaces the
 * list, and tapping a row opens the training course details for that record's id.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.MyHealthRecordListAdapter;
import cn.allenex.android.sports.bean.RecordBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.HealthApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.TitleBarLayout;
import cn.allenex.android.sports.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HealthRecordListActivity extends BaseActivity implements XListView.IXListViewListener {

	@BindView(R.id.custom_title_bar)
	TitleBarLayout vTitleBar;
	@BindView(R.id.mLvRecordList)
	XListView mLvRecordList;

	/**
	 * Shared with the adapter, so changes show after notifyDataSetChanged.
	 */
	private List<RecordBean> mListRecord = new ArrayList<RecordBean>();
	private MyHealthRecordListAdapter mAdapter = null;
	/**
	 * Paging cursor: empty means the next load starts from the first page and replaces the list.
	 */
	private String nextid = "";

	private CustomLoadingDialog vLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_health_record_list);
		
	}

	@Override
	public void initView() {
		vLoadingDialog = new CustomLoadingDialog(this);

		// Load-more stays off until a reply returns a non-empty nextid.
		mLvRecordList.setPullLoadEnable(false);
		mLvRecordList.setPullRefreshEnable(true);

		mAdapter = new MyHealthRecordListAdapter(HealthRecordListActivity.this, mListRecord);
		mLvRecordList.setAdapter(mAdapter);
		loadData();
	}

	@Override
	public void initEvent() {
		mLvRecordList.setXListViewListener(this);
		mLvRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is offset by the list header
				UIHelper.startTrainingCourseDetailsActivity(HealthRecordListActivity.this,mListRecord.get(position-1).getId());
			}
		});
	}

	public void loadData() {
		vLoadingDialog.show();
		HealthApi.getHealthRecordListInfo(HealthRecordListActivity.this, nextid, new KJSONObjectDelegate() {
			@Override
			public void onDone(boolean isSuccess, int errno, String msg, KJSONObject ob) {
				vLoadingDialog.dismiss();
				mLvRecordList.stopRefresh();
				if (isSuccess) {
					// Clears only for a first-page request, so later pages append.
					if (!Utility.isNotNullOrEmpty(nextid)) {
						mListRecord.clear();
					}
					String key = ob.getString("title");
					UIHelper.setCenterTitleText(vTitleBar,key);

					try {
						// A reply without "data" adds nothing but still updates the adapter and
						// the cursor.
						List<RecordBean> list = ob.has("data") ? GsonUtils.toList((ob.getArray("data").toString()), RecordBean.class) : null;
						if (list!=null) {
							mListRecord.addAll(list);
						}
						mAdapter.notifyDataSetChanged();
						// Stores the cursor from this reply; an empty value turns load-more off.
						nextid = ob.getString("nextid");
						if (Utility.isNotNullOrEmpty(nextid)) {
							mLvRecordList.setPullLoadEnable(true);
						} else {
							mLvRecordList.setPullLoadEnable(false);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public void onRefresh() {
		// With no network the refresh spinner is stopped and nothing is requested.
		if (Utility.isNotConnectNetWork(this)) {
			mLvRecordList.stopRefresh();
		} else {
			// Resetting the cursor makes loadData replace the list.
			nextid = "";
			loadData();
		}
	}

	@Override
	public void onLoadMore() {
		LogUtil.e("TAG", "==nextid==" + nextid);
		loadData();
	}


	@OnClick({R.id.custom_title_bar_left_icon})
	public void OnClickView(View view) {
		switch (view.getId()) {
			case R.id.custom_title_bar_left_icon:
				finish();
				break;
		}
	}


}
