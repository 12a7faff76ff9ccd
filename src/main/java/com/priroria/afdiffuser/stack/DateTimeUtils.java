/*
 * Formats timestamps and time spans as text, using one SimpleDateFormat per thread held in a
 * lazily created ThreadLocal. Each formatting method applies its pattern to that per-thread
 * instance before formatting, so a pattern left behind by an earlier call never leaks into the
 * next one. The time-zone variant also restores the zone afterwards. The span methods split a
 * millisecond difference into days, hours, minutes and seconds.
 */
package com.priroria.afdiffuser.stack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期、时间操作工具类
 */
public class DateTimeUtils {

    /**
     * 24 * 3600 * 1000 = 86,400,000, which fits in an int before it is widened to long.
     */
    public static final long MILLIS_PER_DAY = 24 * 3600 * 1000;

    private static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static volatile ThreadLocal<SimpleDateFormat> sDateFormatThreadLocal;

    /**
     * 获取当前日期和时间
     */
    public static String getCurDateTime() {
        return getCurDateTime(DEFAULT_DATE_TIME_FORMAT);
    }

    public static String getCurDateTime(String pattern) {
        SimpleDateFormat simpleDateFormat = getDateFormat();
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * 根据秒级时间戳获取日期和时间
     */
    public static String getDateBySecond(long second) {
        return getDateByMillis(second * 1000);
    }

    public static String getDateByMillis(long millis) {
        return getDateTime(millis, DEFAULT_DATE_TIME_FORMAT);
    }

    /**
     * 根据秒级时间戳按指定格式获取日期和时间
     */
    public static String getDateBySecond(long second, String pattern) {
        return getDateByMillis(second * 1000, pattern);
    }

    public static String getDateByMillis(long millis, String pattern) {
        return getDateTime(millis, pattern);
    }

    /**
     * 根据毫秒时间戳按指定格式获取日期和时间
     */
    public static String getDateTime(long millis, String pattern) {
        SimpleDateFormat simpleDateFormat = getDateFormat();
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat.format(new Date(millis));
    }

    /**
     * 根据毫秒时间戳按指定格式和时区获取日期和时间
     *
     * @param timeZone 格式化使用的时区
     */
    public static String getDateTime(long millis, String pattern, TimeZone timeZone) {
        SimpleDateFormat simpleDateFormat = getDateFormat();
        // The formatter's current zone is saved and put back after formatting, so later calls on
        // this thread keep the zone they had.
        TimeZone zone = simpleDateFormat.getTimeZone();
        simpleDateFormat.setTimeZone(timeZone);
        simpleDateFormat.applyPattern(pattern);
        String time = simpleDateFormat.format(new Date(millis));
        simpleDateFormat.setTimeZone(zone);
        return time;
    }

    public static TimeZone createGmtTimeZone() {
        return TimeZone.getTimeZone("GMT");
    }

    /**
     * @param isGmt true表示格林尼治标准时间（0时区），false表示本地时区
     */
    public static TimeZone createTimeZone(boolean isGmt) {
        return isGmt ? createGmtTimeZone() : TimeZone.getDefault();
    }

    public static String stampToTime(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_DATE_TIME_FORMAT);
        // Expects a decimal count of milliseconds, and Long.parseLong throws NumberFormatException
        // on anything else. A new formatter with the default locale is built on each call instead
        // of using the per-thread one.
        long millis = Long.parseLong(s);
        return simpleDateFormat.format(new Date(millis));
    }

    public static String getDistanceTimeStr(long stamp1, long stamp2) {
        // The order of the stamps does not matter, because the larger minus the smaller is what
        // gets formatted.
        return getDistanceTimeStr(stamp1 < stamp2 ? stamp2 - stamp1
                : stamp1 - stamp2);
    }

    /**
     * 将毫秒时间间隔格式化为 天/小时/分钟/秒
     */
    public static String getDistanceTimeStr(long distance) {
        // Each unit subtracts the larger units already counted. Example: 90,061,000 ms gives day
        // 1, hour 25 - 24 = 1, min 1501 - 1440 - 60 = 1 and s 90061 - 86400 - 3600 - 60 = 1, so
        // the result is 1天1小时1分钟1秒.
        long day = distance / MILLIS_PER_DAY;
        long hour = (distance / (60 * 60 * 1000) - day * 24);
        long min = ((distance / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (distance / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Only leading zero units are dropped, so 3,600,000 ms yields 1小时0分钟0秒; anything under
        // 1000 ms yields 0秒 because the milliseconds are truncated.
        if (day != 0) {
            return day + "天" + hour + "小时" + min + "分钟" + s + "秒";
        } else if (hour != 0) {
            return hour + "小时" + min + "分钟" + s + "秒";
        } else if (min != 0) {
            return min + "分钟" + s + "秒";
        } else if (s != 0) {
            return s + "秒";
        } else {
            return "0秒";
        }
    }

    private static SimpleDateFormat getDateFormat() {
        // Double-checked locking on the volatile field creates the ThreadLocal once, and each
        // thread then gets its own formatter, since SimpleDateFormat is not safe to share between
        // threads.
        if (null == sDateFormatThreadLocal) {
            synchronized (DateTimeUtils.class) {
                if (null == sDateFormatThreadLocal) {
                    sDateFormatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                        @Override
                        protected SimpleDateFormat initialValue() {
                            return new SimpleDateFormat(
                                    DEFAULT_DATE_TIME_FORMAT,
                                    Locale.getDefault());
                        }
                    };
                }
            }
        }
        return sDateFormatThreadLocal.get();
    }

    /**
     * 获取毫秒时间戳的距离
     */
    public static long getDistanceTime(long stamp1, long stamp2) {
        return stamp1 < stamp2 ? stamp2 - stamp1
                : stamp1 - stamp2;
    }
}
