/*
 * Draws a weekly group timetable as a vertical stack of views built in code: a header row of
 * weekday names, then two time blocks, each a time label over a row of seven coloured class cells.
 * Nothing is built until initView is called; it first runs initData, which computes column widths
 * from the screen width and fills classData with seven sample classes. Each cell's tag joins the
 * class name, position and teacher, and tapping a cell shows that text through Prompt.showTips.
 */
package cn.allenex.android.sports.views.business;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 暂时定义:每节课高度为40dp
 */
public class GroupTimeTable extends LinearLayout {

    private int screenWidth = 0;//屏幕宽度
    private int weekWidth = 0;//日期的列宽度
    private int classWidth = 0;//每节课程的宽度
    /**
     * Height of the header row and of each class row, 40 dp converted by dip2px in initData; it
     * stays 0 until then.
     */
    private int itemHeight = 0;//每节课程的高度
    /**
     * A colour resource id that getColor resolves wherever text is coloured.
     */
    private int textColor = R.color.text_red_timetable;

    private Context context;
    /**
     * Each map holds the keys flag, name and teaname; flag picks the cell background in
     * createOneClass.
     */
    private List<Map<String, String>> classData = new ArrayList<>();
    private LinearLayout parentView;


    public GroupTimeTable(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public GroupTimeTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public GroupTimeTable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Ignores its argument and always keeps the layout vertical, so the header and time blocks
     * stack top to bottom.
     */
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(VERTICAL);
    }

    public void initData() {
        //屏幕宽度
        screenWidth = Utility.initScreenSize(context)[0];
        //日期
        weekWidth = (screenWidth - Utility.dip2px(context, 1) * 6) / 7;
        //每个班级宽高
        classWidth = (screenWidth - Utility.dip2px(context, 3) * 7) / 7;
        itemHeight = Utility.dip2px(context, 40);

        // classData is appended to and never cleared, so each initData call adds seven more
        // entries and each row gets longer.
        for (int i = 0; i < 7; i++) {//暂时定义每天7节课
            Map<String, String> temp = new HashMap<>();
            temp.put("flag", "" + (i));
            // Cycles through three sample name and teacher pairs using i modulo 3.
            switch (i % 3) {
                case 0:
                    temp.put("name", "古典舞");
                    temp.put("teaname", "李明");
                    break;
                case 1:
                    temp.put("name", "经络瑜伽");
                    temp.put("teaname", "王强");
                    break;
                case 2:
                    temp.put("name", "HIIT");
                    temp.put("teaname", "陈静");
                    break;
            }
            classData.add(temp);
        }
    }


    public void initView() {
        initData();

        LinearLayout topView = new LinearLayout(context);
        topView.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        topView.setGravity(Gravity.CENTER);
        params.topMargin = Utility.dip2px(context, 1);
        topView.setBackgroundColor(getResources().getColor(R.color.new_basecolor_white_textcolor));
        topView.setLayoutParams(params);
        String[] time = getResources().getStringArray(R.array.strarray_week);
        for (int i = 0; i < time.length; i++) {
            topView.addView(createWeekItem(time[i]));
            // Dividers go only between names, so n weekday names produce n - 1 lines.
            if (i != (time.length - 1)) {//除了最后一个之外，都要分割线
                topView.addView(createVerticalLine());
            }
        }
        // Indexes 0, 1 and 2 put the header first and the two time blocks after it.
        addView(topView, 0);
        addView(createTableOfOneTime(), 1);
        addView(createTableOfOneTime(), 2);
    }

    /**
     * @return //创建一个时间段的view
     */
    public View createTableOfOneTime() {
        LinearLayout timeView = new LinearLayout(context);
        timeView.setOrientation(LinearLayout.VERTICAL);
        timeView.setBackgroundColor(Color.WHITE);
        timeView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout contaier = new LinearLayout(context);
        contaier.setOrientation(LinearLayout.HORIZONTAL);
        contaier.setGravity(Gravity.CENTER);
        contaier.setBackgroundColor(getResources().getColor(R.color.background_gray));

        // The row is itemHeight tall with 5 dp of padding at top and bottom, so the cells are laid
        // out in the space left between.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        contaier.setPadding(0, Utility.dip2px(context, 5), 0, Utility.dip2px(context, 5));


        contaier.setLayoutParams(params);

        for (int i = 0; i < classData.size(); i++) {
            Map<String, String> itemData = classData.get(i);
            contaier.addView(createOneClass(i, itemData.get("flag"), itemData.get("name"), itemData.get("teaname")));
        }
        // Every block uses this same fixed label, so both blocks built by initView read
        // 12:00-13:00.
        timeView.addView(createTimeFlag("12:00-13:00"));
        timeView.addView(contaier);
        return timeView;
    }

