package cn.allenex.android.sports.bean.hotel;

/**
 * 城市。Only carried in FirstEvent lists; nothing reads its members yet.
 */
public class CityBean {
}
