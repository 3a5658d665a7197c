package com.lorbetro.androidlib.util;

/**
 * The same string helpers under the package the later version imports them from.
 */
public class StringUtils extends com.lorbetro.util.StringUtils {
}
