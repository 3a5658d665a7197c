package com.lorbetro.androidlib.util;

/**
 * The later version's name for KeyboardUtil.
 */
public class KeyboardUtils extends KeyboardUtil {
}
