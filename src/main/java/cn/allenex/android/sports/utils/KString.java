package cn.allenex.android.sports.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串加密工具
 */
public class KString {

    /**
     * 加密串的前缀（占位，真实值不在源码中）
     */
    private static final String ENCRYPT_SALT = "ENCRYPT_SALT_PLACEHOLDER";

    /**
     * MD5 of the UTF-8 bytes, as 32 lowercase hex digits.
     */
    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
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

    /**
     * 接口的 secretString：两次 MD5(前缀 + actionid + "501")，与 AppConfig.encryptStr1 相同。
     */
    public static String encryptStr1(String action) {
        return md5(md5(ENCRYPT_SALT + action + "501"));
    }
}
