package com.lorbetro.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
}
