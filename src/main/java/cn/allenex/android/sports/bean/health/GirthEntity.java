package cn.allenex.android.sports.bean.health;

/**
 * 围度（BodyEntity.girth 的一项）。Nothing reads its members yet.
 */
public class GirthEntity {
}
