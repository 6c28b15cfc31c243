/*
 * Serializable holder for two strings, qrcode and qr_logo. Each starts as an empty string rather
 * than null, so the getters return non-null until a setter stores null. toString prints both
 * values quoted, and with no serialVersionUID declared, the JVM computes one from the class.
 */
package cn.allenex.android.sports.bean;

import java.io.Serializable;

public class MineQRCodeBean implements Serializable {

    /**
     * 二维码bean
     */

    private String qrcode = "";
    private String qr_logo = "";

    @Override
    public String toString() {
        return "MineQRCodeBean{" +
                "qrcode='" + qrcode + '\'' +
                ", qr_logo='" + qr_logo + '\'' +
                '}';
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getQr_logo() {
        return qr_logo;
    }

    public void setQr_logo(String qr_logo) {
        this.qr_logo = qr_logo;
    }
}
