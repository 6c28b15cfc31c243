/*
 * Holds a web page to show: the URL to load, its caption, and the share details in ShareBean.
 * ShareBean is Serializable so it can be put into an Intent or Bundle as an extra. All its fields
 * are Strings, so the whole object serializes with no extra code.
 */
package cn.allenex.android.sports.http.response;

import java.io.Serializable;

/**
 * 网页详情（60015）：url 载入网页，caption 为标题，share 为分享内容。
 */
public class WebData {

    private String url;
    private String caption;
    private ShareBean share;

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }

    public ShareBean getShare() {
        return share;
    }

    /**
     * 分享内容；场馆详情和商品详情（Serializable）的 share 也用它。
     */
    public static class ShareBean implements Serializable {

        private String title;
        private String description;
        private String url;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
