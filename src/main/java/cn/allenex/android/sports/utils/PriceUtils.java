/*
 * Formats server prices held in fen as yuan text, and trims trailing zeros from doubles, using
 * BigDecimal.
 */
package cn.allenex.android.sports.utils;

import java.math.BigDecimal;

/**
 * 价格工具：服务端价格单位为分
 */
public class PriceUtils {

    /**
     * 分 -> 元，保留两位小数，例如 1990 -> "19.90"
     */
    public static String formatPrice(double fen) {
        // Dividing by 100 always terminates, and setScale then rounds half up, so 1999.5 fen gives
        // "20.00".
        return BigDecimal.valueOf(fen).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 去掉多余的 0：20.0 -> "20"，19.90 -> "19.9"
     */
    public static String doubleTrans(double num) {
        // Going through String.valueOf keeps 0.1 as 0.1 instead of its binary expansion;
        // toPlainString turns 100.0 into "100", not "1E+2".
        return new BigDecimal(String.valueOf(num)).stripTrailingZeros().toPlainString();
    }
}
