/*
 * Shows a drop-down filter panel under an anchor view with two tabs: a location tab that browses a
 * three-level tree (city, circle, circle child) in three side-by-side columns, and a project tab
 * that reuses the first column as one full-width list. Builder prepares the shared window, and
 * showClubListPopShow inflates the layout, wires tab and row clicks, and reports a pick through
 * ItemValueCallBack as a type string plus the item's value. Location browsing tracks positions in
 * the current* fields and copies them into the committed *CheckPosition fields only when a leaf is
 * picked, so the next open of the same Builder replays the last committed choice. While shown, the
 * host Activity window is dimmed to 0.7 alpha and put back to 1 on dismiss.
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
import cn.allenex.android.sports.adapter.ClubListAdapter;
import cn.allenex.android.sports.http.response.LifeCirclesData;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A PopupWindow shared by the whole process while it is shown. Every Builder configures and
 * shows this same instance, so only one of these popups can be on screen at a time.
 */
public class CustomPopClubListDialog extends PopupWindow {
    /**
     * Set by getInstance and by showClubListPopShow, and cleared by the dismiss listener, so the
     * next getInstance after a dismiss builds a fresh window.
     */
    private static CustomPopClubListDialog instance;

    /**
     * Creates the window on first use or after a dismiss has cleared the field; the second null
     * check inside the lock keeps two callers that both saw null from each creating one.
     */
    public static CustomPopClubListDialog getInstance() {
        if (instance == null) {
            synchronized (CustomPopClubListDialog.class) {
                if (instance == null) {
                    instance = new CustomPopClubListDialog();
                }
            }
        }
        return instance;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later the height becomes the distance from the anchor's visible bottom to
        // the screen bottom, e.g. a 1920 px display with the anchor ending at 400 px gives 1520;
        // on older versions the WRAP_CONTENT height set earlier stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * type is "lifecicle" for a third-level location pick or "project" for a project row; value is
     * that row's getValue().
     */
    public interface ItemValueCallBack {
        void itemValue(String type, String value);
    }

    /**
     * Holds the view references, list data and selection state for one popup. The three ListViews
     * and their adapters exist only after showClubListPopShow has run, and every Builder drives
     * the same shared window.
     */
    public static class Builder {
        private Context context;
        private ListView vListCircleChildContainer;
        private ListView vListCircleContainer;
        private ListView vListCityContainer;
        private CustomPopClubListDialog popupWindow;
        private boolean canCancel = true;
        /**
         * True when the next tap on that tab should open it; each tap flips the flag and switching
         * tabs resets the other tab's flag to true.
         */
        private boolean isCircleExpand = true;
        private boolean isProjectExpand = true;
        /**
         * Positions checked while browsing the location columns, -1 meaning none; they change on
         * every row tap and are not kept unless a leaf is picked.
         */
        private int currentCityCheckPosition = -1;
        private int currentCircleCheckPosition = -1;
        private int currentCircleChildCheckPosition = -1;

        private RelativeLayout layoutLocationContainer;
        /**
         * Committed positions, -1 meaning none. The location three are copied from the current*
         * values only on a leaf pick; projectCheckPosition is set directly on a project pick. They
         * outlive dismiss and are replayed on the next open and used for the button labels.
         */
        private int cityCheckPosition = -1;
        private int circleCheckPosition = -1;
        private int circleChildCheckPosition = -1;
        private int projectCheckPosition = -1;

        /**
         * Backing lists for the adapters; they are cleared and refilled in place so that
         * notifyDataSetChanged on the existing adapter shows the new rows.
         */
        private List<LifeCirclesData> cityList = new ArrayList<>();         //一级列表数据
        private List<LifeCirclesData> circleList = new ArrayList<>();       //二级列表数据
        private ClubListAdapter mClubCircleAdapter;
        private ClubListAdapter mClubCityAdapter;
        private ClubListAdapter mClubCircleChildAdapter;
        private List<LifeCirclesData> circleChildList = new ArrayList<>();   //三级列表数据
        private List<LifeCirclesData> projectList = new ArrayList<>(); //项目列表数据
        /**
         * Arrow view of the tab most recently opened, or null when none is open; a tab tap
         * compares it to tell a switch from the other tab apart from a reopen.
         */
        private View currentView;
        private int height;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Records the flag and applies it to the shared window at once, so a call after
         * construction takes effect without initPopWindow running again.
         */
        public Builder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            popupWindow.setOutsideTouchable(canCancel);
            return this;
        }

        public Builder(Context context) {
            this.context = context;
            this.popupWindow = CustomPopClubListDialog.getInstance();
            initPopWindow();
        }

        /**
         * Re-applies the settings to the shared instance each time a Builder is created. Outside
         * touch starts from canCancel as it stands at this point; setCanCancel applies later
         * changes. The dismiss listener set here is replaced by the one in showClubListPopShow.
         */
        private void initPopWindow() {
            popupWindow = CustomPopClubListDialog.getInstance();
            // A non-null background drawable is what lets a PopupWindow react to outside touches
            // and back presses on older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(canCancel);
            popupWindow.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }

        /**
         * lifecirclesDatas is the city tree whose getChild() gives circles and then their
         * children; itemDatas is the flat project list. Each call inflates a new layout and new
         * adapters but keeps this Builder's selection fields, which is how the last committed
         * picks come back.
         */
        public CustomPopClubListDialog showClubListPopShow(View parent, final List<LifeCirclesData> lifecirclesDatas, final List<LifeCirclesData> itemDatas,
                                                           final ItemValueCallBack itemValueCallBack) {
            setBackgroundAlpha(0.7f);
            // Both tabs start closed so the first tap on either one opens it.
            isProjectExpand = true;
            isCircleExpand = true;
            View view = View.inflate(context, R.layout.view_club_pop_list, null);
            vListCityContainer = UIHelper.getView(view, R.id.pop_list_parent_container);
            vListCircleContainer = UIHelper.getView(view, R.id.pop_list_child_container);
            mClubCircleAdapter = new ClubListAdapter(circleList);
            vListCircleContainer.setAdapter(mClubCircleAdapter);
            vListCircleChildContainer = UIHelper.getView(view, R.id.pop_list_child_item_container);
            mClubCircleChildAdapter = new ClubListAdapter(circleChildList);
            vListCircleChildContainer.setAdapter(mClubCircleChildAdapter);
            layoutLocationContainer = UIHelper.getView(view, R.id.layout_location_container);
            final RelativeLayout gyms_layout_location = UIHelper.getView(view, R.id.gyms_layout_location);
            // Each header layout must hold its label at child index 0 and its arrow at index 1;
            // the casts fail otherwise.
            final ImageView iv_gyms_location_arrow = (ImageView) gyms_layout_location.getChildAt(1);
            final TextView tv_gyms_location = (TextView) gyms_layout_location.getChildAt(0);

            final RelativeLayout gyms_layout_project = UIHelper.getView(view, R.id.gyms_layout_project);
            final ImageView iv_gyms_project_arrow = (ImageView) gyms_layout_project.getChildAt(1);
            final TextView tv_gyms_project = (TextView) gyms_layout_project.getChildAt(0);

            TextView button_location = UIHelper.getView(view, R.id.button_location);
            TextView button_sort = UIHelper.getView(view, R.id.button_sort);
            final View view_line = UIHelper.getView(view, R.id.view_club_pop_line);
            final View view_line2 = UIHelper.getView(view, R.id.view_club_pop_line2);

            // with is the screen width and height the screen height (a local that hides the
            // field). Dividers are 5 dp wide and half the screen tall, matching the columns sized
            // in setLayoutParams, e.g. a 1920 px screen gives 960 px dividers.
            final int with = AppConfig.initScreenSize(context)[0];
            final int height = AppConfig.initScreenSize(context)[1];
            int width = DensityUtil.dp2px(context, 5);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width, height / 2);
            rl.addRule(RelativeLayout.RIGHT_OF, R.id.pop_list_parent_container);
            view_line.setLayoutParams(rl);
            RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(width, height / 2);
            rl2.addRule(RelativeLayout.RIGHT_OF, R.id.pop_list_child_container);
            view_line2.setLayoutParams(rl2);

            popupWindow.setContentView(view);
            popupWindow.setWidth(with);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // The location label needs all three committed positions because it reads the leaf
            // title by walking city, then circle, then child.
            if (circleChildCheckPosition != -1 && circleCheckPosition != -1 && cityCheckPosition != -1) {
                button_location.setText(lifecirclesDatas.get(cityCheckPosition).getChild().get(circleCheckPosition).getChild().get(circleChildCheckPosition).getTitle());
            }
            // The project position is also bounded by the current list size before it is used.
            if (projectCheckPosition != -1 && projectCheckPosition < itemDatas.size()) {
                button_sort.setText(itemDatas.get(projectCheckPosition).getTitle());
            }
            gyms_layout_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching over from the project tab: its arrow turns back, it is marked
                    // closed and its label deselected; the city list is shown again because
                    // closing the project tab hides it.
                    if (currentView != null && currentView != iv_gyms_location_arrow) {
                        startRotationAnim(iv_gyms_project_arrow, false);
                        isProjectExpand = true;

                        vListCityContainer.setVisibility(View.VISIBLE);
                        tv_gyms_project.setSelected(false);
                    }
                    currentView = iv_gyms_location_arrow;
                    // Clears the checked flag everywhere in the tree before the committed path is
                    // marked again below.
                    restoreData(lifecirclesDatas);
                    // isCircleExpand still holds the state before this tap: true slides the
                    // container down, false slides it up and, with flag 0, hides all three columns
                    // when the animation ends.
                    handleAnimation(layoutLocationContainer, isCircleExpand, 0);
                    startRotationAnim(iv_gyms_location_arrow, isCircleExpand);

                    tv_gyms_location.setSelected(isCircleExpand);
                    // The first column may still hold the project adapter, so a city adapter is
                    // put back on every location tap.
                    mClubCityAdapter = new ClubListAdapter(cityList);
                    vListCityContainer.setAdapter(mClubCityAdapter);
                    view_line.setVisibility(View.VISIBLE);
                    view_line2.setVisibility(View.VISIBLE);

                    vListCircleContainer.setVisibility(View.VISIBLE);
                    vListCityContainer.setVisibility(View.VISIBLE);
                    vListCircleChildContainer.setVisibility(View.VISIBLE);

                    // Each column gets a third of the screen width, e.g. 1080 px gives 360 px per
                    // column.
                    int width = AppConfig.initScreenSize(context)[0] / 3;
                    setLayoutParams(context, vListCityContainer, width);
                    setLayoutParams(context, vListCircleContainer, width);
                    setLayoutParams(context, vListCircleChildContainer, width);
                    isCircleExpand = !isCircleExpand;
                    cityList.clear();
                    cityList.addAll(lifecirclesDatas);
                    mClubCityAdapter.notifyDataSetChanged();
                    // Replays the committed path: checks the city, refills and checks the circle
                    // column, then the child column, scrolling each to its checked row. Without a
                    // committed city the two lower columns are emptied instead.
                    if (cityCheckPosition != -1) {
                        view_line2.setVisibility(View.VISIBLE);
                        currentCityCheckPosition = cityCheckPosition;
                        cityList.get(cityCheckPosition).setChecked(true);
                        mClubCityAdapter.notifyDataSetChanged();
                        if (circleCheckPosition != -1) {
                            currentCircleCheckPosition = circleCheckPosition;
                            circleList.clear();
                            circleList.addAll(cityList.get(cityCheckPosition).getChild());
                            circleList.get(circleCheckPosition).setChecked(true);
                            mClubCircleAdapter.notifyDataSetChanged();
                            vListCircleContainer.setSelection(circleCheckPosition);

                            if (circleChildCheckPosition != -1) {
                                currentCircleChildCheckPosition = circleChildCheckPosition;
                                circleChildList.clear();
                                circleChildList.addAll(circleList.get(circleCheckPosition).getChild());
                                circleChildList.get(circleChildCheckPosition).setChecked(true);
                                mClubCircleChildAdapter.notifyDataSetChanged();
                                vListCircleChildContainer.setSelection(circleChildCheckPosition);
                            }
                        }
                    } else {
                        if (mClubCircleAdapter != null) {
                            circleList.clear();
                            mClubCircleAdapter.notifyDataSetChanged();
                        }
                        if (mClubCircleChildAdapter != null) {
                            circleChildList.clear();
                            mClubCircleChildAdapter.notifyDataSetChanged();
                        }
                    }
                    // Row listeners are set again on each location tap and replace any earlier
                    // ones, including the project listener on the first column.
                    vListCityContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Unchecks the previous city through lifecirclesDatas; cityList was
                            // filled from the same objects by addAll, so the shown row is
                            // unchecked too.
                            if (currentCityCheckPosition >= 0) {
                                lifecirclesDatas.get(currentCityCheckPosition).setChecked(false);
                            }
                            // 切换到其他城市时清空下级选择
                            if (currentCityCheckPosition != position) {
                                // A different city drops the deeper picks: restoreData clears
                                // flags through the whole tree, the child column is emptied, and
                                // the current positions go back to -1 before the new city is
                                // recorded.
                                restoreData(cityList);
                                circleChildList.clear();
                                currentCircleCheckPosition = -1;
                                currentCircleChildCheckPosition = -1;
                                currentCityCheckPosition = -1;
                                mClubCircleChildAdapter.notifyDataSetChanged();
                            }
                            cityList.get(position).setChecked(true);
                            view_line2.setVisibility(View.VISIBLE);
                            currentCityCheckPosition = position;
                            mClubCityAdapter.notifyDataSetChanged();
                            // Fills the circle column with the tapped city's children; committed
                            // positions stay unchanged until a leaf is picked.
                            circleList.clear();
                            circleList.addAll(cityList.get(position).getChild());
                            mClubCircleAdapter.notifyDataSetChanged();
                        }
                    });
                    vListCircleContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Moves the check mark within the circle column and refills the child
                            // column from the tapped circle; the previous child position is left
                            // as it was.
                            if (currentCircleCheckPosition >= 0) {
                                circleList.get(currentCircleCheckPosition).setChecked(false);
                            }
                            circleList.get(position).setChecked(true);
                            currentCircleCheckPosition = position;
                            view_line2.setVisibility(View.VISIBLE);
                            mClubCircleAdapter.notifyDataSetChanged();
                            circleChildList.clear();
                            circleChildList.addAll(circleList.get(position).getChild());
                            mClubCircleChildAdapter.notifyDataSetChanged();
                        }
                    });
                    vListCircleChildContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking a leaf commits the whole path: the callback gets the leaf's
                            // value, the location button shows its title, and the three current
                            // positions become the committed ones replayed on the next open.
                            currentCircleChildCheckPosition = position;
                            itemValueCallBack.itemValue("lifecicle", circleChildList.get(position).getValue());
                            button_location.setText(circleChildList.get(position).getTitle());

                            cityCheckPosition = currentCityCheckPosition;
                            circleCheckPosition = currentCircleCheckPosition;
                            circleChildCheckPosition = currentCircleChildCheckPosition;
                            // Resolves to the Builder's dismiss, which also clears currentView and
                            // restores the window alpha.
                            dismiss();
                        }
                    });
                }
            });
            gyms_layout_project.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching over from the location tab: its arrow turns back, it is marked
                    // closed and its label deselected.
                    if (currentView != null && currentView != iv_gyms_project_arrow) {
                        startRotationAnim(iv_gyms_location_arrow, false);
                        isCircleExpand = true;
                        tv_gyms_location.setSelected(false);
                    }
                    currentView = iv_gyms_project_arrow;
                    restoreData(itemDatas);
                    // With flag 1, closing slides the first column up and then hides it together
                    // with the location container.
                    handleAnimation(vListCityContainer, isProjectExpand, 1);

                    startRotationAnim(iv_gyms_project_arrow, isProjectExpand);
                    // Project mode shows only the first column, widened below to the full screen
                    // width.
                    vListCircleContainer.setVisibility(View.GONE);
                    vListCircleChildContainer.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    view_line2.setVisibility(View.GONE);

                    tv_gyms_project.setSelected(isProjectExpand);
                    isProjectExpand = !isProjectExpand;

                    setLayoutParams(context, vListCityContainer, AppConfig.initScreenSize(context)[0]);
                    projectList.clear();
                    projectList.addAll(itemDatas);

                    // Only the committed project is marked; restoreData above cleared the flags on
                    // every other row.
                    if (projectCheckPosition >= 0 && projectCheckPosition < projectList.size()) {
                        projectList.get(projectCheckPosition).setChecked(true);
                    }
                    final ClubListAdapter mClubProjectAdapter = new ClubListAdapter(projectList);
                    vListCityContainer.setAdapter(mClubProjectAdapter);

                    vListCityContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping the already committed row only closes the popup; any other
                            // row becomes committed, is reported as "project" and labels the sort
                            // button before closing.
                            if (projectCheckPosition == position) {
                                dismiss();
                            } else {
                                projectCheckPosition = position;
                                mClubProjectAdapter.notifyDataSetChanged();
                                itemValueCallBack.itemValue("project", projectList.get(position).getValue());
                                button_sort.setText(projectList.get(position).getTitle());
                                dismiss();
                            }
                        }
                    });
                }
            });
            // Replaces the listener from initPopWindow. It also clears currentView, so the next
            // header tap does not treat a tab as previously open, and drops the shared instance.
            popupWindow.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    currentView = null;
                    setBackgroundAlpha(1f);
                    // Clears the static field only while it still points at this window, so the
                    // next getInstance builds a new one.
                    if (instance == popupWindow) {
                        instance = null;
                    }
                }
            });
            // Points the static field at the window being shown so the dismiss listener's identity
            // check matches it.
            instance = popupWindow;
            popupWindow.showAsDropDown(parent);     //自定义高度
            return popupWindow;
        }

        /**
         * Depth-first; recursion stops at items whose getChild() is null or empty.
         */
        private void restoreData(List<LifeCirclesData> list) {
            for (LifeCirclesData s : list) {
                s.setChecked(false);
                if (s.getChild() != null && s.getChild().size() > 0) {
                    restoreData(s.getChild());
                }
            }
        }

        /**
         * Opening slides v down from one of its own heights above into place over 300 ms and keeps
         * the end state. Closing clears currentView, slides v up by its own height, and hides
         * views only once the animation ends: flag 0 hides the three columns and v, flag 1 hides v
         * and the location container.
         */
        private void handleAnimation(final View v, boolean isExpand, final int flag) {
            if (isExpand) {
                TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
                ta.setDuration(300);
                ta.setFillAfter(true);
                v.startAnimation(ta);
                v.setVisibility(View.VISIBLE);
                // The location container is shown on every open because closing the project tab
                // hides it.
                layoutLocationContainer.setVisibility(View.VISIBLE);
            } else {
                currentView = null;
                TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1);
                ta.setDuration(300);
                ta.setFillAfter(false);
                v.startAnimation(ta);
                ta.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (flag == 0) {//location
                            vListCityContainer.setVisibility(View.GONE);
                            vListCircleContainer.setVisibility(View.GONE);
                            vListCircleChildContainer.setVisibility(View.GONE);
                            v.setVisibility(View.GONE);
                        } else if (flag == 1) {//project
                            v.setVisibility(View.GONE);
                            layoutLocationContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }

        /**
         * Opening turns the arrow 0 to 180 degrees and closing 180 to 360, each over 200 ms; 360
         * looks the same as 0, so the arrow ends where it began.
         */
        private void startRotationAnim(View view, boolean isExpand) {
            if (isExpand) {
                ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 180);
                rotation.setDuration(200);
                rotation.start();
            } else {
                ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 180, 360);
                rotation.setDuration(200);
                rotation.start();
            }
        }

        /**
         * Sizes a column to the given width and half the screen height. New LayoutParams carry no
         * rules, so the RIGHT_OF rule that places the second and third columns is added again
         * here.
         */
        public void setLayoutParams(Context context, ListView layout, int width) {
            final int height = AppConfig.initScreenSize(context)[1] / 2;
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width, height);
            if (layout == vListCircleContainer) {
                rl.addRule(RelativeLayout.RIGHT_OF, R.id.pop_list_parent_container);
            } else if (layout == vListCircleChildContainer) {
                rl.addRule(RelativeLayout.RIGHT_OF, R.id.pop_list_child_container);
            }
            layout.setLayoutParams(rl);
        }

        /**
         * Row handlers call this rather than the window's own dismiss, so currentView is cleared
         * and the alpha restored even before the dismiss listener runs.
         */
        public void dismiss() {
            popupWindow.dismiss();
            currentView = null;
            setBackgroundAlpha(1f);
        }

        /**
         * context must be an Activity or the cast fails. The alpha applies to the whole Activity
         * window: 0.7 while the popup is shown, 1 to restore.
         */
        private void setBackgroundAlpha(float bgAlpha) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
