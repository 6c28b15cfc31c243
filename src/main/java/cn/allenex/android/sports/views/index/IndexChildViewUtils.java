/*
 * Static helpers that fill a caller-supplied LinearLayout with rows or tiles built from bean
 * lists, giving each one a click handler that starts a screen through UIHelper. Booking rows are
 * inflated from a layout and bound through IndexRecentViewHolder, and their status tag is styled
 * by ActiveItemStatus. Category tiles are built in code by createClubItemView with the view ids
 * IndexClubViewHolder expects, then sized from the screen width. Neither builder clears the
 * container, so a second call appends a second set.
 */
package cn.allenex.android.sports.views.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.viewholder.IndexClubViewHolder;
import cn.allenex.android.sports.adapter.viewholder.IndexRecentViewHolder;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.beans.ActiveCategoryBean;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.index.ClubActiviesActivity;
import cn.allenex.android.sports.ui.index.ClubChildActivitiesActivity;
import cn.allenex.android.sports.ui.mine.MyBookingActivity;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.List;

/**
 * 说明：首页头部各区块的子 View 生成工具。
 * createBookingActivies：“我参加的/最近预约”活动行（view_index_recent_item），点击进入我的预约；
 * createClubActivesNew：活动分类的横向图片卡片，点击进入该分类的活动列表
 * （首页进入 ClubActiviesActivity；在 ClubActiviesActivity 里的子分类进入 ClubChildActivitiesActivity 周课表）；
 * ActiveItemStatus：活动行右侧状态标签的样式（与列表适配器共用）。
 */
public class IndexChildViewUtils {

