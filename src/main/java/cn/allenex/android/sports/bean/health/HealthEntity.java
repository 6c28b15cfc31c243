/*
 * Health home data: a title, a user block, a training record block, and lists of recommends and
 * coupons. Each nested type holds only read-only text or lists. RecordEntity wraps DataEntity rows
 * with a title and a more label, and recommends use RecommendsEntity from this package. Any block
 * missing from the data stays null.
 */
package cn.allenex.android.sports.bean.health;

import java.util.List;

/**
 * 健康首页数据 (20094)
 */
public class HealthEntity {
    private String title;
    private UserEntity user;
    private RecordEntity record;
    private List<RecommendsEntity> recommends;
    private List<QuanList> quanList;

    public String getTitle() {
        return title;
    }

    public UserEntity getUser() {
        return user;
    }

    public RecordEntity getRecord() {
        return record;
    }

    public List<RecommendsEntity> getRecommends() {
        return recommends;
    }

    public List<QuanList> getQuanList() {
        return quanList;
    }

    /**
     * 用户信息
     */
    public static class UserEntity {
        private String name;
        private String headpic;
        /**
         * bmi is text paired with a note; no value is computed here.
         */
        private String bmi;
        private String bmi_note;

        public String getName() {
            return name;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getBmi() {
            return bmi;
        }

        public String getBmi_note() {
            return bmi_note;
        }
    }

    /**
     * 训练记录
     */
    public static class RecordEntity {
        private String title;
        private String more;
        /**
         * Null when absent, so check it before iterating.
         */
        private List<DataEntity> data;

        public String getTitle() {
            return title;
        }

        public String getMore() {
            return more;
        }

        public List<DataEntity> getData() {
            return data;
        }
    }

    /**
     * 优惠券：cid 用于领取 (20123)，img 为券面图片
     */
    public static class QuanList {
        private String cid;
        private String img;

        public String getCid() {
            return cid;
        }

        public String getImg() {
            return img;
        }
    }
}
