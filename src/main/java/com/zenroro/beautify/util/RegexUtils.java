package com.zenroro.beautify.util;

/**
 * Input checks.
 */
public class RegexUtils {

    /** A QQ number: 5 to 11 digits, not starting with 0. */
    public static boolean isQQ(String qq) {
        return qq != null && qq.matches("[1-9][0-9]{4,10}");
    }
}
