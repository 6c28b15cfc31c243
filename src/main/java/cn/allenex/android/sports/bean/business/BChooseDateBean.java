package cn.allenex.android.sports.bean.business;

/**
 * 团课可选日期项（BGChooseDateListBean.chosetime）
 */
public class BChooseDateBean {
}
