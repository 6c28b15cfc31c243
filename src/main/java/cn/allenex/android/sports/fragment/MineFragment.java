/*
 * Shows the signed-in user's personal screen: a list whose header carries the user's name, avatar
 * and enterprise name from LoginUtils, followed by section titles and child rows built from string
 * and icon array resources. initData creates the adapter over strList and iconList, and
 * resetSettingListView later refills those lists in place and notifies the adapter.
 * judgeHaveOrder, run from onResume, asks the server whether the user has orders and rebuilds the
 * list only when that answer changes. Row clicks use the row's title to open other screens or the
 * logout confirmation, and the fragment listens for avatar notifications until onDestroy removes
 * it.
 */
package cn.allenex.android.sports.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.BaseFragment;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.MineFListAdapter;
import cn.allenex.android.sports.bean.KeyValueBean;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.dialog.CustomDialogUtils;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.UserInfoApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.mine.EditUserInfoActivity;
import cn.allenex.android.sports.ui.mine.ExceptionsActivity;
import cn.allenex.android.sports.ui.mine.FeedBackActivity;
import cn.allenex.android.sports.ui.mine.MyBookingActivity;
import cn.allenex.android.sports.ui.mine.MyOrderActivity;
import cn.allenex.android.sports.ui.mine.MyRecordsActivity;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineFragment extends BaseFragment implements KNotificationObserver {

    @BindView(R.id.mine_refreshlistview)
    ListView listView;

    /**
     * strList and iconList are parallel: entry n of iconList is the icon for row n of strList,
     * with -1 for section title rows, so every add to one list must be matched by an add to the
     * other.
     */
    List<KeyValueBean> strList = new ArrayList<KeyValueBean>();
    List<Integer> iconList = new ArrayList<Integer>();
    MineFListAdapter adapter;

    @BindView(R.id.custom_title_bar)
    TitleBarLayout titleBarLayout;

    private NewUserInfoBean mUserInfo = new NewUserInfoBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.fragment_mine,container,false);
        return v;
    }


    @Override
    protected void onRefresh() {
    }

    @Override
    protected void initData() {
        // The adapter is built before the lists are filled; resetSettingListView then fills them
        // using the current haveOrder value and calls notifyDataSetChanged.
        adapter = new MineFListAdapter(getActivity(), strList, iconList);
        listView.setAdapter(adapter);
        resetSettingListView();
        // The header labels below are set through fields that initHeader assigns, so these lines
        // depend on initHeader having run first.
        listView.addHeaderView(initHeader());
        headerTvName.setText(LoginUtils.sharedLogin().getUserName());
        ImageGlideUtil.getInstance().setCircleImageView(getActivity(), LoginUtils.sharedLogin().getHeadpic(), headerIvIcon);
        headerTvCompany.setText(LoginUtils.sharedLogin().getEnterpriseName());
    }

    /**
     * These fields are assigned by initHeader and stay null until it runs; onReceiveNotification
     * also uses headerIvIcon.
     */
    ImageView headerIvIcon, headerIvMore, headerBg;

    TextView headerTvCompany, headerTvName;

    /**
     * Inflates the header with no parent and caches its child views in the fields. The whole
     * header is clickable and opens EditUserInfoActivity.
     */
    public View initHeader() {
        View headerView = View.inflate(getActivity(), R.layout.view_mine_list_header, null);
        headerIvIcon = ButterKnife.findById(headerView, R.id.minefragment_header_iv_icon);
        headerTvCompany = ButterKnife.findById(headerView, R.id.minefragment_header_tv_company);
        headerTvName = ButterKnife.findById(headerView, R.id.minefragment_header_tv_name);
        headerIvMore = ButterKnife.findById(headerView, R.id.minefragment_header_iv_goinfo);
        headerBg = ButterKnife.findById(headerView, R.id.minefragment_reboundbg);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.startActivity(getActivity(), EditUserInfoActivity.class, null);
            }
        });
        return headerView;
    }

    @Override
    protected void initEvent() {
        // The observer stays registered for both names until onDestroy removes it.
        KNotificationCenter.defaultCenter().addObserver("headpic", this);
        KNotificationCenter.defaultCenter().addObserver("refresh_mine", this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's KeyValueBean is read from the view tag, and its title selects the
                // target screen. Titles not listed here, such as section titles, reach the default
                // case and do nothing.
                final KeyValueBean bean = (KeyValueBean) view.getTag();


                switch (bean.getTitle()) {
                    case "我的订单":
                        UIHelper.startActivity(getActivity(), MyOrderActivity.class, null);
                        break;
                    case "我的预约":
                        UIHelper.startActivity(getActivity(), MyBookingActivity.class, null);
                        break;
                    case "活动记录":
                        UIHelper.startActivity(getActivity(), MyRecordsActivity.class, null);
                        break;
                    // This case and the "当前版本" case open the same ExceptionsActivity; the only
                    // difference between them is the "title" extra, which carries the row's own
                    // title.
                    case "免责条款":
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bean.getTitle());
                        UIHelper.startActivity(getActivity(), ExceptionsActivity.class, bundle);
                        break;
                    case "意见反馈":
                        UIHelper.startActivityPostValue(getActivity(), FeedBackActivity.class, "targetId", "");
                        break;
                    case "当前版本":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", bean.getTitle());
                        UIHelper.startActivity(getActivity(), ExceptionsActivity.class, bundle1);
                        break;
                    case "退出":
                        logout();
                        break;
                    default:
                        break;
                }
            }
        });


    }

    /**
     * When a screen started with REQUEST_CODE_LOGOUT returns RESULT_CODE_LOGOUT, this takes the
     * same logout confirmation path as the "退出" row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConfig.REQUEST_CODE_LOGOUT && resultCode == AppConfig.RESULT_CODE_LOGOUT) {
            logout();
        }
    }

    /**
     * Builds a confirmation dialog with its title hidden. Only the positive handler acts. It
     * dismisses the dialog, clears the login state, and starts the login screen for
     * REQUEST_CODE_LOGIN. It then finishes the host activity, so getActivity is still attached
     * when the login screen is started.
     */
    public void logout() {
        final CustomDialogUtils.Builder dialog = new CustomDialogUtils.Builder(getActivity());
        dialog.isShowTitle(View.GONE);
        dialog.setMessage("您确定要退出吗？");
        dialog.showPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //清除参数
                LoginUtils.sharedLogin().logout();
                //打开登录界面
                UIHelper.startLoginActivityForResult(getActivity(), AppConfig.REQUEST_CODE_LOGIN);
                //退出本页面
                getActivity().finish();
            }
        });
    }

    /**
     * For "headpic", the avatar is reloaded from LoginUtils and the posted object is not used.
     */
    @Override
    public void onReceiveNotification(String name, Object object) {
        if ("headpic".equals(name)) {
            ImageGlideUtil.getInstance().setCircleImageView(getActivity(), LoginUtils.sharedLogin().getHeadpic(), headerIvIcon);
        } else if ("refresh_mine".equals(name)) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        judgeHaveOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KNotificationCenter.defaultCenter().removeObserver(this);
    }

    /**
     * Starts as true, so the first build includes the "我的订单" row; only judgeHaveOrder changes it.
     */
    private boolean haveOrder = true;

    /**
     * The request is asynchronous. Failed responses, null bodies, and replies that arrive after
     * the fragment has lost its activity are all ignored. Example: with haveOrder true and
     * has_order false, true ^ false is true, so haveOrder becomes false and the list is rebuilt
     * without "我的订单". With both values true the XOR is false, so nothing is rebuilt.
     */
    public void judgeHaveOrder() {
        UserInfoApi.getMyOrderStatus(new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean result, int resultCode, String msg, KJSONObject object) {
                if (result && getActivity() != null) {
                    if (object != null) {
                        boolean temp = object.getBoolean("has_order");
                        if (haveOrder ^ temp) {//有一个为真另外一个为假时才更新UI
                            haveOrder = temp;
                            resetSettingListView();
                        }
                    }

                }
            }
        });
    }

    /**
     * For each parent title it adds a title row with check false and icon -1. Parent index 0 is
     * followed by the child0 rows and index 1 by the child2 rows, all with check true. Any further
     * parent adds only its title row. Example: 2 parents, 3 child0 and 2 child2 entries with
     * haveOrder true give 2 + 3 + 2 = 7 rows.
     */
    public void resetSettingListView() {
        String[] parentTag = getActivity().getResources().getStringArray(R.array.mine_parent_tag);
        String[] childTag0 = getActivity().getResources().getStringArray(R.array.mine_child0_tag);
        String[] childTag2 = getActivity().getResources().getStringArray(R.array.mine_child2_tag);

        TypedArray ta = getActivity().getResources().obtainTypedArray(R.array.mine_childicons);
        // k indexes mine_childicons across both child groups and advances for every child entry,
        // added or not. Example: with three child0 entries and "我的订单" skipped, the two remaining
        // rows take icons 1 and 2, and the first child2 row takes icon 3. getResourceId returns -1
        // when no resource is found at k.
        int k = 0;
        // Both lists are cleared together so they stay aligned before the rebuild.
        strList.clear();
        iconList.clear();
        for (int i = 0; i < parentTag.length; i++) {
            KeyValueBean mPHO = null;
            mPHO = new KeyValueBean();
            mPHO.setTitle(parentTag[i]);
            mPHO.setCheck(false);
            strList.add(mPHO);
            iconList.add(-1);
            switch (i) {
                case 0:
                    for (int j = 0; j < childTag0.length; j++) {
                        KeyValueBean mCHO = null;
                        mCHO = new KeyValueBean();
                        mCHO.setTitle(childTag0[j]);
                        mCHO.setCheck(true);
                        if (haveOrder || !childTag0[j].equals("我的订单")) { //如果有订单或者是其他条目都需要添加，否则跳过"我的订单"
                            strList.add(mCHO);
                            iconList.add(ta.getResourceId(k, -1));
                        }
                        k++;
                    }
                    break;
                case 1:
                    for (int j = 0; j < childTag2.length; j++) {
                        KeyValueBean mCHO = null;
                        mCHO = new KeyValueBean();
                        mCHO.setTitle(childTag2[j]);
                        mCHO.setCheck(true);
                        strList.add(mCHO);
                        iconList.add(ta.getResourceId(k, -1));
                        k++;
                    }
                    break;
                default:
                    break;
            }

        }
        // The TypedArray is recycled only after every icon id has been read from it.
        ta.recycle();
        LogUtil.e("list--->", Arrays.toString(strList.toArray()));
        // Needed because the lists were changed in place rather than handed to the adapter again.
        adapter.notifyDataSetChanged();
    }
}
