package com.obnorel.client_android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them: "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String DATETIME = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static long millis() {
        return System.currentTimeMillis();
    }

    public static String currentDatetime() {
        return formatDatetime(new Date());
    }

    public static String formatDatetime(Date date) {
        return format(DATETIME).format(date);
    }

    public static String formatDate(Date date) {
        return format(DATE).format(date);
    }

    public static String formatTime(Date date) {
        return format("HH:mm").format(date);
    }

    /** "yyyy-MM-dd HH:mm" (seconds, if any, are ignored). */
    public static Date parseDate(String text) throws ParseException {
        return format(MINUTE).parse(text);
    }

    /** "yyyy-MM-dd HH:mm:ss"; null if it does not parse. */
    public static Date str2Date(String text) {
        try {
            return format(DATETIME).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whether two date-times fall on the same day. */
    public static boolean isSameData(String dateTime1, String dateTime2) {
        return dateTime1 != null && dateTime2 != null && dateTime1.length() >= 10 && dateTime2.length() >= 10
                && dateTime1.substring(0, 10).equals(dateTime2.substring(0, 10));
    }

    /**
     * Whether time lies between begin and end, all compared to the minute; false if one does not
     * parse.
     */
    public static boolean isInTime(String begin, String end, String time) {
        try {
            Date t = parseDate(time);
            return !t.before(parseDate(begin)) && !t.after(parseDate(end));
        } catch (ParseException e) {
            return false;
        }
    }

    /** 1 if date1 is later than date2, -1 if earlier, 0 if equal or unreadable. */
    public static int compareDate(String date1, String date2) {
        Date d1 = str2Date(date1);
        Date d2 = str2Date(date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        return Integer.signum(d1.compareTo(d2));
    }

    /** Whole days from now until timestamp, 0 when it has passed. */
    public static long getRemainingDays(long timestamp) {
        return Math.max(0, (timestamp - millis()) / (24L * 60 * 60 * 1000));
    }
}
