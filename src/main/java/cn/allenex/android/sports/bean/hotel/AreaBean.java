package cn.allenex.android.sports.bean.hotel;

/**
 * 区域。Only carried in FirstEvent lists; nothing reads its members yet.
 */
public class AreaBean {
}
