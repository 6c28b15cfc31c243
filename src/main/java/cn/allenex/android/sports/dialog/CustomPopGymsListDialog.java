/*
 * Shows a drop-down filter panel with three tabs. The location tab is a three-column cascade of
 * city, business circle and circle category; the sort and price tabs are single-choice lists. A
 * Builder inflates the panel once, wires the tab clicks and shows the shared popup below an
 * anchor, dimming the host activity while it is open. The Builder keeps the chosen positions and
 * titles, so reopening re-checks the saved items and restores the button labels. A final pick is
 * reported through ItemValueCallBack with the level "nearby", "sort" or "price", and any dismissal
 * resets the arrows and lists, undims the window and drops the shared instance.
 */
package cn.allenex.android.sports.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.GymsListAdapter;
import cn.allenex.android.sports.adapter.GymsSortPriceAdapter;
import cn.allenex.android.sports.http.response.LifeCirclesData;
import cn.allenex.android.sports.http.response.OptionData;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every Builder shares this one PopupWindow instance while it is shown, so the content view, size
 * and dismiss listener set by the most recent Builder apply to all callers.
 */
public class CustomPopGymsListDialog extends PopupWindow {


    /**
     * The Builder also writes this field directly. It is assigned just before each show and
     * cleared in the dismiss listener only while it still refers to the dismissed popup.
     */
    private static CustomPopGymsListDialog sInstance;

