/*
 * Converts epoch timestamps (seconds or milliseconds) to formatted strings and back, and decides
 * whether a moment falls inside daily time windows such as coupon periods and opening hours. Most
 * window checks take the date part of the current moment, join it to a clock time such as "HH:mm",
 * and parse the result to milliseconds so both sides can be compared as longs. Parse failures are
 * printed and turned into 0, false, an empty string or null rather than thrown. The shop status
 * chain runs getShopClosed → isNearlyClose → howlongNearlyClose → currentTime, and the weekday
 * list labels "today" from MyApplication's current_datatime.
 */
package com.obnorel.client_android.utils;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.DateWeek;
import com.obnorel.client_android.bean.HourMinBean;
import com.obnorel.client_android.response.bean.ShopListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import studio.sytator.obnorel.R;

/***
 *
 *  时间处理
 */

public class TimeUtil {

    /**
     * Takes epoch seconds as a string and multiplies them by 1000 to get milliseconds for Date,
     * then formats with the default time zone. Non-numeric input throws NumberFormatException,
     * which is not caught here.
     */
    public static String timestampToDate(String timestampstr) {

        String format = "yyyyMMdd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);


        long time = Long.valueOf(timestampstr);
        time = time * 1000;
        String d = simpleDateFormat.format(new Date(time));

        return d;
    }

