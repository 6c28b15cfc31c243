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

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<ClubEntity> getList() {
        return list;
    }

    public void setList(List<ClubEntity> list) {
        this.list = list;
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

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }
    }
}
