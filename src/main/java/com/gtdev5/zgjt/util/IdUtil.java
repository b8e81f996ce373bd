/*
 * Two static helpers: a random 11-digit string that always starts with 1, drawn from a shared
 * Random, and money text rounded half up to exactly two decimals.
 */
package com.gtdev5.zgjt.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

public class IdUtil {

    private static final Random RANDOM = new Random();

    /**
     * 随机生成一个 11 位数字账号，首位为 1
     */
    public static String generate() {
        StringBuilder builder = new StringBuilder("1");
        for (int i = 0; i < 10; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * 金额保留两位小数，如 "12.5" -> "12.50"
     */
    public static String formatMoney(String money) {
        // 3.145 gives 3.15, and non-numeric text throws NumberFormatException.
        return new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