    /**
     * Same seconds-to-milliseconds conversion as the one-argument version, but with a
     * caller-supplied SimpleDateFormat pattern.
     */
    public static String timestampToDate(String timestampstr, String format) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);


        long time = Long.valueOf(timestampstr);
        time = time * 1000;
        String d = simpleDateFormat.format(new Date(time));

        return d;
    }


    /**
     * 获取当前时间戳
     *
     * @return
     */
    public static String getTime() {
        // Whole seconds since the epoch, zero-padded to at least 10 digits.
        return (String.format("%010d", (System.currentTimeMillis() / 1000)));
    }

    /**
     * yyyy-MM-dd HH:mm:ss 该日期格式转毫秒数
     *
     * @param currenttime
     * @return
     */
    public static long currentTime(String currenttime) {
        // Stays 0 if parsing fails, so callers cannot tell a bad string from the epoch itself.
        long dateToMillis = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(currenttime);
            dateToMillis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateToMillis;
    }

    /**
     * @return 毫秒数
     */
    public static long currentTime(String currenttime, String format) {
        long dateToMillis = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = simpleDateFormat.parse(currenttime);
            dateToMillis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateToMillis;
    }

    /***
     * 判断当前时间是否在营业时间内
     * @param current_time  当前时间（秒）
     * @param unused  未使用
     * @param limit_start_time
     * @param limit_end_time
     * @return
     */
    public static boolean isInActivetime(long current_time, String unused, String limit_start_time, String limit_end_time) {
        // The input is in seconds and becomes milliseconds here, because every bound below is
        // built in milliseconds.
        current_time = current_time * 1000;
        // Takes the "yyyy-MM-dd" of the same moment, so both limits are placed on that day.
        String starttime = getStartTimeformat(current_time);
        long start_time = getDateCurrent(starttime, limit_start_time);
        long end_time = getDateCurrent(starttime, limit_end_time);
        // Both bounds are inclusive. A limit that fails to parse becomes 0.
        if (current_time >= start_time && current_time <= end_time) {
            return true;
        }
        return false;
    }

    /**
     * Expects limit_start_time as "HH:mm", because ":00" seconds are appended before parsing with
     * "yyyy-MM-dd HH:mm:ss".
     */
    private static long getDateCurrent(String starttime, String limit_start_time) {
        long datecurrent = 0;
        try {
            SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sim.parse(starttime + " " + limit_start_time + ":00");
            datecurrent = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datecurrent;
    }

    /***
     * 毫秒得到开始时间
     * @param millions
     * @return startTimeformat
     */
    public static String getStartTimeformat(long millions) {
        // Fallback used when the formatted string is too short to contain a date.
        String startTimeformat = "1970-01-01";
        String start = timeStamp2Date(millions, null);
        if (start != null && start.length() > 11) {
            // With the default pattern the string is "yyyy-MM-dd HH:mm:ss" (19 chars), so the
            // first 10 chars are the date.
            startTimeformat = start.substring(0, 10);
        }
        return startTimeformat;
    }

    /***
     * 根据当前时间和领取时间 判断优惠券时间是否生效
     * @param current_time
     * @param limit_start_time
     * @param limit_end_time
     * @return
     */
    public static boolean isCouponIntime(long current_time, String limit_start_time, String limit_end_time) {
        // Unlike isInActivetime, current_time must already be in milliseconds, and both limits are
        // full date-time strings.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = null,end = null;
        try {
            start = sim.parse(limit_start_time);
            end = sim.parse(limit_end_time);
            long start_time = start.getTime();
            long end_time = end.getTime();
            if (current_time >= start_time && current_time <= end_time) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Also reached when either limit fails to parse.
        return false;
    }

    public static String timeStamp2Date(long milsec, String pattern) {
        // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss", which getStartTimeformat
        // and the shop methods rely on when they cut out the date.
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(milsec);
        return sdf.format(date);
    }

    /***
     * 判断当前时间所处的优惠时段
     * @param current_time  当前时间
     * @param limit_start_time
     * @param limit_end_time
     * @param limit_start_time3
     * @param limit_end_time3
     * @return  0 在第一个优惠之前
     *              1~第一个优惠期间
     *              2~两个时间段中间
     *              3~第二个优惠期
     *              4~超过第二个优惠
     */
    public static int CouponStartNow(long current_time, String limit_start_time, String limit_end_time
            , String limit_start_time3, String limit_end_time3) {
        // Seconds become milliseconds, and all four limits are "HH:mm" times placed on the same
        // day. Example: windows 11:00–13:00 and 17:00–20:00 at 15:00 give 2, and at 20:30 give 4.
        current_time = current_time * 1000;
        String starttime = getStartTimeformat(current_time);
        long start_time = getDateCurrent(starttime, limit_start_time);
        long end_time = getDateCurrent(starttime, limit_end_time);
        long start_time3 = getDateCurrent(starttime, limit_start_time3);
        long end_time3 = getDateCurrent(starttime, limit_end_time3);
        if (current_time < start_time)//0 在第一个优惠之前
            return 0;
        if (current_time >= start_time && current_time <= end_time)//1~第一个优惠期间
            return 1;
        // The gap between the windows is exclusive at both ends, since the end of the first and
        // the start of the second already count as inside a window.
        if (current_time > end_time && current_time < start_time3)//2~两个时间段中间
            return 2;
        if (current_time >= start_time3 && current_time <= end_time3)//3~第二个优惠期
            return 3;
        if (current_time > end_time3)//4~超过第二个优惠
            return 4;
        return 0;
    }

    /***
     * 获取商铺状态
     * @param isstoped
     * @param times
     * @param limit_end_time
     * @param next_open_time
     * @return 0距关店半小时
     * 1距关店大于半小时 2明日开店时间为空 3明日开店时间不为空
     */
    public int getShopClosed(String isstoped, long times, String limit_end_time, ShopListBean.StoreListBean.NextOpendTimeBean next_open_time) {
        // A times value of 0 means "use the device clock", in milliseconds.
        long current_time = times == 0 ? System.currentTimeMillis() : times;
        //0距关店半小时//1距关店大于半小时
        if ("1".equals(isstoped)) {
            if (isNearlyClose(current_time, limit_end_time)) {
                return 0;
            }
            return 1;
        } else {//店铺打烊
            //2明日开店时间为空//3明日开店时间不为空
            if (next_open_time == null) {
                return 2;
            }
            return 3;
        }
    }

    /***
     * 还有多久关店
     * @param current_time  当前时间
     * @param limit_end_time
     * @return 毫秒数
     */
    public long howlongNearlyClose(long current_time, String limit_end_time) {
        // current_time is in milliseconds, and 0 means now.
        current_time = current_time == 0 ? System.currentTimeMillis() : current_time;
        String current_time_format = timeStamp2Date(current_time, null);
        if (TextUtils.isEmpty(limit_end_time)) {
            return 0;
        }
        if (TextUtils.isEmpty(current_time_format)) {
            return 0;
        }
        // An 8-char limit is taken as "HH:mm:ss" and a 5-char limit as "HH:mm" with ":00" added.
        // Either way the date part of the current time is put in front so it parses as today.
        if (limit_end_time.length() == 8) {
            if (current_time_format.length() > 10) {
                limit_end_time = current_time_format.substring(0, 11) + " " + limit_end_time;
            }
        } else if (limit_end_time.length() == 5) {
            if (current_time_format.length() > 10)
                limit_end_time = current_time_format.substring(0, 11) + " " + limit_end_time + ":00";
        }
        // Closing time minus now, in ms. Example: now 21:45:00 with limit "22:00" gives 900000.
        // The value turns negative once closing has passed.
        return (currentTime(limit_end_time) - current_time);

    }

    /***
     * 判断关店时间是否小于半小时
     * @param current_time  当前时间
     * @param limit_end_time
     * @return
     */
    private boolean isNearlyClose(long current_time, String limit_end_time) {
        long close = howlongNearlyClose(current_time, limit_end_time);
        // 0 is treated as "not near closing", which covers an empty limit.
        if (close == 0) return false;
        // 30 minutes = 1,800,000 ms. A negative remainder (already past closing) also satisfies
        // this and returns true.
        if (close <= (30 * 60) * 1000) {
            return true;
        }
        return false;
    }

    /***
     * 得到距离关店时间
     * @param l
     */
    public String getClosetime(long l) {
        // l is milliseconds. Example: 3,725,000 ms → 3725 s → "01h02m05s", while 125,000 ms →
        // "02m05s" because the hour part is dropped when it is zero.
        int second = (int) (l / 1000);
        int sec = (int) (second % 60);
        int min = (int) ((second / 60) % 60);
        int hour = (int) (second / 3600);
        if (hour > 0) {
            return String.format("%02dh%02dm%02ds", hour, min, sec);
        } else {
            return String.format("%02dm%02ds", min, sec);
        }
    }

    /***
     * 根据营业时间判断当前关店时间
     * @param next_close_time
     * @param list
     * @return
     */
    public String getthisCloseTime(long next_close_time, List<ShopListBean.StoreListBean.NextOpendTimeBean> list) {
        try {
            if (list == null || list.isEmpty()) return "";
            // The parameter is used as the current moment in milliseconds, with 0 meaning the
            // device clock.
            long nowtime = next_close_time == 0 ? System.currentTimeMillis() : next_close_time;
            String currenttime = timeStamp2Date(nowtime, null);
            // The first 11 characters keep "yyyy-MM-dd" plus its trailing space.
            currenttime = currenttime.substring(0, 11);//得到yyyy-MM-dd
            for (int i = 0; i < list.size(); i++) {
                String time1 = currenttime + " " + list.get(i).getStart_time();
                String time2 = currenttime + " " + list.get(i).getEnd_time();
                long start = currentTime(time1, "yyyy-MM-dd HH:mm");
                long end = currentTime(time2, "yyyy-MM-dd HH:mm");
                // Returns the end of the first period, in list order, that contains now, bounds
                // inclusive. It yields "" when no period matches or any exception occurs.
                if (nowtime >= start && nowtime <= end) {
                    return list.get(i).getEnd_time().substring(0, 5);
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /***
     * 根据营业时间判断下次开店时间
     * @param current_time
     * @param list
     * @return
     */
    public String getNextOpenTime(long current_time, List<ShopListBean.StoreListBean.NextOpendTimeBean> list
            , ShopListBean.StoreListBean.NextOpendTimeBean startnext) {
        try {
            // An empty or null list yields "" before startnext is ever read.
            if (list == null || list.isEmpty()) return "";
            long nowtime = current_time == 0 ? System.currentTimeMillis() : current_time;
            String currenttime = timeStamp2Date(nowtime, null);
            currenttime = currenttime.substring(0, 11);//得到yyyy-MM-dd
            for (int i = 0; i < list.size(); i++) {
                String time1 = currenttime + " " + list.get(i).getStart_time();
                long start = currentTime(time1, "yyyy-MM-dd HH:mm");//开始
                // Periods are checked in list order, and the first one that starts strictly after
                // now gives its "HH:mm".
                if (nowtime < start) {
                    return list.get(i).getStart_time().substring(0, 5);
                }
            }
            // No later period today, so the string resource is filled with startnext's start time.
            // A null startnext throws, and the catch turns that into "".
            return String.format(MyApplication.getInstance().getString(R.string.nextopen_time)
                    , startnext.getStart_time().substring(0, 5));
        } catch (Exception e) {
        }
        return "";
    }

    /***
     * 得到今天日期到日后七天
     * @return
     */
    public static List<DateWeek> get7week(long current_datatime) {
        try {
            List<DateWeek> dateWeeks = new ArrayList<>();
            // Always seven consecutive "yyyy-MM-dd" dates starting at current_datatime.
            List<String> dates = get7date(current_datatime);//获得当天以后七天
            int len = dates.size();
            for (int i = 0; i < len; i++) {
                DateWeek dateWeek = new DateWeek();
                // "Today" is matched against MyApplication's current_datatime, not the parameter,
                // so the label appears only when the two fall on the same day.
                if (dates.get(i).equals(StringData())) {
                    dateWeek.setWeek(LanguageUtil.getZhEn("今天", "Today"));
                } else {
                    dateWeek.setWeek(getWeek(dates.get(i)));
                }
                dateWeek.setWholeDate(dates.get(i));//全日期
                // Drops the leading "yyyy-" (5 chars), leaving "MM-dd".
                dateWeek.setShowDate(dates.get(i).substring(5, dates.get(i).length()));//去掉年份的全日期
                dateWeeks.add(dateWeek);
            }
            return dateWeeks;
        } catch (Exception e) {
        }
        // Any exception makes the whole list null rather than partial.
        return null;
    }

    private static List<String> get7date(long current_datatime) {
        List<String> today = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(current_datatime));
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        today.add(sim.format(calendar.getTime()));
        for (int i = 0; i < 6; i++) {
            // Calendar.add rolls over month and year ends, so the six following days are always
            // valid dates.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            today.add(sim.format(calendar.getTime()));
        }
        return today;
    }


    private static String getWeek(String date) {
        String week = "";
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            // On a parse failure cal keeps the current time, so the weekday of now is returned.
            cal.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.DAY_OF_WEEK runs 1 = Sunday through 7 = Saturday, and only one of these
        // branches can match.
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            week += LanguageUtil.getZhEn("周日", "Sunday");
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            week += LanguageUtil.getZhEn("周一", "Monday");
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            week += LanguageUtil.getZhEn("周二", "Tuesday");
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            week += LanguageUtil.getZhEn("周三", "Wednesday");
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            week += LanguageUtil.getZhEn("周四", "Thursday");
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            week += LanguageUtil.getZhEn("周五", "Friday");
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            week += LanguageUtil.getZhEn("周六", "Saturday");
        }
        return week;
    }


    private static String StringData() {
        Calendar mycalendar = Calendar.getInstance();//获取现在时间
        // Zero-pads month and day, so month 3 and day 5 become "03" and "05", matching the
        // "yyyy-MM-dd" strings from get7date.
        mycalendar.setTime(new Date(MyApplication.getInstance().current_datatime));
        String year = String.valueOf(mycalendar.get(Calendar.YEAR));//获取年份
        String month = String.valueOf((mycalendar.get(Calendar.MONTH) + 1));//获取月份
        String day = String.valueOf(mycalendar.get(Calendar.DAY_OF_MONTH));//获取日
        if (Integer.parseInt(day) > MaxDayFromDay_OF_MONTH(Integer.parseInt(year), Integer.parseInt(month))) {
            day = String.valueOf(MaxDayFromDay_OF_MONTH(Integer.parseInt(year), Integer.parseInt(month)));
        }
        return year + "-" + ((month.length() == 1) ? "0" + month : month) + "-" + ((day.length() == 1) ? "0" + day : day);
    }


    /*** 得到该月份总天数
     *
     * @return
     */
    private static int MaxDayFromDay_OF_MONTH(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.setTime(new Date(MyApplication.getInstance().current_datatime));
        // clear() discards the time set just above, so only the year and month set next decide the
        // result.
        time.clear();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);//注意,Calendar对象默认一月为0
        // For example, month 2 in a leap year gives 29.
        return time.getActualMaximum(Calendar.DAY_OF_MONTH);//本月份的天数
    }

    /**
     * Builds hourly slots from start up to but not including end. Example: 9 and 11 give
     * 09:00–10:00 and 10:00–11:00, and start ≥ end gives an empty list.
     */
    public static List<HourMinBean> getTimeList(int start, int end) {
        List<HourMinBean> hourMinBeanList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            HourMinBean hourMinBean = new HourMinBean();
            String str1 = i < 10 ? "0" + i + ":" : i + ":";
            hourMinBean.setTime1(str1 + "00");
            int j = i + 1;
            String str2 = j < 10 ? "0" + j + ":" : j + ":";
            hourMinBean.setTime2(str2 + "00");
            hourMinBeanList.add(hourMinBean);
        }
        return hourMinBeanList;
    }

}