    /**
     * 首页最近预约的活动行，逐条加到 container（调用方先 removeAllViews）。
     */
    public static void createBookingActivies(LinearLayout container, List<ActiveBean> list) {
        // Final so the click listeners can capture it; the container's context is used for
        // inflating, dp conversion and starting the target screen.
        final Context context = container.getContext();
        // An empty list adds nothing, and a one-item list gets only the shorter last-row height.
        for (int i = 0; i < list.size(); i++) {
            // Inflated without a parent, so the sizes that matter are the params set on the
            // holder's views below.
            View item = View.inflate(context, R.layout.view_index_recent_item, null);
            IndexRecentViewHolder holder = new IndexRecentViewHolder(item);
            // Same row heights as the category lists: the last row 90dp, the others 110dp.
            int height = DensityUtil.dp2px(context, i == list.size() - 1 ? 90 : 110);
            holder.rlRecent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // Both date and time fields use the thin typeface from Utility, fetched again for each
            // row.
            holder.tvTime.setTypeface(Utility.getThinTypeFace(context));
            holder.tvDate.setTypeface(Utility.getThinTypeFace(context));
            ActiveBean bean = list.get(i);
            holder.tvDate.setText(bean.getTime());
            holder.tvTime.setText(bean.getHour());
            holder.tvProject.setText(bean.getTitle());
            holder.tvStadium.setText(bean.getAddress());
            // The raw status text is what is shown; the status code passed next only picks the
            // tag's visibility and color.
            holder.tvStatus.setText(bean.getStatus_raw());
            ActiveItemStatus(holder, bean.getStatus());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row opens the same booking screen with no extras, so which row was
                    // tapped is not passed on.
                    UIHelper.startActivity(context, MyBookingActivity.class, null);
                }
            });
            container.addView(item);
        }
    }

    /**
     * 活动分类卡片：分类图片铺底、半透明遮罩、居中白字标题，横向排在 container 里（调用方先 removeAllViews）。
     * 点击带 id、title 打开分类活动页。
     */
    public static void createClubActivesNew(LinearLayout container, List<ActiveCategoryBean> list) {
        final Context context = container.getContext();
        // Forced to horizontal, so the orientation set in the caller's layout does not matter.
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Tiles are 2/5 of the screen wide, so a third one peeks in and shows the row scrolls.
        // For example 1080 px gives 432 x 259.
        int width = Utility.initScreenSize(context)[0] * 2 / 5;
        int height = width * 3 / 5;
        // From the home page a category opens its activity list; inside that list the tiles are
        // its sub-categories, which open the weekly timetable.
        final Class<?> target = context instanceof ClubActiviesActivity ? ClubChildActivitiesActivity.class : ClubActiviesActivity.class;
        for (int i = 0; i < list.size(); i++) {
            // Final so each tile's listener keeps its own bean rather than the loop's last one.
            final ActiveCategoryBean bean = list.get(i);
            IndexClubViewHolder holder = new IndexClubViewHolder(createClubItemView(context));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            // The first tile has a 15 dp left margin and the others 8 dp; only the last gets a 15
            // dp right margin, so a single tile has 15 dp on both sides.
            lp.leftMargin = DensityUtil.dp2px(context, i == 0 ? 15 : 8);
            if (i == list.size() - 1) {
                lp.rightMargin = DensityUtil.dp2px(context, 15);
            }
            holder.rlItem.setLayoutParams(lp);
            // The tile's pixel size and a default image resource are passed to the image loader
            // along with the URL.
            ImageGlideUtil.getInstance().load(holder.ivImg, bean.getImg(), R.mipmap.lemon_medium_default, width, height);
            holder.tvProject.setText(bean.getTitle());
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh Bundle for each click, carrying the category under the keys "id" and
                    // "title".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    bundle.putString("title", bean.getTitle());
                    UIHelper.startActivity(context, target, bundle);
                }
            });
            container.addView(holder.rlItem);
        }
    }

    /**
     * 活动状态标签：无状态时隐藏；"last"（已结束）为灰底，其它（进行中/报名中）为主题色底，文字白色。
     */
    public static void ActiveItemStatus(IndexRecentViewHolder holder, String status) {
        // TextUtils.isEmpty treats null and "" alike, so a missing status hides both the tag
        // background and its text.
        if (TextUtils.isEmpty(status)) {
            holder.rlStatulsBg.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);
            return;
        }
        holder.rlStatulsBg.setVisibility(View.VISIBLE);
        holder.tvStatus.setVisibility(View.VISIBLE);
        // Any non-empty status other than "last" gets the theme color, unknown values included.
        int bgColor = "last".equals(status) ? R.color.text_light_gray : R.color.project_theme_color;
        holder.rlStatulsBg.setBackgroundColor(ContextCompat.getColor(holder.context, bgColor));
        holder.tvStatus.setTextColor(ContextCompat.getColor(holder.context, R.color.white));
    }

    /**
     * 分类卡片的 View，带 IndexClubViewHolder 绑定用的各个 id：
     * 根 FrameLayout（index_clubitem_rl）里依次是图片、遮罩（background）、按下时的高亮层（foreground）和标题。
     */
    private static View createClubItemView(Context context) {
        // Children are drawn in the order they are added, so the title ends up on top of the
        // image, the tint and the press layer.
        FrameLayout root = new FrameLayout(context);
        root.setId(R.id.index_clubitem_rl);
        // One params object serves the image; the later layers get copies of it.
        FrameLayout.LayoutParams match = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView ivImg = new ImageView(context);
        ivImg.setId(R.id.index_clubitem_ivbg);
        ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(ivImg, match);

        View background = new View(context);
        background.setId(R.id.index_clubitem_background);
        // A fixed translucent dark tint over every photo, so the white title stays readable.
        background.setBackgroundColor(0x4D000000);
        root.addView(background, new FrameLayout.LayoutParams(match));

        View foreground = new View(context);
        foreground.setId(R.id.index_clubitem_foreground);
        StateListDrawable pressed = new StateListDrawable();
        pressed.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x33000000));
        // StateListDrawable picks the first matching entry, and an empty state set matches
        // anything, so the fallback has to come after the pressed entry.
        pressed.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        foreground.setBackground(pressed);
        // The click listener sits on the root, so this layer copies the root's pressed state to
        // show its pressed color.
        foreground.setDuplicateParentStateEnabled(true);
        root.addView(foreground, new FrameLayout.LayoutParams(match));

        TextView tvProject = new TextView(context);
        tvProject.setId(R.id.index_clubitem_tv_project);
        tvProject.setTextColor(Color.WHITE);
        tvProject.setTextSize(15);
        tvProject.setGravity(Gravity.CENTER);
        root.addView(tvProject, new FrameLayout.LayoutParams(match));
        return root;
    }
}
