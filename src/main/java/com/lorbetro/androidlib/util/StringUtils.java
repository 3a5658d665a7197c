package com.lorbetro.androidlib.util;

/**
 * The later version's name for StringUtil.
 */
public class StringUtils extends StringUtil {
}
