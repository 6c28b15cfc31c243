/*
 * Builds a reusable title bar in code: a colored strip along the top, a 1dp divider along the
 * bottom, and a row between them holding left, center and right icons, texts and a custom center
 * container. The constructor first creates every child with fixed ids and relative rules and hides
 * them all. It then reads the TitleBarLayout XML attributes, fills in and reveals only the
 * children those attributes configure, and posts a task that caps the center title's width once
 * the side views have been measured. Callers reach the children through the getters to change
 * text, images or listeners later.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.DensityUtil;

/**
 * 自定义通用的titlebar视图
 */
public class TitleBarLayout extends RelativeLayout {

    /**
     * Outer gap in dp between the row's edges and the outermost left and right children, used for
     * the two edge Space views and the left icon's margin.
     */
    private static final int DEFAULT_LEFT_RIGHT_SPACE = 5;

    /**
     * Base spacing unit in dp for paddings and the gap between the two right icons; the large left
     * icon padding doubles it to 20dp on the right side.
     */
    private static final int DEFAULT_SPACE = 10;

    /**
     * Each child below is created once in setContentView and keeps the id given there, because
     * sibling rules such as RIGHT_OF and LEFT_OF refer to those ids. Every child except the top
     * view starts GONE.
     */
    private TitleBarTextView vTxtLeftTitle;
    private TitleBarImageButton vImgBtnLeftIcon;
    private TitleBarTextView vTxtCenterTitle;
    private TitleBarImageButton vImgBtnRightIcon;
    private TitleBarImageButton vImgBtnRightExtIcon;
    private TitleBarTextView vTxtRightTitle;
    private FrameLayout vCenterContentContainer;
    private TitleBarTextView vTxtRightTitleExt;
    private View vTopView;

    public TitleBarLayout(Context context) {
        // Passing null attrs means obtainStyledAttributes returns no values, so every attribute
        // read falls back to its default and only the top strip and divider are visible.
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        // setContentView must run before setChildAttributes, because the attribute pass
        // dereferences the child fields that setContentView assigns.
        super(context, attrs);
        setContentView();
        setChildAttributes(context, attrs);
        init();
    }

    private void init() {
        // Runs after the superclass constructor has read the XML attributes, so any android:id
        // given in layout XML is replaced by this fixed id.
        this.setId(R.id.custom_title_bar);
    }

