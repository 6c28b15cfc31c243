package cn.allenex.android.sports.bean.business;

/**
 * 企业场馆项（BStadiumBean.gyms）
 */
public class BGymsBean {
}
