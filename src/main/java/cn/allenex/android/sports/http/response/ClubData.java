/*
 * Holds one page of a club or club-store list: a page title, a next-page marker and the entries.
 * Each ClubEntity is a read-only record of one club's id, name, image, address, phone, remark and
 * item. Neither class defines setters or constructors that fill the fields.
 */
package cn.allenex.android.sports.http.response;

import java.util.List;

/**
 * 俱乐部 / 俱乐部门店列表（21013 / 21014）。nextPage 为下一页标记，空表示没有更多。
 */
public class ClubData {

    private String pageTitle;
    private String nextPage;
    private List<ClubEntity> list;

    public String getPageTitle() {
        return pageTitle;
    }

    public String getNextPage() {
        return nextPage;
    }

    /**
     * Null unless the list was filled in from outside.
     */
    public List<ClubEntity> getList() {
        return list;
    }

    public static class ClubEntity {

        private String id;
        private String name;
        private String img;
        private String address;
        private String tel;
        private String remark;
        private String item;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getRemark() {
            return remark;
        }

        public String getItem() {
            return item;
        }
    }
}
