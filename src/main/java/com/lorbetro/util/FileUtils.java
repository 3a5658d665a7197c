package com.lorbetro.util;

/** File-name helpers of the older screens. */
public class FileUtils {

    /** The extension after the last dot, without the dot; "" when there is none. */
    public static String getFileFormat(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
