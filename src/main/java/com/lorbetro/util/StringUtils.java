package com.lorbetro.util;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.lorbetro.androidlib.util.DateUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Text helpers the older screens call. */
public class StringUtils {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String input) {
        return input == null || input.trim().length() == 0;
    }

    /** Reads the stream to its end as UTF-8 text; "" when it cannot be read. */
    public static String inputStream2String(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        } catch (IOException e) {
            return "";
        }
    }

    // ---- com/ixdanix screens ----

    /** The time as the lists show it: today's times as "HH:mm", other days as the date (DateUtil). */
    public static String getTraditionalTime(long millis) {
        if (DateUtils.isToday(millis)) {
            return new SimpleDateFormat("HH:mm").format(new Date(millis));
        }
        return DateUtil.formatDate(millis);
    }

    /** An image of an article body as HTML. */
    public static String imgToHtml(String url) {
        return "<img src=\"" + url + "\"/>";
    }

    /** Joins the items with commas, for a preference value; parserStringToList splits it again. */
    public static String parserListToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    public static List<String> parserStringToList(String text) {
        List<String> list = new ArrayList<String>();
        if (!isEmpty(text)) {
            list.addAll(Arrays.asList(text.split(",")));
        }
        return list;
    }
}
