/*
 * Holds one OfflineEntity under offline. Because this class is Serializable, a non-null offline
 * value must also be serializable, or serialization fails.
 */
package cn.allenex.android.sports.bean.reservation;

import java.io.Serializable;

/**
 * Describe: “场馆预定”中的注意事项实体类
 */
public class GymNoteEntity implements Serializable {
    private OfflineEntity offline;

    public OfflineEntity getOffline() {
        return offline;
    }

    public void setOffline(OfflineEntity offline) {
        this.offline = offline;
    }
}
