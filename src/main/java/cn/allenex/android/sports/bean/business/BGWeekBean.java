package cn.allenex.android.sports.bean.business;

/**
 * 团课周标题项（BGClassesModel.week_title）
 */
public class BGWeekBean {
}