    /**
     * Lazily creates the shared instance; later calls return it until a shown popup is dismissed.
     */
    public static CustomPopGymsListDialog getInstance() {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the lock, keeps two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (CustomPopGymsListDialog.class) {
                if (sInstance == null) {
                    sInstance = new CustomPopGymsListDialog();
                }
            }
        }
        return sInstance;
    }

    /**
     * The Builder passes level as "nearby", "sort" or "price". For the first two, value comes from
     * the picked item's getValue; for price it comes from getOption.
     */
    public interface ItemValueCallBack {
        void itemValue(String level, String value);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height becomes the distance from the anchor's visible bottom edge to the
        // bottom of the screen. For example, 1920 pixels high minus a bottom edge of 400 gives
        // 1520. On older versions the WRAP_CONTENT height set by the Builder stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Holds every view reference and all selection state for one panel. Constructing it configures
     * the shared popup; showGymsListPopShow must then be called to inflate, wire and show it.
     * Calling it again reuses the inflated views and keeps earlier choices.
     */
    public static class Builder {
        private Context context;
        private CustomPopGymsListDialog popupWindow;
        private boolean canCancel = true;
        private ListView vListCityContainer;    // 城市列表
        private ListView vListCircleContainer;  // 商圈列表
        private ListView vListCircleItemContainer;  //  商圈类别列表
        private GymsListAdapter mGymsParentAdapter; //城市适配器
        private GymsListAdapter mGymsChildAdapter;  //商圈适配器
        private GymsListAdapter mGymsChildItemAdapter; //商圈类别适配器
        private int screenWidth;
        private int screenHeight;
        private RelativeLayout gyms_layout_location, gyms_layout_sort, gyms_layout_price;
        private ImageView locationIv, sortIv, priceIv;  //小箭头
        private TextView button_location;
        private TextView button_sort;
        private TextView button_price;
        private TextView locationTxt, sortTxt, priceTxt;
        private View view_line, view_line2; //分割线
        private int height;
        private View currentView;   //保存当前对象
        private View inflaterView;

        /**
         * The last chosen titles, written back onto the three tab buttons each time the panel is
         * shown.
         */
        private String chooseLocationValue;
        private String chooseSortValue;
        private String choosePriceValue;
        /**
         * The committed location pick, one index per level, where -1 means none. All three are
         * written together only when a circle category is clicked.
         */
        private int locationCityPosition = -1;
        private int locationCirclePosition = -1;
        private int locationCircleChildPosition = -1;
        /**
         * Index of the committed sort option, -1 when none. Clicking the same index again only
         * dismisses.
         */
        private int sortPosition = -1;
        private RelativeLayout layoutLocationContainer;
        /**
         * Each flag is true when the next click on its tab should expand. The click handlers
         * toggle it, and it is reset to true on every show and on every tab switch.
         */
        private boolean isCircleExpand = true;
        private boolean isSortExpand = true;
        private boolean isPriceExpand = true;
        /**
         * Index of the committed price option, -1 when none. It is checked against listPrice's
         * size before use.
         */
        private int pricePosition = -1;
        /**
         * The in-progress picks while browsing the location columns. They can differ from the
         * committed location positions until a category is clicked.
         */
        private int currentCityCheckPosition = -1;    //选中的城市
        private int currentCircleCheckPosition = -1;  //选中的商圈
        private int currentCircleChildCheckPosition = -1;    //选择的商圈类别
        /**
         * These lists back the location columns and are refilled from the caller's data on each
         * click. addAll copies references, so the items are the same objects as in that data.
         */
        private List<LifeCirclesData> cityList = new ArrayList<>();
        private List<LifeCirclesData> circleList = new ArrayList<>();
        private List<LifeCirclesData> circleChildList = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            popupWindow = CustomPopGymsListDialog.getInstance();
            // initScreenSize returns width at index 0 and height at index 1.
            screenWidth = AppConfig.initScreenSize(context)[0];
            screenHeight = AppConfig.initScreenSize(context)[1];
            initPopWindow();
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Returns this for chaining. With true, a touch outside the popup dismisses it.
         */
        public Builder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            popupWindow.setOutsideTouchable(canCancel);
            return this;
        }

        /**
         * 初始化
         */
        private void initPopWindow() {
            popupWindow = CustomPopGymsListDialog.getInstance();
            // The empty background drawable, together with setFocusable below, lets the popup be
            // dismissed by outside touches and by back.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // setCanCancel applies a later change as well.
            popupWindow.setOutsideTouchable(canCancel);
            // This listener only undoes the dimming. showGymsListPopShow replaces it.
            popupWindow.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }

        /**
         * 设置线条高度
         *
         * @param line
         * @param screenHeight
         * @param resId
         */
        private void setLayoutParamsLine(View line, int screenHeight, int resId) {
            // The divider is 5dp wide and half the screen tall, matching the list height in
            // setLayoutParams (1920 / 2 = 960). It sits to the right of the given column.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 5), screenHeight / 2);
            rl.addRule(RelativeLayout.RIGHT_OF, resId);
            line.setLayoutParams(rl);
        }

        /**
         * 设置当前view状态
         */
        private void setCurrentViewStatus(ImageView iv) {
            // When switching from another open tab, that tab's arrow turns back and its label is
            // deselected. All expand flags are reset so the new tab opens instead of closing. The
            // first list is made visible again because every tab reuses it and a collapse may have
            // hidden it.
            if (currentView != null && currentView != iv) {
                startRotationAnim(currentView, false);
                vListCityContainer.setVisibility(View.VISIBLE);
                if (currentView == sortIv) {
                    sortTxt.setSelected(false);
                } else if (currentView == locationIv) {
                    locationTxt.setSelected(false);
                } else if (currentView == priceIv) {
                    priceTxt.setSelected(false);
                }
                isSortExpand = true;
                isCircleExpand = true;
                isPriceExpand = true;
            }
            // Sort and price use only the first list, at full width. Location shows all three
            // columns and both dividers.
            if (iv == priceIv || iv == sortIv) {
                vListCircleContainer.setVisibility(View.GONE);
                vListCircleItemContainer.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                view_line2.setVisibility(View.GONE);
            } else {
                view_line.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.VISIBLE);
                vListCircleContainer.setVisibility(View.VISIBLE);
                vListCityContainer.setVisibility(View.VISIBLE);
                vListCircleItemContainer.setVisibility(View.VISIBLE);
            }
        }


        /**
         * 初始化Layout数据
         *
         * @return
         */
        private View initInflaterView() {
            // Dims the activity on every show, not only on first inflation.
            setBackgroundAlpha(0.7f);
            // Views are looked up only on the first call per Builder. Later calls keep them, and
            // the click listeners are set again in showGymsListPopShow.
            if (inflaterView == null) {
                inflaterView = View.inflate(context, R.layout.view_gyms_pop_list, null);
                vListCityContainer = (ListView) UIHelper.getView(inflaterView, R.id.pop_list_parent_container);
                vListCircleContainer = (ListView) UIHelper.getView(inflaterView, R.id.pop_list_child_container);
                vListCircleItemContainer = (ListView) UIHelper.getView(inflaterView, R.id.pop_list_child_item_container);
                gyms_layout_location = (RelativeLayout) UIHelper.getView(inflaterView, R.id.gyms_layout_location);
                // Relies on the layout's child order: the label is child 0 and the arrow is child
                // 1. This holds for all three tab layouts.
                locationIv = (ImageView) gyms_layout_location.getChildAt(1);
                locationTxt = (TextView) gyms_layout_location.getChildAt(0);
                layoutLocationContainer = (RelativeLayout) UIHelper.getView(inflaterView, R.id.layout_location_container);
                gyms_layout_sort = (RelativeLayout) UIHelper.getView(inflaterView, R.id.gyms_layout_sort);
                sortIv = (ImageView) gyms_layout_sort.getChildAt(1);
                sortTxt = (TextView) gyms_layout_sort.getChildAt(0);
                gyms_layout_price = (RelativeLayout) UIHelper.getView(inflaterView, R.id.gyms_layout_price);
                priceIv = (ImageView) gyms_layout_price.getChildAt(1);
                priceTxt = (TextView) gyms_layout_price.getChildAt(0);

                button_location = (TextView) UIHelper.getView(inflaterView, R.id.button_location);
                button_sort = (TextView) UIHelper.getView(inflaterView, R.id.button_sort);
                button_price = (TextView) UIHelper.getView(inflaterView, R.id.button_price);
                view_line = UIHelper.getView(inflaterView, R.id.view_line);
                view_line2 = UIHelper.getView(inflaterView, R.id.view_line2);
                setLayoutParamsLine(view_line, screenHeight, R.id.pop_list_parent_container);
                setLayoutParamsLine(view_line2, screenHeight, R.id.pop_list_child_container);

                popupWindow.setContentView(inflaterView);
                popupWindow.setWidth(screenWidth);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Dividers stay hidden until the location tab opens.
            view_line.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);

            isSortExpand = true;
            isCircleExpand = true;
            isPriceExpand = true;
            // The committed picks are copied into the in-progress ones only when all three levels
            // are set. They are always set together, so this is either all or nothing.
            if (locationCirclePosition != -1 && locationCityPosition != -1 && locationCircleChildPosition != -1) {
                currentCityCheckPosition = locationCityPosition;
                currentCircleCheckPosition = locationCirclePosition;
                currentCircleChildCheckPosition = locationCircleChildPosition;
            }

            // When checkIsEmpty reports a saved title empty, that button keeps its current text.
            if (!AppConfig.checkIsEmpty(chooseLocationValue)) {
                button_location.setText(chooseLocationValue);
            }

            if (!AppConfig.checkIsEmpty(chooseSortValue)) {
                button_sort.setText(chooseSortValue);
            }
            if (!AppConfig.checkIsEmpty(choosePriceValue)) {
                button_price.setText(choosePriceValue);
            }

            return inflaterView;
        }


        /**
         * datas is a tree: each city's getChild holds its circles, and each circle's getChild
         * holds its categories. The checked flags of datas, listSort and listPrice are changed in
         * place. Returns the shared popup after showing it.
         */
        public CustomPopGymsListDialog showGymsListPopShow(View anchor, final List<LifeCirclesData> datas, final List<OptionData> listSort, final List<OptionData> listPrice, final ItemValueCallBack itemValueCallBack) {
            initInflaterView();
            gyms_layout_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every checked flag in the tree before the committed pick is checked
                    // again below.
                    restoreData(datas);
                    // setCurrentViewStatus compares against the previous currentView, so
                    // currentView must be updated only after this call.
                    setCurrentViewStatus(locationIv);
                    currentView = locationIv;    //当前点击的view
                    cityList.clear();
                    cityList.addAll(datas);

                    // Both the slide and the arrow use the flag's value from before the toggle on
                    // the next line.
                    handleAnimation(layoutLocationContainer, isCircleExpand, 0);
                    startRotationAnim(locationIv, isCircleExpand);
                    mGymsParentAdapter = new GymsListAdapter(cityList);
                    vListCityContainer.setAdapter(mGymsParentAdapter);
                    isCircleExpand = !isCircleExpand;
                    // Each column gets one third of the screen width, for example 1080 / 3 = 360
                    // pixels.
                    setLayoutParams(context, vListCityContainer, screenWidth / 3);
                    setLayoutParams(context, vListCircleContainer, screenWidth / 3);
                    setLayoutParams(context, vListCircleItemContainer, screenWidth / 3);
                    //恢复
                    if (locationCityPosition == -1 && currentCityCheckPosition != -1) {
                        cityList.get(currentCityCheckPosition).setChecked(false);
                    }
                    // Rebuilds the saved path: it checks the committed city, fills and checks the
                    // circle column, then fills and checks the category column. Each column is
                    // scrolled to its pick.
                    if (locationCityPosition != -1) {
                        cityList.get(locationCityPosition).setChecked(true);
                        currentCityCheckPosition = locationCityPosition;
                        mGymsParentAdapter.notifyDataSetChanged();
                        circleList.clear();
                        circleList.addAll(cityList.get(locationCityPosition).getChild());
                        mGymsChildAdapter = new GymsListAdapter(circleList);
                        vListCircleContainer.setAdapter(mGymsChildAdapter);
                        vListCircleContainer.setSelection(locationCityPosition);
                        if (locationCirclePosition != -1) {
                            currentCircleCheckPosition = locationCirclePosition;
                            circleList.get(locationCirclePosition).setChecked(true);
                            mGymsChildAdapter.notifyDataSetChanged();
                            vListCircleContainer.setSelection(locationCirclePosition);

                            circleChildList.clear();
                            circleChildList.addAll(circleList.get(locationCirclePosition).getChild());
                            mGymsChildItemAdapter = new GymsListAdapter(circleChildList);
                            vListCircleItemContainer.setAdapter(mGymsChildItemAdapter);
                            if (locationCircleChildPosition != -1) {
                                currentCircleChildCheckPosition = locationCircleChildPosition;
                                circleChildList.get(locationCircleChildPosition).setChecked(true);
                                mGymsChildItemAdapter.notifyDataSetChanged();
                                vListCircleItemContainer.setSelection(locationCircleChildPosition);
                            }
                        }
                    } else {
                        // With nothing committed, the circle and category columns are emptied, but
                        // only if an earlier open created their adapters.
                        if (mGymsChildAdapter != null) {
                            circleList.clear();
                            mGymsChildAdapter = new GymsListAdapter(circleList);
                            vListCircleContainer.setAdapter(mGymsChildAdapter);
                        }
                        if (mGymsChildItemAdapter != null) {
                            circleChildList.clear();
                            mGymsChildItemAdapter = new GymsListAdapter(circleChildList);
                            vListCircleItemContainer.setAdapter(mGymsChildItemAdapter);
                        }
                    }
                    //城市监听事件
                    vListCityContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // cityList is refilled from datas on every click, so the indexes
                            // always refer to datas.
                            cityList.clear();
                            cityList.addAll(datas);

                            // Unchecks the previous city. Because the items are shared with datas,
                            // this is visible to every adapter built on them.
                            if (currentCityCheckPosition >= 0) {
                                cityList.get(currentCityCheckPosition).setChecked(false);
                            }
                            // When a different city is picked, all flags in the tree and the
                            // circle and category picks are cleared, and the category column is
                            // emptied. Clicking the same city again keeps its circle pick.
                            if (currentCityCheckPosition != position) {
                                restoreData(cityList);
                                currentCityCheckPosition = -1;
                                currentCircleCheckPosition = -1;
                                currentCircleChildCheckPosition = -1;
                                if (mGymsChildItemAdapter != null) {
                                    circleChildList.clear();
                                    mGymsChildItemAdapter.notifyDataSetChanged();
                                }
                            }
                            cityList.get(position).setChecked(true);
                            currentCityCheckPosition = position;
                            mGymsParentAdapter.notifyDataSetChanged();
                            // This adapter is built directly on the city's child list. circleList
                            // holds the same item objects, so checks made later through circleList
                            // show up here.
                            mGymsChildAdapter = new GymsListAdapter(cityList.get(currentCityCheckPosition).getChild());
                            vListCircleContainer.setAdapter(mGymsChildAdapter);
                        }
                    });
                    //商圈监听事件
                    vListCircleContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            circleList.clear();
                            // Uses the in-progress city index. The circle column only has rows
                            // after a city has been picked, so this index is then at least 0.
                            circleList.addAll(datas.get(currentCityCheckPosition).getChild());
                            // Unchecks the previous circle, then checks the new one and refills
                            // the category column from it.
                            if (currentCircleCheckPosition >= 0) {
                                circleList.get(currentCircleCheckPosition).setChecked(false);
                            }
                            circleList.get(position).setChecked(true);
                            currentCircleCheckPosition = position;
                            mGymsChildAdapter.notifyDataSetChanged();
                            circleChildList.clear();
                            circleChildList.addAll(circleList.get(currentCircleCheckPosition).getChild());
                            mGymsChildItemAdapter = new GymsListAdapter(circleChildList);
                            vListCircleItemContainer.setAdapter(mGymsChildItemAdapter);

                        }
                    });
                    //商圈类别监听事件
                    vListCircleItemContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A category click commits all three in-progress indexes as the saved
                            // location. It then reports "nearby" with the category's value,
                            // updates the button and closes the panel.
                            currentCircleChildCheckPosition = position;
                            locationCircleChildPosition = currentCircleChildCheckPosition;
                            locationCityPosition = currentCityCheckPosition;
                            locationCirclePosition = currentCircleCheckPosition;
                            locationCircleChildPosition = currentCircleChildCheckPosition;
                            chooseLocationValue = circleChildList.get(position).getTitle();

                            itemValueCallBack.itemValue("nearby", circleChildList.get(position).getValue());
                            button_location.setText(chooseLocationValue);
                            dismiss();
                        }
                    });
                }
            });
            //排序监听事件
            gyms_layout_sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentViewStatus(sortIv);
                    currentView = sortIv;
                    // Position 1 tells handleAnimation to hide the list and the location container
                    // when the collapse ends.
                    handleAnimation(vListCityContainer, isSortExpand, 1);
                    startRotationAnim(sortIv, isSortExpand);
                    isSortExpand = !isSortExpand;
                    // Sort reuses the first list at full screen width.
                    setLayoutParams(context, vListCityContainer, AppConfig.initScreenSize(context)[0]);
                    // The bounds check skips a saved index that no longer fits a shorter listSort.
                    if (sortPosition >= 0 && sortPosition < listSort.size()) {
                        listSort.get(sortPosition).setChecked(true);
                    }
                    // Declared final so the item listener below can notify this adapter.
                    final GymsSortPriceAdapter mGymsSortPriceAdapter = new GymsSortPriceAdapter(listSort);
                    vListCityContainer.setAdapter(mGymsSortPriceAdapter);

                    vListCityContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking the already-chosen option closes the panel without a
                            // callback.
                            if (sortPosition == position) {
                                dismiss();
                            } else {
                                // Unchecks every option before checking the new one, so only one
                                // option stays checked.
                                for (OptionData option : listSort) {
                                    option.setChecked(false);
                                }
                                listSort.get(position).setChecked(true);
                                sortPosition = position;
                                mGymsSortPriceAdapter.notifyDataSetChanged();
                                chooseSortValue = listSort.get(position).getTitle();
                                itemValueCallBack.itemValue("sort", listSort.get(position).getValue());
                                button_sort.setText(chooseSortValue);
                                dismiss();
                            }
                        }
                    });
                }
            });
            //价钱监听事件
            gyms_layout_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follows the same flow as the sort tab on the same first list, with price
                    // options and position 2.
                    setCurrentViewStatus(priceIv);
                    currentView = priceIv;
                    handleAnimation(vListCityContainer, isPriceExpand, 2);
                    startRotationAnim(priceIv, isPriceExpand);
                    isPriceExpand = !isPriceExpand;
                    setLayoutParams(context, vListCityContainer, AppConfig.initScreenSize(context)[0]);
                    if (pricePosition >= 0 && pricePosition < listPrice.size()) {
                        listPrice.get(pricePosition).setChecked(true);
                    }
                    final GymsSortPriceAdapter mGymsSortPriceAdapter = new GymsSortPriceAdapter(listPrice);
                    vListCityContainer.setAdapter(mGymsSortPriceAdapter);

                    vListCityContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking the already-chosen option closes the panel without a
                            // callback.
                            if (pricePosition == position) {
                                dismiss();
                            } else {
                                for (OptionData option : listPrice) {
                                    option.setChecked(false);
                                }
                                listPrice.get(position).setChecked(true);
                                pricePosition = position;
                                mGymsSortPriceAdapter.notifyDataSetChanged();
                                choosePriceValue = listPrice.get(position).getTitle();
                                // Price reports getOption, while sort and location report
                                // getValue.
                                itemValueCallBack.itemValue("price", listPrice.get(position).getOption());
                                button_price.setText(choosePriceValue);
                                dismiss();
                            }
                        }
                    });
                }
            });
            // Replaces the listener from initPopWindow. Any dismissal, including an outside touch
            // or back, now also resets the arrows, hides the lists and drops the shared instance.
            popupWindow.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    restoreViewInitStatus();
                    setBackgroundAlpha(1.0f);
                    // Clears the shared field only while it still refers to this popup, so a newer
                    // instance is kept.
                    if (sInstance == popupWindow) {
                        sInstance = null;
                    }
                }
            });
            // Re-registers the popup as the shared instance, because an earlier dismissal may have
            // cleared the field.
            sInstance = popupWindow;
            // Runs the override above, which may replace the height on API 24 and later.
            popupWindow.showAsDropDown(anchor);
            return popupWindow;
        }


        /**
         * 恢复页面初始状态
         */
        private void restoreViewInitStatus() {
            // Turns the current arrow back, forgets the open tab and hides all three columns.
            startRotationAnim(currentView, false);
            currentView = null;
            vListCityContainer.setVisibility(View.GONE);
            vListCircleContainer.setVisibility(View.GONE);
            vListCircleItemContainer.setVisibility(View.GONE);
        }

        /**
         * 处理动画
         *
         * @param position
         */
        private void handleAnimation(final View v, boolean isExpand, final int position) {
            // Expanding slides the view down from one own-height above into place over 300 ms, and
            // fillAfter keeps it there. Collapsing slides it up by its own height, then hides
            // views when the animation ends.
            if (isExpand) { // 展开的动画
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(300);
                animation.setFillAfter(true);
                v.startAnimation(animation);
                v.setVisibility(View.VISIBLE);
                layoutLocationContainer.setVisibility(View.VISIBLE);
            } else {
                // Clearing currentView on collapse means the next tab click does not turn back an
                // arrow that is already down.
                currentView = null;
                // 收缩
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1.0f);
                animation.setDuration(300);
                animation.setFillAfter(false);
                v.startAnimation(animation);
                // The listener is attached after startAnimation and still receives onAnimationEnd,
                // because the animation runs on later frames.
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Case 0 is the location tab: all three columns and the container passed
                        // in are hidden. Cases 1 and 2 hide the shared list and the location
                        // container.
                        switch (position) {
                            case 0:
                                vListCityContainer.setVisibility(View.GONE);
                                vListCircleContainer.setVisibility(View.GONE);
                                vListCircleItemContainer.setVisibility(View.GONE);
                                v.setVisibility(View.GONE);
                                break;
                            case 1:
                            case 2:
                                v.setVisibility(View.GONE);
                                layoutLocationContainer.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
            }
        }

        /**
         * 箭头旋转动画
         */
        private void startRotationAnim(View view, boolean isStatus) {
            // true turns the arrow from 0 to 180 degrees. false turns it from 180 to 360, which
            // looks like 0, so each run starts from fixed angles whatever the current one is.
            if (isStatus) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 0f + 180f);
                animator.setDuration(200);
                animator.start();
            } else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180f, 360f);
                animator.setDuration(200);
                animator.start();
            }
        }

        /**
         * 把选中状态置为false
         *
         * @param data
         */
        private void restoreData(List<LifeCirclesData> data) {
            // Recursively unchecks every node at every depth. A null or empty child list ends the
            // recursion for that branch.
            for (LifeCirclesData child : data) {
                child.setChecked(false);
                if (child.getChild() != null && child.getChild().size() > 0) {
                    restoreData(child.getChild());
                }
            }
        }

        /**
         * 设置布局参数，改变宽度
         *
         * @param context
         * @param v
         * @param width
         */
        public void setLayoutParams(Context context, ListView v, int width) {
            // Every column is half the screen tall, for example 1920 / 2 = 960. These params
            // replace the existing ones, so the RIGHT_OF rules below keep the circle column right
            // of the city column and the category column right of the circle column. The city
            // column gets no rule.
            int listHeight = AppConfig.initScreenSize(context)[1] / 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, listHeight);
            if (v == vListCircleContainer) {
                params.addRule(RelativeLayout.RIGHT_OF, R.id.pop_list_parent_container);
            }
            if (v == vListCircleItemContainer) {
                params.addRule(RelativeLayout.RIGHT_OF, R.id.pop_list_child_container);
            }
            v.setLayoutParams(params);
        }


        /**
         * 消失
         */
        public void dismiss() {
            // Dismissing the popup also runs the listener set in showGymsListPopShow, which
            // performs the same two steps that follow.
            popupWindow.dismiss();
            restoreViewInitStatus();
            setBackgroundAlpha(1.0f);
        }

        /**
         * 设置添加屏幕的背景透明度
         *
         * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
         */
        private void setBackgroundAlpha(float bgAlpha) {
            // context must be an Activity, otherwise the cast throws. Setting the window's alpha
            // dims or restores the whole activity behind the popup.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }


    }

}
