package cn.allenex.android.sports.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 接口签名（X-Signature）
 */
public class SignUtil {

    /**
     * SHA-256 of the UTF-8 bytes, as 64 lowercase hex digits.
     */
    public static String SHA256Encrypt(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(String.valueOf(str).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            LogUtil.exception(e);
            return "";
        }
    }
}
