package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 器械/商品说明项（ProductBean.listEquipment）；ProductBean 为 Serializable，所以它也必须是
 */
public class EquipmentBean implements Serializable {
}