    public View createWeekItem(String weekName) {
        TextView weekItem = new TextView(context);
        weekItem.setText(weekName);
        weekItem.setTextSize(9);
        weekItem.setGravity(Gravity.CENTER);
        weekItem.setLayoutParams(new LayoutParams(weekWidth, LayoutParams.MATCH_PARENT));
        return weekItem;
    }

    public View createVerticalLine() {
        View line = new View(context);
        // The divider is half the header height and is centred by the header's gravity.
        LayoutParams param = new LayoutParams(Utility.dip2px(context, 1), itemHeight / 2);
        line.setBackgroundColor(getResources().getColor(R.color.text_gray_hint));
        line.setLayoutParams(param);
        return line;
    }

    public View createHorizontalLine() {
        View line = new View(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, Utility.dip2px(context, 1));
        line.setLayoutParams(params);
        return line;
    }

    public View createTimeFlag(String time) {
        TextView timeFlag = new TextView(context);
        timeFlag.setTextColor(getResources().getColor(textColor));
        timeFlag.setTextSize(10);
        timeFlag.setBackgroundResource(R.mipmap.bchild_time_tables);
        timeFlag.setGravity(Gravity.CENTER);
        timeFlag.setText(time);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = Utility.dip2px(context, 5);
        timeFlag.setLayoutParams(params);
        return timeFlag;
    }


    /**
     * @param pos
     * @param flag
     * @param className
     * @param teaName
     * @return 创建一个课程
     */
    public View createOneClass(final int pos, String flag, String className, String teaName) {
        LinearLayout classView = new LinearLayout(context);
        classView.setTag(className + "-" + pos + "-" + teaName);
        classView.setOrientation(LinearLayout.VERTICAL);
        classView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(classWidth, itemHeight);
        // Every cell except the last gets a 3 dp right margin, the first also gets a 1 dp left
        // margin, and the last gets a 1 dp right margin. Seven cells then need 7 × classWidth plus
        // 20 dp, which fits within the 21 dp reserved in initData.
        if (pos != classData.size() - 1) {
            params.rightMargin = Utility.dip2px(context, 3);
        }
        if (pos == 0) {
            params.leftMargin = Utility.dip2px(context, 1);
        }
        if (pos == classData.size() - 1) {
            params.rightMargin = Utility.dip2px(context, 1);
        }
        classView.setLayoutParams(params);
        TextView className1 = new TextView(context);
        className1.setGravity(Gravity.CENTER_HORIZONTAL);
        className1.setTextColor(getResources().getColor(textColor));
        className1.setSingleLine(true);
        className1.setTextSize(10);
        className1.setText(className);
        TextView classTeacher = new TextView(context);
        classTeacher.setGravity(Gravity.CENTER_HORIZONTAL);
        classTeacher.setTextColor(getResources().getColor(textColor));
        classTeacher.setTextSize(8);
        classTeacher.setText(teaName);

        classView.addView(className1);
        classView.addView(classTeacher);

        // Flags 1, 2 and 3 select green, blue and purple; any other flag, including 0, 4, 5 and 6
        // from initData, keeps yellow.
        int resId = R.mipmap.bchild_yellow_tables;
        // A switch on a String throws if flag is null, so each map needs a flag entry.
        switch (flag) {
            case "1":
                resId = R.mipmap.bchild_green_tables;
                break;
            case "2":
                resId = R.mipmap.bchild_blue_tables;
                break;
            case "3":
                resId = R.mipmap.bchild_purple_tables;
                break;
        }
        classView.setBackgroundResource(resId);
        classView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the tag set above, for example "HIIT-2-" followed by the teacher name.
                Prompt.showTips(context, (String) v.getTag());
            }
        });
        return classView;
    }
}
