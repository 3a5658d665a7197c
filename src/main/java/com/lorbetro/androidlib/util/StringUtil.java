/*
 * Static string checks that treat null as an empty string.
 */
package com.lorbetro.androidlib.util;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Length in which each char above 0xff (e.g. Chinese) counts as two: "ab中" gives 4, null gives 0.
     */
    public static int getLength(String s) {
        if (s == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            // Surrogate chars are above 0xff too, so a character outside the basic plane, made of
            // two chars, counts 4.
            length += s.charAt(i) > 0xff ? 2 : 1;
        }
        return length;
    }

    /**
     * Never returns null, so the result can be used without a null check.
     */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
