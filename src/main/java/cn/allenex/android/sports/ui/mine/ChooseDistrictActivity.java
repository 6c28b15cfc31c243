/*
 * Lets the user pick a province, then a city, then a county from three lists that share one
 * screen, with one list visible at a time. Choosing an item records its name and bean, stores its
 * id in pid as the parent for the next request, switches the visible list, and calls lodaData,
 * which adds the response to the list named by curLevel. Each forward step pushes the list it
 * hides onto viewStack, and exist pops that stack to step back. Choosing a county, or backing out
 * past the province list, returns the joined "district" text and the "districts" array with
 * RESULT_CANCELED.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.DistrictAdapter;
import cn.allenex.android.sports.bean.DistrictBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.listener.MyItemClickInterface;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.api.AddressApi;
import cn.allenex.android.sports.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 获取省市区信息页面
 */
public class ChooseDistrictActivity extends BaseActivity {

    @BindView(R.id.recyclerview_province_choose)
    RecyclerView recyclerView_p;
    @BindView(R.id.recyclerview_city_choose)
    RecyclerView recyclerView_c;
    @BindView(R.id.recyclerview_county_choose)
    RecyclerView recyclerView_county;

    private DistrictAdapter pAdapter;
    private DistrictAdapter cAdapter;
    private DistrictAdapter countyAdapter;
    /**
     * Each list is the same instance its adapter was built with, so adding to it and calling
     * notifyDataSetChanged refreshes that list on screen.
     */
    List<DistrictBean> provinceList = new ArrayList<>();
    List<DistrictBean> cityList = new ArrayList<>();
    List<DistrictBean> countyList = new ArrayList<>();
    /**
     * Slot 0 holds the province, 1 the city and 2 the county; a slot stays null until that level
     * is chosen.
     */
    DistrictBean[] addressArray = new DistrictBean[3];

    /**
     * Holds the lists hidden by moving forward, so exist can show them again in reverse order.
     */
    private Stack<RecyclerView> viewStack = new Stack<>();
    /**
     * Sent as the parent id of the next request; it starts at "0" for the first, province-level
     * request.
     */
    private String pid = "0";
    /**
     * Selects which list a response is added to: 0 province, 1 city, 2 county.
     */
    private int curLevel = 0;
    private String province = "";
    private String city = "";
    private String county = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_choose_district);
    }


    /**
     * 初始化数据
     */
    @Override
    public void initView() {
        // initData runs before lodaData so the adapters exist before any response can arrive.
        initData();
        lodaData();
        setListener();
    }

    @Override
    public void initEvent() {
    }

    public void initData() {
        pAdapter = new DistrictAdapter(this, provinceList);
        recyclerView_p.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_p.setAdapter(pAdapter);
        pAdapter.setOnItemClickListener(new MyItemClickInterface() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                province = provinceList.get(position).getName();
                addressArray[0] = provinceList.get(position);
                pid = provinceList.get(position).getId();
                // The city list is cleared before the new request, so going back and choosing
                // another province replaces the cities instead of appending to them.
                cityList.clear();
                setCityData();
            }
        });
        cAdapter = new DistrictAdapter(this, cityList);
        recyclerView_c.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_c.setAdapter(cAdapter);
        cAdapter.setOnItemClickListener(new MyItemClickInterface() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                city = cityList.get(position).getName();
                addressArray[1] = cityList.get(position);
                pid = cityList.get(position).getId();
                countyList.clear();
                setCountydata();
            }
        });
        countyAdapter = new DistrictAdapter(this, countyList);
        recyclerView_county.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_county.setAdapter(countyAdapter);
        countyAdapter.setOnItemClickListener(new MyItemClickInterface() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                county = countyList.get(position).getName();
                addressArray[2] = countyList.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // For example, province "P", city "C" and county "X" give "P C X".
                bundle.putString("district", province + " " + city + " " + county);
                bundle.putSerializable("districts", addressArray);
                intent.putExtras(bundle);
                // Both closing paths report RESULT_CANCELED and carry the data in the intent, so
                // the caller must read the extras whatever the code.
                setResult(RESULT_CANCELED, intent);
                ChooseDistrictActivity.this.finish();
            }
        });
        // Shows only the province list at first; level 0 pushes nothing, so the stack starts
        // empty.
        changeList(0);
    }


    /**
     * The request reads pid when it is built, so callers must set pid (and curLevel) before
     * calling; the loading dialog is dismissed in the callback whatever the outcome.
     */
    public void lodaData() {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
        dialog.show();
        RequestParams params = new RequestParams();
        params.setAction("70091");
        params.setSecretString("70091");
        params.setAddress(pid);
        AddressApi.getDistrictData(this, params, new KJSONArrayDelegate() {
            @Override
            public void onDone(boolean success, int code, String errorMsg, KJSONArray json) {
                dialog.dismiss();
                // On failure nothing is added and no message is shown, so the visible list stays
                // as it was.
                if (success) {
                    ArrayList<DistrictBean> districtList = GsonUtils.fromJsonList(json.toString(), DistrictBean.class);
                    // curLevel is read when the response arrives, not when the request was sent,
                    // so the response is added to whichever level is current at that moment.
                    switch (curLevel) {
                        case 0:
                            provinceList.addAll(districtList);
                            pAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            cityList.addAll(districtList);
                            cAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            countyList.addAll(districtList);
                            countyAdapter.notifyDataSetChanged();
                            break;
                    }

                }
            }
        });
    }

    /**
     * 获取城市列表
     */
    public void setCityData() {
        // The list is switched first, then the level is set, so the response lands in the city
        // list now on screen.
        changeList(1);
        curLevel = 1;
        lodaData();
    }

    public void setCountydata() {
        changeList(2);
        curLevel = 2;
        lodaData();
    }


    public void setListener() {
    }

    @OnClick(R.id.custom_title_bar_left_icon)
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                exist();
                break;
        }
    }

    /**
     * Levels 1 and 2 push the list they hide; for example, going province to city to county leaves
     * the stack holding the province list and then the city list.
     */
    public void changeList(int level) {
        switch (level) {
            case 0:
                recyclerView_p.setVisibility(View.VISIBLE);
                recyclerView_c.setVisibility(View.GONE);
                recyclerView_county.setVisibility(View.GONE);
                break;
            case 1:
                viewStack.push(recyclerView_p);
                recyclerView_p.setVisibility(View.GONE);
                recyclerView_c.setVisibility(View.VISIBLE);
                recyclerView_county.setVisibility(View.GONE);
                break;
            case 2:
                viewStack.push(recyclerView_c);
                recyclerView_p.setVisibility(View.GONE);
                recyclerView_c.setVisibility(View.GONE);
                recyclerView_county.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void exist() {
        // With the stack holding the province and city lists, one back step shows the city list, a
        // second shows the province list, and a third finds the stack empty and finishes. If only
        // a province was chosen, the result is "P" followed by two spaces, because city and county
        // are still empty.
        if (viewStack.size() != 0) {
            recyclerView_c.setVisibility(View.GONE);
            recyclerView_county.setVisibility(View.GONE);
            viewStack.pop().setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("district", province + " " + city + " " + county);
            bundle.putSerializable("districts", addressArray);
            intent.putExtras(bundle);
            setResult(RESULT_CANCELED, intent);
            ChooseDistrictActivity.this.finish();
        }
    }

    /**
     * The back key runs exist and is consumed; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through exist, so it steps back one list before it closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exist();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
