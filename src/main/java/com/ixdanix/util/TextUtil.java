/*
 * Provides small string helpers for counting display width and stripping blank paragraphs from
 * HTML text.
 */
package com.ixdanix.util;

import com.app.core.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    private static final String TAG = "TextUtil";

    public static int getWordCount(String s)
    {
        // Every character outside 0x00 to 0xff becomes two characters, so "ab中文" becomes "ab****"
        // and counts as 6.
        s = s.replaceAll("[^\\x00-\\xff]", "**");
        int length = s.length();

        LogUtils.d(TAG,"getWOrdCount,"+s+" ,"+length);

        return length;
    }

    public static String replaceExtraP(String content){
        Pattern pattern = Pattern.compile("<p>&nbsp;</p>");
        Matcher matcher = pattern.matcher(content);

        String result = matcher.replaceAll("");
        return result;
    }
}
