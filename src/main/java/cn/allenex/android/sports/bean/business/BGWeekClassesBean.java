package cn.allenex.android.sports.bean.business;

/**
 * 团课教室项（BGMonthClassesBean.gym_room）
 */
public class BGWeekClassesBean {
}
