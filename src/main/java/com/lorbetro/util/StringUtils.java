/*
 * Static text helpers with no shared state: blank checks, stream reading, time formats and
 * differences, comma lists, image HTML and user-name checks. Each date method makes its own
 * SimpleDateFormat, since that class is not safe to share across threads.
 */
package com.lorbetro.util;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.lorbetro.androidlib.util.DateUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Text helpers the older screens call. */
public class StringUtils {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String input) {
        // trim drops leading and trailing characters up to the space code, so "  \t" counts as
        // empty.
        return input == null || input.trim().length() == 0;
    }

    /** Reads the stream to its end as UTF-8 text; "" when it cannot be read. */
    public static String inputStream2String(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // Copies in 4 KB chunks until read returns -1; the stream is left open for the caller
            // to close. A failing read discards what was read so far.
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

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The time now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurTimeStr() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date());
    }

    /**
     * Seconds from the first time to the second, both "yyyy-MM-dd HH:mm:ss"; 0 when either is
     * empty or unreadable.
     */
    public static long calDateDifferent(String date1, String date2) {
        if (isEmpty(date1) || isEmpty(date2)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        try {
            // The difference in milliseconds is divided by 1000 and truncated: 10:00:00 to
            // 10:01:30 on the same day gives 90, and a second time earlier than the first gives a
            // negative count.
            return (format.parse(date2).getTime() - format.parse(date1).getTime()) / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The date of a time in milliseconds, as "yyyy-MM-dd". */
    public static String getTraditionalTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** A chat message's time in milliseconds: "HH:mm" today, else "MM-dd HH:mm". */
    public static String getDayTime(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        // Both fields must match, so the same day of the year in another year does not count as
        // today, and yesterday at 23:59 shows as "MM-dd HH:mm".
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd HH:mm", Locale.US).format(then.getTime());
    }

    /** Joins the words with "," (the search history's stored form). */
    public static String parserListToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            // The comma goes before every item except the first, so ["a","b"] gives "a,b" and an
            // empty list gives "".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static List<String> parserStringToList(String text) {
        // Reverses parserListToString for words without commas: "a,b" gives [a, b], "" gives a
        // list of one empty string, and split drops trailing empty parts. A new ArrayList is
        // returned, so the caller may add or remove items.
        return new ArrayList<String>(Arrays.asList(text.split(",")));
    }

    public static String imgToHtml(String url) {
        return "<img src=\"" + url + "\" width=\"100%\"/>";
    }

    /** A JSON array of image addresses as HTML images, one after the other. */
    public static String parseString2Html(String jsonArray) {
        StringBuilder html = new StringBuilder();
        List<String> urls = JSON.parseArray(jsonArray, String.class);
        // When parseArray gives null, the result is "".
        if (urls != null) {
            for (String url : urls) {
                html.append(imgToHtml(url));
            }
        }
        return html.toString();
    }

    /** A user name may hold letters, digits, "_" and Chinese characters only. */
    public static boolean isCanLogin(String name) {
        // Here \w means ASCII letters, digits and "_", and the range covers the common CJK
        // ideographs. matches needs the whole name to fit, and + rejects "", so "张三_01" passes and
        // "a b" fails.
        return name != null && name.matches("[\\w\\u4e00-\\u9fa5]+");
    }
}
