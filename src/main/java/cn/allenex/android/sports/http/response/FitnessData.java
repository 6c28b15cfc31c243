/*
 * Groups fitness-center types; only the nested BannerData, a read-only image and URL pair, is
 * defined.
 */
package cn.allenex.android.sports.http.response;

/**
 * 健身中心首页（21011）
 */
public class FitnessData {

    /**
     * 轮播图：img 图片，url 点击打开的网页
     */
    public static class BannerData {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
