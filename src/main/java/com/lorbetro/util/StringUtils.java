package com.lorbetro.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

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
            return (format.parse(date2).getTime() - format.parse(date1).getTime()) / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A user name may hold letters, digits and CJK characters, and of the punctuation only the
     * full stop, hyphen, apostrophe and underscore.
     */
    public static boolean isCanLogin(String name) {
        return name.matches("[\\p{L}\\p{N}.\\-'_]+");
    }

    /** A JSON array of image addresses as HTML: one full-width image each. */
    public static String parseString2Html(String json) {
        StringBuilder html = new StringBuilder();
        if (isEmpty(json)) {
            return "";
        }
        try {
            JSONArray urls = new JSONArray(json);
            for (int i = 0; i < urls.length(); i++) {
                html.append("<img src=\"").append(urls.getString(i)).append("\" width=\"100%\"/>");
            }
        } catch (JSONException e) {
            return "";
        }
        return html.toString();
    }

    /** Joins the words with commas, the form parserStringToList reads back. */
    public static String parserListToString(List<String> list) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                joined.append(',');
            }
            joined.append(list.get(i));
        }
        return joined.toString();
    }

    public static List<String> parserStringToList(String joined) {
        List<String> list = new ArrayList<String>();
        for (String word : joined.split(",")) {
            if (word.length() > 0) {
                list.add(word);
            }
        }
        return list;
    }

    /** A time in seconds since 1970 as its date, yyyy-MM-dd. */
    public static String getTraditionalTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }
}
