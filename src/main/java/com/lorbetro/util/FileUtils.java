/*
 * A single string helper: the extension is whatever follows the last dot, found with lastIndexOf.
 */
package com.lorbetro.util;

/** File names of the older screens. */
public class FileUtils {

    /** The extension after the last ".", without it; "" when there is none. */
    public static String getFileFormat(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return "";
        }
        int point = fileName.lastIndexOf('.');
        // "a.tar.gz" gives "gz", and "name." gives "".
        return point < 0 ? "" : fileName.substring(point + 1);
    }
}