    /**
     * 创建标题栏布局
     */
    private void setContentView() {
        // The top strip is pinned to the parent's top, and its id is what the content row's BELOW
        // rule points at.
        vTopView = new View(getContext());
        vTopView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.custom_title_bar_top_view_bg));
        vTopView.setId(R.id.custom_title_bar_top_view);
        int height = getResources().getDimensionPixelSize(R.dimen.custom_title_bar_top_view_height);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        layoutParams.addRule(ALIGN_PARENT_TOP);
        addView(vTopView, layoutParams);
        // Content row that holds every title and icon child. Its height wraps its content, so the
        // MATCH_PARENT heights of the icons and spaces resolve against the tallest wrapped child.
        RelativeLayout layoutParent = new RelativeLayout(getContext());
        layoutParent.setId(R.id.custom_title_bar_layout_parent);
        LayoutParams layoutParentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParentParams.addRule(BELOW, R.id.custom_title_bar_top_view);
        layoutParent.setLayoutParams(layoutParentParams);

        // One-dp divider added directly to this layout and aligned to its bottom edge, so it draws
        // over the bottom of the content row rather than below it.
        View bottomLineView = new View(getContext());
        bottomLineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.project_theme_color_line));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(1));
        params.addRule(ALIGN_PARENT_BOTTOM);
        bottomLineView.setLayoutParams(params);
        addView(bottomLineView);

        // Fixed-width Space anchoring the left side. The left icon is placed RIGHT_OF it, which
        // gives a 5dp inset without a margin.
        Space vLeftSpace = new Space(getContext());
        vLeftSpace.setId(R.id.custom_title_bar_left_space);
        LayoutParams vLeftSpaceParams = new LayoutParams(dp2px(DEFAULT_LEFT_RIGHT_SPACE), LayoutParams.MATCH_PARENT);
        vLeftSpaceParams.addRule(ALIGN_PARENT_LEFT);
        layoutParent.addView(vLeftSpace, vLeftSpaceParams);

        // Left icon anchored right of the left Space. setChildAttributes replaces these params
        // when a drawable is supplied.
        vImgBtnLeftIcon = new TitleBarImageButton(getContext(), DIRECTION.LEFT);
        vImgBtnLeftIcon.setId(R.id.custom_title_bar_left_icon);
        vImgBtnLeftIcon.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams vImgLeftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        vImgLeftParams.addRule(CENTER_VERTICAL);
        vImgLeftParams.addRule(RIGHT_OF, R.id.custom_title_bar_left_space);
        layoutParent.addView(vImgBtnLeftIcon, vImgLeftParams);

        // Left text placed right of the left icon, so it stays to the right of the icon's slot.
        // setTextSize(13) is in sp because the single-argument overload uses scaled pixels.
        vTxtLeftTitle = new TitleBarTextView(getContext(), DIRECTION.LEFT);
        vTxtLeftTitle.setIncludeFontPadding(false);
        vTxtLeftTitle.setId(R.id.custom_title_bar_left_title);
        vTxtLeftTitle.setPadding(0, 0, dp2px(DEFAULT_SPACE), 0);
        vTxtLeftTitle.setTextSize(13);
        vTxtLeftTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_title_bar_top_view_bg));
        LayoutParams layoutParamsLeftTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParamsLeftTitle.addRule(RIGHT_OF, R.id.custom_title_bar_left_icon);
        layoutParamsLeftTitle.addRule(CENTER_VERTICAL);
        layoutParent.addView(vTxtLeftTitle, layoutParamsLeftTitle);


        // Centered in the whole row regardless of the side views, so its width is limited later by
        // the posted task to keep it from running under them.
        vTxtCenterTitle = new TitleBarTextView(getContext(), DIRECTION.CENTER);
        vTxtCenterTitle.setIncludeFontPadding(false);
        vTxtCenterTitle.setId(R.id.custom_title_bar_center_title);
        vTxtCenterTitle.setTextSize(17);
        vTxtCenterTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_color));
        LayoutParams layoutParamsCenterTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParamsCenterTitle.addRule(CENTER_IN_PARENT);
        layoutParent.addView(vTxtCenterTitle, layoutParamsCenterTitle);

        // Mirror of the left Space, anchoring the right-hand chain at the parent's right edge.
        Space vRightSpace = new Space(getContext());
        vRightSpace.setId(R.id.custom_title_bar_right_space);
        LayoutParams vRightSpaceParams = new LayoutParams(dp2px(DEFAULT_LEFT_RIGHT_SPACE), LayoutParams.MATCH_PARENT);
        vRightSpaceParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParent.addView(vRightSpace, vRightSpaceParams);

        // Right icon sits left of the right Space with 10dp horizontal padding. The extension
        // space and icon below chain leftward from it.
        vImgBtnRightIcon = new TitleBarImageButton(getContext(), DIRECTION.RIGHT);
        vImgBtnRightIcon.setId(R.id.custom_title_bar_right_icon);
        vImgBtnRightIcon.setBackgroundColor(Color.TRANSPARENT);
        vImgBtnRightIcon.setPadding(dp2px(DEFAULT_SPACE), 0, dp2px(DEFAULT_SPACE), 0);
        LayoutParams vImgBtnRightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        vImgBtnRightParams.addRule(CENTER_VERTICAL);
        vImgBtnRightParams.addRule(LEFT_OF, R.id.custom_title_bar_right_space);
        layoutParent.addView(vImgBtnRightIcon, vImgBtnRightParams);
        // A 10dp gap left of the right icon. The extension icon is anchored to this gap rather
        // than directly to the icon.
        Space vRightExtSpace = new Space(getContext());
        vRightExtSpace.setId(R.id.custom_title_bar_right_ext_space);
        LayoutParams vRightExtSpaceParams = new LayoutParams(dp2px(DEFAULT_SPACE), LayoutParams.MATCH_PARENT);
        vRightExtSpaceParams.addRule(LEFT_OF, R.id.custom_title_bar_right_icon);
        layoutParent.addView(vRightExtSpace, vRightExtSpaceParams);
        vImgBtnRightExtIcon = new TitleBarImageButton(getContext(), DIRECTION.RIGHT);
        vImgBtnRightExtIcon.setId(R.id.custom_title_bar_right_ext_icon);
        vImgBtnRightExtIcon.setBackgroundColor(Color.TRANSPARENT);
        vImgBtnRightExtIcon.setPadding(dp2px(DEFAULT_SPACE), 0, dp2px(DEFAULT_SPACE), 0);
        LayoutParams vImgBtnRightExtParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        vImgBtnRightExtParams.addRule(CENTER_VERTICAL);
        vImgBtnRightExtParams.addRule(LEFT_OF, R.id.custom_title_bar_right_ext_space);
        layoutParent.addView(vImgBtnRightExtIcon, vImgBtnRightExtParams);
        // The right text is anchored LEFT_OF the right icon, the same anchor used by the extension
        // gap. The extension title is then chained left of this text.
        vTxtRightTitle = new TitleBarTextView(getContext(), DIRECTION.RIGHT);
        vTxtRightTitle.setIncludeFontPadding(false);
        vTxtRightTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        vTxtRightTitle.setId(R.id.custom_title_bar_right_title);
        vTxtRightTitle.setTextSize(13);
        vTxtRightTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_title_bar_top_view_bg));
        vTxtRightTitle.setPadding(dp2px(DEFAULT_SPACE), 0, dp2px(DEFAULT_SPACE), 0);
        LayoutParams layoutParamsRightTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParamsRightTitle.addRule(LEFT_OF, R.id.custom_title_bar_right_icon);
        layoutParamsRightTitle.addRule(CENTER_VERTICAL);
        layoutParent.addView(vTxtRightTitle, layoutParamsRightTitle);
        vTxtRightTitleExt = new TitleBarTextView(getContext(), DIRECTION.RIGHT);
        vTxtRightTitleExt.setIncludeFontPadding(false);
        vTxtRightTitleExt.setGravity(Gravity.CENTER_HORIZONTAL);
        vTxtRightTitleExt.setId(R.id.custom_title_bar_right_title_ext);
        vTxtRightTitleExt.setTextSize(13);
        vTxtRightTitleExt.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_title_bar_top_view_bg));
        vTxtRightTitleExt.setPadding(dp2px(DEFAULT_SPACE), 0, dp2px(DEFAULT_SPACE), 0);
        LayoutParams layoutParamsRightTitleExt = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParamsRightTitleExt.addRule(LEFT_OF, R.id.custom_title_bar_right_title);
        layoutParamsRightTitleExt.addRule(CENTER_VERTICAL);
        layoutParent.addView(vTxtRightTitleExt, layoutParamsRightTitleExt);
        // Container for an inflated custom center view. By default it stretches between the left
        // title and the extension right title, so it takes whatever width the side views leave.
        vCenterContentContainer = new FrameLayout(getContext());
        vCenterContentContainer.setPadding(dp2px(DEFAULT_SPACE), 0, dp2px(DEFAULT_SPACE), 0);
        LayoutParams layoutCenterContentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutCenterContentParams.addRule(RIGHT_OF, R.id.custom_title_bar_left_title);
        layoutCenterContentParams.addRule(LEFT_OF, R.id.custom_title_bar_right_title_ext);
        layoutParent.addView(vCenterContentContainer, layoutCenterContentParams);
        addView(layoutParent);

        // Everything starts hidden, so a bar with no attributes shows only the top strip and
        // divider. setChildAttributes reveals each child only when its attribute is present.
        vImgBtnLeftIcon.setVisibility(GONE);
        vTxtLeftTitle.setVisibility(GONE);
        vTxtCenterTitle.setVisibility(GONE);
        vImgBtnRightIcon.setVisibility(GONE);
        vImgBtnRightExtIcon.setVisibility(GONE);
        vTxtRightTitle.setVisibility(GONE);
        vTxtRightTitleExt.setVisibility(GONE);
        vCenterContentContainer.setVisibility(GONE);
    }

    /**
     * Reads every TitleBarLayout attribute in one pass and applies it to the children built in
     * setContentView. A child is made VISIBLE only when its main attribute (drawable, text or
     * layout id) is set. Secondary attributes such as size or color are read only inside that
     * branch.
     */
    private void setChildAttributes(Context context, AttributeSet attrs) {
        // With a null AttributeSet the returned array has no values, so every getter below returns
        // the default passed to it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
        int bgColor = typedArray.getColor(R.styleable.TitleBarLayout_tbBackgroundColor, -1);
        if (bgColor != -1) { // 有背景颜色时
            this.setBackgroundColor(bgColor);
        } else {
            this.setBackgroundColor(getResources().getColor(R.color.color_title_bar_background));
        }
        // 左侧按钮
        Drawable btnLeftDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbLeftIconDrawable);
        boolean leftIconBigPadding = typedArray.getBoolean(R.styleable.TitleBarLayout_leftIconBigPadding, true);
        int defaultLeftIconWidth = DensityUtil.dp2px(getContext(), 48);
        // Default left icon size is 38dp wide by 48dp tall; the height default reuses
        // defaultLeftIconWidth.
        int width = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbLeftIconDrawableWidth, DensityUtil.dp2px(getContext(), 38));
        int height = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbLeftIconDrawableHeight, defaultLeftIconWidth);
        if (btnLeftDrawable != null) {
            // The icon's params are replaced entirely: it now aligns to the parent's left with a
            // 5dp margin instead of using RIGHT_OF the left Space, which gives the same offset.
            // The left title still finds it through its unchanged id.
            LayoutParams layoutParamsLeft = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParamsLeft.width = width;
            layoutParamsLeft.height = height;
            layoutParamsLeft.addRule(CENTER_VERTICAL);
            layoutParamsLeft.addRule(ALIGN_PARENT_LEFT);
            layoutParamsLeft.leftMargin = dp2px(DEFAULT_LEFT_RIGHT_SPACE);
            // Big padding gives 10dp on the top, bottom and left and 20dp on the right. This is
            // the default when leftIconBigPadding is not set. Otherwise the padding is 10dp
            // horizontally only.
            if (leftIconBigPadding) {
                vImgBtnLeftIcon.setPadding(dp2px(DEFAULT_SPACE), dp2px(DEFAULT_SPACE), dp2px(DEFAULT_SPACE * 2), dp2px(DEFAULT_SPACE));
            } else {
                vImgBtnLeftIcon.setPadding(dp2px(DEFAULT_SPACE), 0, dp2px(DEFAULT_SPACE), 0);
            }
            vImgBtnLeftIcon.setLayoutParams(layoutParamsLeft);
            vImgBtnLeftIcon.setImageDrawable(btnLeftDrawable);
            setViewVisible(VISIBLE, vImgBtnLeftIcon);
        }

        // 右侧按钮
        Drawable btnRightDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbRightIconDrawable);
        int defaultRightIconWidth = DensityUtil.dp2px(getContext(), 40);
        // Width and height both default to 40dp, so these params are replaced unless one dimension
        // is explicitly set to 0, in which case the params from setContentView stay.
        int rightWidth = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightIconDrawableWidth, defaultRightIconWidth);
        int rightHeight = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightIconDrawableHeight, defaultRightIconWidth);
        if (btnRightDrawable != null) {
            if (rightWidth != 0 && rightHeight != 0) {
                LayoutParams layoutParamsRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParamsRight.width = rightWidth;
                layoutParamsRight.height = rightHeight;
                layoutParamsRight.addRule(CENTER_VERTICAL);
                layoutParamsRight.addRule(LEFT_OF, R.id.custom_title_bar_right_space);
                vImgBtnRightIcon.setLayoutParams(layoutParamsRight);
            }
            vImgBtnRightIcon.setImageDrawable(btnRightDrawable);
            setViewVisible(VISIBLE, vImgBtnRightIcon);
        }
        // 扩展右侧按钮
        Drawable btnRightExtDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbRightIconDrawableExt);
        // Unlike the main right icon, the extension icon's size defaults to 0, so its params are
        // replaced only when both width and height are given in XML.
        int rightWidthExt = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightIconDrawableWidthExt, 0);
        int rightHeightExt = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightIconDrawableHeightExt, 0);
        if (btnRightExtDrawable != null) {
            if (rightWidthExt != 0 && rightHeightExt != 0) {
                LayoutParams layoutParamsRightExt = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParamsRightExt.width = rightWidthExt;
                layoutParamsRightExt.height = rightHeightExt;
                layoutParamsRightExt.addRule(CENTER_VERTICAL);
                layoutParamsRightExt.addRule(LEFT_OF, R.id.custom_title_bar_right_ext_space);
                vImgBtnRightExtIcon.setLayoutParams(layoutParamsRightExt);
            }
            // Once an extension icon exists, the center container drops its RIGHT_OF and LEFT_OF
            // span and becomes a wrap-width view centered in the row.
            LayoutParams layoutCenterContentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutCenterContentParams.addRule(CENTER_IN_PARENT);
            vCenterContentContainer.setLayoutParams(layoutCenterContentParams);
            vImgBtnRightExtIcon.setImageDrawable(btnRightExtDrawable);
            setViewVisible(VISIBLE, vImgBtnRightExtIcon);
        }
        // 左侧标题
        String leftTitle = typedArray.getString(R.styleable.TitleBarLayout_tbLeftText);
        if (!TextUtils.isEmpty(leftTitle)) {
            vTxtLeftTitle.setText(leftTitle);
            // A -1 default marks "not set". Any positive pixel size is applied with
            // COMPLEX_UNIT_PX so it is not scaled a second time as sp.
            int textSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbLeftTextSize, -1);
            if (textSize > 0) {
                vTxtLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // A color of 0 (fully transparent) is treated as unset and keeps the color assigned in
            // setContentView.
            int color = typedArray.getColor(R.styleable.TitleBarLayout_tbLeftTextColor, 0);
            if (color != 0) {
                vTxtLeftTitle.setTextColor(color);
            }
            Drawable titleLeftBgDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbLeftTextBackgroundDrawable);
            if (titleLeftBgDrawable != null) {
                vTxtLeftTitle.setBackgroundDrawable(titleLeftBgDrawable);
            }
            Drawable leftDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbLeftTextDrawable);
            int width1 = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbLeftTextDrawableWidth, 0);
            int height1 = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbLeftTextDrawableHeight, 0);
            // Bounds come from the explicit width and height only when both are non-zero.
            // Otherwise the drawable's minimum size is used, which is required because
            // setCompoundDrawables draws nothing for a drawable with empty bounds.
            if (leftDrawable != null) {
                if (width1 != 0 && height1 != 0) {
                    leftDrawable.setBounds(0, 0, width1, height1);
                } else {
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                }
                int drawablePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbLeftTextDrawablePadding, 0);
                // The drawable goes into the right compound slot, after the text. The padding is
                // then widened to 10dp on both sides, replacing the right-only padding from
                // setContentView.
                vTxtLeftTitle.setCompoundDrawables(null, null, leftDrawable, null);
                vTxtLeftTitle.setCompoundDrawablePadding(drawablePadding);
                vTxtLeftTitle.setPadding(dp2px(DEFAULT_SPACE), 0, dp2px(DEFAULT_SPACE), 0);
            }
            setViewVisible(VISIBLE, vTxtLeftTitle);
        }


        // 中间标题
        String centerTitle = typedArray.getString(R.styleable.TitleBarLayout_tbTitle);
        if (!TextUtils.isEmpty(centerTitle)) {
            vTxtCenterTitle.setText(centerTitle);
            // Same rule as the left title: a pixel size is applied only when positive, and a color
            // only when non-zero.
            int textSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbTextSize, -1);
            if (textSize > 0) {
                vTxtCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            int color = typedArray.getColor(R.styleable.TitleBarLayout_tbTextColor, 0);
            if (color != 0) {
                vTxtCenterTitle.setTextColor(color);
            }
            setViewVisible(VISIBLE, vTxtCenterTitle);
        }

        // 右侧按钮
        btnRightDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbRightIconDrawable);
        // Reads the same right icon attribute as the earlier block and sets the image and
        // visibility again. It does not touch the layout params.
        if (btnRightDrawable != null) {
            vImgBtnRightIcon.setImageDrawable(btnRightDrawable);
            setViewVisible(VISIBLE, vImgBtnRightIcon);
        }

        // 右侧标题
        String rightTitle = typedArray.getString(R.styleable.TitleBarLayout_tbRightText);
        if (!TextUtils.isEmpty(rightTitle)) {
            vTxtRightTitle.setText(rightTitle);

            // Same positive-size and non-zero-color rules as the other titles apply to the right
            // text.
            int textSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextSize, -1);
            if (textSize > 0) {
                vTxtRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            int color = typedArray.getColor(R.styleable.TitleBarLayout_tbRightTextColor, 0);
            if (color != 0) {
                vTxtRightTitle.setTextColor(color);
            }
            Drawable rightTitleBgDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbRightTextBackgroundDrawable);
            if (rightTitleBgDrawable != null) {
                vTxtRightTitle.setBackgroundDrawable(rightTitleBgDrawable);
            }
            Drawable faceDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbRightTextDrawableStart);
            // Width and height both must be non-zero to size the top drawable explicitly.
            // Otherwise its minimum size is used so it still gets non-empty bounds.
            int width1 = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextDrawableWidthStart, 0);
            int height1 = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextDrawableHeightStart, 0);
            if (faceDrawable != null) {
                if (width1 != 0 && height1 != 0) {
                    faceDrawable.setBounds(0, 0, width1, height1);
                } else {
                    faceDrawable.setBounds(0, 0, faceDrawable.getMinimumWidth(), faceDrawable.getMinimumHeight());
                }

                int drawablePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextDrawablePadding, 0);
                // The Start drawable sits above the text. The End call keeps this top slot, so
                // when both are given both drawables are shown.
                vTxtRightTitle.setCompoundDrawables(null, faceDrawable, null, null);
                vTxtRightTitle.setCompoundDrawablePadding(drawablePadding);
            }
            // The End drawable is placed in the right slot. Its padding is read from the same
            // attribute as the Start drawable's, so one value governs both.
            Drawable rightDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbRightTextDrawableEnd);
            int width3 = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextDrawableWidthEnd, 0);
            int height3 = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextDrawableHeightEnd, 0);
            if (rightDrawable != null) {
                if (width3 != 0 && height3 != 0) {
                    rightDrawable.setBounds(0, 0, width3, height3);
                } else {
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                }

                int drawablePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextDrawablePadding, 0);
                // getCompoundDrawables returns left, top, right, bottom in that order, so index 1
                // is the top drawable that may have been set just above.
                vTxtRightTitle.setCompoundDrawables(null, vTxtRightTitle.getCompoundDrawables()[1], rightDrawable, null);
                vTxtRightTitle.setCompoundDrawablePadding(drawablePadding);
            }
            setViewVisible(VISIBLE, vTxtRightTitle);
        }
        // 扩展右侧标题
        String rightTitleExt = typedArray.getString(R.styleable.TitleBarLayout_tbRightTextExt);
        if (!TextUtils.isEmpty(rightTitleExt)) {
            vTxtRightTitleExt.setText(rightTitleExt);

            int textSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextSizeExt, -1);
            if (textSize > 0) {
                vTxtRightTitleExt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            int color = typedArray.getColor(R.styleable.TitleBarLayout_tbRightTextColorExt, 0);
            if (color != 0) {
                vTxtRightTitleExt.setTextColor(color);
            }
            // The extension title shares the right title's drawable padding attribute, but its
            // drawable sits above its text.
            Drawable faceDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbRightTextDrawableExt);
            int width2 = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextDrawableWidthExt, 0);
            int height2 = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextDrawableHeightExt, 0);
            if (faceDrawable != null) {
                if (width2 != 0 && height2 != 0) {
                    faceDrawable.setBounds(0, 0, width2, height2);
                } else {
                    faceDrawable.setBounds(0, 0, faceDrawable.getMinimumWidth(), faceDrawable.getMinimumHeight());
                }
                int drawablePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBarLayout_tbRightTextDrawablePadding, 0);
                vTxtRightTitleExt.setCompoundDrawablePadding(drawablePadding);
                vTxtRightTitleExt.setCompoundDrawables(null, faceDrawable, null, null);
            }
            setViewVisible(VISIBLE, vTxtRightTitleExt);
        }
        // Posted so it runs after the current layout pass, when the side views have measured
        // widths. Views that were never measured report 0. The TypedArray is recycled before this
        // runs, but the task does not read from it.
        post(new Runnable() {
            @Override
            public void run() {
                int vImgBtnRightIcon2 = vImgBtnRightIcon.getMeasuredWidth();
                int vImgBtnRightExtIcon2 = vImgBtnRightExtIcon.getMeasuredWidth();
                int vTxtRightTitle2 = vTxtRightTitle.getMeasuredWidth();
                int vTxtRightTitleExt2 = vTxtRightTitleExt.getMeasuredWidth();
                int vImgBtnLeftIcon2 = vImgBtnLeftIcon.getMeasuredWidth();
                int vTxtLeftTitle2 = vTxtLeftTitle.getMeasuredWidth();
                // Example with a screen width of 1080px. If the right icon measures 120px and the
                // left side is empty, result is 120 × 3 = 360 and the title is capped at 720px. If
                // the left icon is also shown at 100px, result is 100 + 120 = 220 and the cap is
                // 860px.
                int result = 0;
                if (vImgBtnRightIcon2 != 0 || vTxtRightTitle2 != 0 || vTxtRightTitleExt2 != 0 || vImgBtnRightExtIcon2 != 0) {
                    if (vImgBtnLeftIcon2 == 0 && vTxtLeftTitle2 == 0) {
                        result = (vImgBtnRightIcon2 + vImgBtnRightExtIcon2 + vTxtRightTitle2 + vTxtRightTitleExt2) * 3;
                    } else {
                        result = vImgBtnRightIcon2 + vTxtRightTitle2 + vTxtRightTitleExt2 + vImgBtnLeftIcon2 + vTxtLeftTitle2 + vImgBtnRightExtIcon2;
                    }
                } else {
                    if (vImgBtnLeftIcon2 == DensityUtil.dp2px(getContext(), 35)) {
                        result = vImgBtnLeftIcon2 * 3;
                    } else {
                        result = (vImgBtnLeftIcon2 + vTxtLeftTitle2) * 3 + DensityUtil.dp2px(getContext(), 20);
                    }

                }
                // A total of zero falls back to reserving 30dp, so the title never gets the full
                // width of the first value returned by AppConfig.initScreenSize.
                if (result == 0) {
                    result = DensityUtil.dp2px(getContext(), 30);
                }
                // The cap is the first value from AppConfig.initScreenSize minus the reserved
                // width. Combined with one line and an end ellipsis, a longer title is cut with
                // "…" instead of wrapping.
                vTxtCenterTitle.setMaxWidth(AppConfig.initScreenSize(getContext())[0] - result);// 设置最大宽度，保证左右对称
                vTxtCenterTitle.setEllipsize(TextUtils.TruncateAt.END);// 设置省略号显示
                vTxtCenterTitle.setMaxLines(1);// 设置最多显示为1行

            }
        });
        // 添加View到中间容器
        int centerContentView = typedArray.getResourceId(R.styleable.TitleBarLayout_tbCenterView, -1);
        // getResourceId returns -1 when the attribute is absent, so only a positive resource id is
        // inflated. View.inflate attaches the result to the container as a child.
        if (centerContentView > 0) {
            inflate(getContext(), centerContentView, vCenterContentContainer);
            setViewVisible(VISIBLE, vCenterContentContainer);
        }
        // Recycled after the last read. The array must not be used after this call.
        typedArray.recycle();

    }


    /**
     * Thin wrapper over setVisibility that every reveal in setChildAttributes goes through.
     */
    private void setViewVisible(int visible, View view) {
        view.setVisibility(visible);
    }


    /**
     * @return 左侧标题View
     */
    public TextView getLeftTitleView() {
        // Returns the left text view, so callers can change its text or listeners after
        // construction.
        return vTxtLeftTitle;
    }

    /**
     * @return 左侧返回按钮
     */
    public ImageButton getLeftIconView() {
        // Returns the left icon button, which is hidden unless tbLeftIconDrawable was set in XML.
        return vImgBtnLeftIcon;
    }

    /**
     * @return 居中标题View
     */
    public TextView getCenterTitleView() {
        // Returns the center title. Its single-line, ellipsized and width-capped settings are
        // applied only after the posted task runs.
        return vTxtCenterTitle;
    }

    /**
     * @return 右侧标题View
     */
    public TextView getRightTitleView() {
        return vTxtRightTitle;
    }

    /**
     * @return 扩展右侧标题View
     */
    public TextView getRightTitleExtView() {
        return vTxtRightTitleExt;
    }


    /**
     * @return 右侧按钮View
     */
    public ImageView getRightIconView() {
        return vImgBtnRightIcon;
    }


    /**
     * Text view used for every title slot. It records which side it belongs to at construction,
     * and visibility changes pass straight to the superclass.
     */
    private class TitleBarTextView extends AppCompatTextView {
        private DIRECTION mDirection;

        public TitleBarTextView(Context context, DIRECTION direction) {
            super(context);
            mDirection = direction;
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
        }
    }

    /**
     * Image button used for every icon slot. It records its side at construction, and
     * setVisibility calls the superclass and makes no other change.
     */
    private class TitleBarImageButton extends AppCompatImageButton {
        private DIRECTION mDirection;

        public TitleBarImageButton(Context context, DIRECTION direction) {
            super(context);
            mDirection = direction;
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            if (mDirection == DIRECTION.LEFT) {
            } else {
                if (mDirection == DIRECTION.RIGHT) {
                }
            }
        }
    }


    /**
     * Side tag given to each title and icon child when it is created in setContentView.
     */
    private enum DIRECTION {
        LEFT, CENTER, RIGHT
    }

    /**
     * The colored strip above the content row, sized from the custom_title_bar_top_view_height
     * dimension.
     */
    public View getTopView() {
        return vTopView;
    }


    /**
     * 左侧标题只有文本的情况下会偏左，调整成间距为 10
     */
    private void adjustLeftTitle() {
        // The cast holds because the params were created as this layout's
        // RelativeLayout.LayoutParams in setContentView. The margin is 10dp when the left icon is
        // GONE and 0 when the icon occupies that space.
        LayoutParams layoutParams = (LayoutParams) vTxtLeftTitle.getLayoutParams();
        layoutParams.leftMargin = vImgBtnLeftIcon.getVisibility() == GONE ? dp2px(DEFAULT_SPACE) : 0;
        vTxtLeftTitle.setLayoutParams(layoutParams);
    }

    /**
     * 右侧标题只有文本的情况下会偏右，调整成间距为 10
     */
    private void adjustRightTitle() {
        // With the right icon GONE, the text gets a 10dp right margin and ALIGN_PARENT_RIGHT.
        // Otherwise the margin is 0 and the text stays LEFT_OF the icon.
        LayoutParams layoutParams = (LayoutParams) vTxtRightTitle.getLayoutParams();
        layoutParams.rightMargin = vImgBtnRightIcon.getVisibility() == GONE ? dp2px(DEFAULT_SPACE) : 0;
        if (vImgBtnRightIcon.getVisibility() == GONE) {
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.addRule(LEFT_OF, R.id.custom_title_bar_right_icon);
        }
        vTxtRightTitle.setLayoutParams(layoutParams);
    }

    /**
     * Multiplies by display density and truncates toward zero. For example, 5dp at density 2.75
     * gives 13.75, which becomes 13px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Like dp2px but scales by the scaled density, which also includes the user's font-size
     * setting, and it truncates the result the same way.
     */
    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
