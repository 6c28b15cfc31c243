/*
 * Wraps a single OtherPayInfoEntity under payinfo, and that nested class holds a url plus a
 * postKey/postValue string pair. Neither class builds or sends anything; callers read these three
 * strings and decide how to use them.
 */
package cn.allenex.android.sports.bean.pay;

public class OtherPayEntity {
    private OtherPayInfoEntity payinfo;

    public OtherPayInfoEntity getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(OtherPayInfoEntity payinfo) {
        this.payinfo = payinfo;
    }

    /**
     * Declared static, so it can be created without an enclosing OtherPayEntity instance.
     */
    public static class OtherPayInfoEntity {

        private String url;
        private String postKey;
        private String postValue;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPostKey() {
            return postKey;
        }

        public void setPostKey(String postKey) {
            this.postKey = postKey;
        }

        public String getPostValue() {
            return postValue;
        }

        public void setPostValue(String postValue) {
            this.postValue = postValue;
        }
    }
}
