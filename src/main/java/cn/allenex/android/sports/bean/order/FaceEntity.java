/*
 * Face-registration prompt: a title and subtitle, an optional device block with two labels, and
 * inside that a reg block holding one button label, all read-only.
 */
package cn.allenex.android.sports.bean.order;

/**
 * 预约成功页的人脸识别提示 (12002)。device 为空时不显示注册人脸。
 */
public class FaceEntity {
    private String title;
    private String sub_title;
    private DeviceEntity device;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public DeviceEntity getDevice() {
        return device;
    }

    public static class DeviceEntity {
        private String label;
        private String sub_label;
        /**
         * RegEntity is declared beside DeviceEntity rather than inside it, yet this field is the
         * only place that refers to it.
         */
        private RegEntity reg;

        public String getLabel() {
            return label;
        }

        public String getSub_label() {
            return sub_label;
        }

        public RegEntity getReg() {
            return reg;
        }
    }

    /**
     * 注册人脸按钮
     */
    public static class RegEntity {
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
