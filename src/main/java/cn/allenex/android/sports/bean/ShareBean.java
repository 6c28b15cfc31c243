package cn.allenex.android.sports.bean;

import java.io.Serializable;

/**
 * 分享信息（ProductBean.shareBean）；ProductBean 为 Serializable，所以它也必须是
 */
public class ShareBean implements Serializable {
}
