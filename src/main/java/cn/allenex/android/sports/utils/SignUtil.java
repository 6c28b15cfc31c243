package cn.allenex.android.sports.utils;

/**
 * 接口签名（X-Signature）
 */
public class SignUtil {

    /**
     * SHA-256 of the UTF-8 bytes, as 64 lowercase hex digits.
     */
    public static String SHA256Encrypt(String str) {
        return KString.digest("SHA-256", str);
    }
}
