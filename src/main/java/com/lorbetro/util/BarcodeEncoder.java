package com.lorbetro.util;

/**
 * The later version's name for BarcodeUtil.
 */
public class BarcodeEncoder extends BarcodeUtil {
}
