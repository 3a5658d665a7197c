/*
 * Formats millisecond times for display, leaving the year out when the time falls in the current
 * year. Per-thread SimpleDateFormat instances are kept in ThreadLocals because one
 * SimpleDateFormat must not be shared across threads.
 */
package com.lorbetro.androidlib.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil{

	static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>(){
		@SuppressLint("SimpleDateFormat")
		protected SimpleDateFormat createFormat(){
			SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return format;
		}
		
		@Override
		@SuppressLint("SimpleDateFormat")
		protected SimpleDateFormat initialValue(){
			return createFormat();
		}
	};
	
	static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>(){
		@SuppressLint("SimpleDateFormat")
		protected SimpleDateFormat createFormat(){
			SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
			return format;
		}
		
		@Override
		@SuppressLint("SimpleDateFormat")
		protected SimpleDateFormat initialValue(){
			return createFormat();
		}
	};

	public static long now() {
		return System.currentTimeMillis();
	}

	public static String formatDate(long time) {
		// Zero or negative times give null, so callers must handle a null string.
		if (time <= 0)
			return null;

		String pattern;
		Date date = new Date(time);
		String year = new SimpleDateFormat("yyyy").format(date);
		// A time in the current year shows only month and day; any other year keeps the year.
		if (isCurrentYear(year))
			pattern = "MM-dd";
		else
			pattern = "yyyy-MM-dd";

		return new SimpleDateFormat(pattern).format(date);
	}

	private static boolean isCurrentYear(String year) {
		long currentTime = System.currentTimeMillis();
		Date date = new Date(currentTime);
		String currentYear = new SimpleDateFormat("yyyy").format(date);

		// Both years are formatted in the default time zone, so the check follows the device's
		// zone.
		int result = Integer.parseInt(year) - Integer.parseInt(currentYear);
		return result == 0;
	}

	public static String formatDateTime(long time) {
		if (time <= 0)
			return null;

		String pattern;
		Date date = new Date(time);
		String year = new SimpleDateFormat("yyyy").format(date);
		// Same rule as formatDate, with hours and minutes added.
		if (isCurrentYear(year)) {
			pattern = "MM-dd HH:mm";
		} else {
			pattern = "yyyy-MM-dd HH:mm";
		}

		return new SimpleDateFormat(pattern).format(date);

	}

}
