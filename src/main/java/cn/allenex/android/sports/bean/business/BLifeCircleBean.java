package cn.allenex.android.sports.bean.business;

/**
 * 生活圈项（BStadiumBean.lifecircles / item）
 */
public class BLifeCircleBean {
}
