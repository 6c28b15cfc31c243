/*
 * Shows the current user's bookings in a list, fetched from BookingApi with the "list" argument
 * each time the screen resumes and on every pull-to-refresh. Each fetch shows a loading dialog.
 * Its callback then either refills mList, the list that backs MyBookingAdapter, or hides the list
 * and shows the empty-state container. Tapping a row opens the booking detail screen for the bean
 * at that position, and the title bar's right action opens MyOrderActivity.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.MyBookingAdapter;
import cn.allenex.android.sports.beans.BookingActiveBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.views.MyNoScrollListView;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;
import cn.allenex.android.sports.widget.Prompt;

import java.util.ArrayList;
import java.util.List;

public class MyBookingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mybooking_refreshlistview)
    MyNoScrollListView listView;
    MyBookingAdapter mAdapter;
    /**
     * The adapter is given this list by reference. It is only ever cleared and refilled in place,
     * never reassigned, so the adapter and the click handler always index the same rows.
     */
    private List<BookingActiveBean> mList = new ArrayList<>();
    @BindView(R.id.my_booking_no_layout_container)
    LinearLayout mNoBookingLayoutContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_my_booking);
    }

    @Override
    public void initView() {
        listView.setDivider(null);
        mAdapter = new MyBookingAdapter(this, mList);
        listView.setAdapter(mAdapter);

    }

    @Override
    public void initEvent() {
        vRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight onto mList because the adapter reads the same list
                // object.
                UIHelper.startBookingDetailsActivity(MyBookingActivity.this, mList.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // There is no request in onCreate, so this call provides the first load. It also reloads
        // after returning from the detail or order screens.
        getBookingList();

    }

    @Override
    public void onLoading(){

    }

    public void getBookingList() {
        // A new dialog is made for each call. The callback dismisses it and stops the refresh
        // spinner on every outcome, so a load from onResume and a load from pull-to-refresh both
        // end cleanly.
        final CustomLoadingDialog dialog = new CustomLoadingDialog(MyBookingActivity.this);
        dialog.show();
        BookingApi.getAppointmentListData(this, "list", new KJSONArrayDelegate() {
            @Override
            public void onDone(boolean success, int status, String statusInfo, final KJSONArray data) {
                dialog.dismiss();
                vRefreshLayout.setRefreshing(false);
                // On a failed request or a missing payload, any server message is shown and the
                // screen switches to the empty state.
                if (!success || data == null){
                    if (!TextUtils.isEmpty(statusInfo)) {
                        Prompt.showTips(MyBookingActivity.this, statusInfo);
                    }
                    if (mNoBookingLayoutContainer != null) {
                        mNoBookingLayoutContainer.setVisibility(View.VISIBLE);
                    }
                    listView.setVisibility(View.GONE);
                    return;
                }
                // Status 100001 is handled the same way as an empty result: the message is shown
                // if there is one, and the empty layout replaces the list.
                if(status == 100001){
                    if (!TextUtils.isEmpty(statusInfo)) {
                        Prompt.showTips(MyBookingActivity.this, statusInfo);
                    }
                    mNoBookingLayoutContainer.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    return;
                }
                mNoBookingLayoutContainer.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // For a non-empty array, the rows are replaced, so five old rows followed by three
                // returned rows leaves exactly three. If parsing yields null or nothing, mList
                // stays cleared and the list shows empty. For an empty array, the old rows stay in
                // mList but the list is hidden.
                if (data != null && data.count() > 0) {
                    mList.clear();
                    List<BookingActiveBean>  listData= GsonUtils.toList(data.toString(), BookingActiveBean.class);
                    if (listData != null && listData.size() > 0) {
                        mList.addAll(listData);
                    }
                    mAdapter.notifyDataSetChanged();
                }else{
                    mNoBookingLayoutContainer.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        });

    }
    /**
     * The left icon closes this screen, and the right title opens the order list screen.
     */
    @OnClick({R.id.custom_title_bar_left_icon, R.id.custom_title_bar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.custom_title_bar_right_title:
                UIHelper.startActivity(MyBookingActivity.this, MyOrderActivity.class, null);
                break;
        }
    }

    @Override
    public void onRefresh() {
        getBookingList();
    }
}
