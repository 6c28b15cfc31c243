package cn.allenex.android.sports.bean.business;

/**
 * 预约记录子项（BRecordBean.sub_item）
 */
public class BNameValueBean {
}
