package cn.allenex.android.sports.utils;

import cn.allenex.android.sports.ui.AppConfig;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串加密工具
 */
public class KString {

    /**
     * MD5 of the UTF-8 bytes, as 32 lowercase hex digits.
     */
    public static String md5(String str) {
        return digest("MD5", str);
    }

    /**
     * The given digest (MD5, SHA-256) of the UTF-8 bytes, as lowercase hex digits.
     */
    static String digest(String algorithm, String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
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
     * 接口的 secretString：两次 MD5(前缀 + actionid + "501")，即 AppConfig.encryptStr1。
     */
    public static String encryptStr1(String action) {
        return AppConfig.encryptStr1(action);
    }
}
