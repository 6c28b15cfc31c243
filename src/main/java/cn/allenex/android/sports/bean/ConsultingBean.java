/*
 * Read-only consulting group: one label over a list of entries, each with its own label and url.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

/**
 * 客服咨询分组 {label, list}
 */
public class ConsultingBean {
    private String label;
    private List<ItemBean> list;

    public String getLabel() {
        return label;
    }

    public List<ItemBean> getList() {
        return list;
    }

    /**
     * Static nested, so instances need no enclosing ConsultingBean.
     */
    public static class ItemBean {
        private String label;
        private String url;

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }
    }
}
