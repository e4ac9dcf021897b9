/*
 * Formats and parses dates with Chinese-locale patterns, and builds the day list behind the
 * business calendar. Each call creates its own SimpleDateFormat, so no formatter state is shared
 * between calls or threads. createPlaceData reduces log timestamps to a set of day strings. It
 * then walks one day at a time from the 1st of the earliest month to the latest day, marking each
 * day 1 or 0.
 */
package com.elbevex.plice.utils;

import com.elbevex.plice.module.bean.TimeCheckBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TimeUtils {
    private static final String YYYY_MM_DD = "yyyy-MM-dd";
    private static final String YYYY_MM = "yyyy-MM";
    private static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by DAY_OF_WEEK minus 1: Sunday is 1, so it maps to 日 at index 0, and Saturday is 7,
     * which maps to 六 at index 6.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private TimeUtils() {
        throw new IllegalStateException();
    }

    private static String format(String pattern, long millis) {
        // A new formatter is created per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatYYYYMMdd(long millis) {
        return format(YYYY_MM_DD, millis);
    }

    /**
     * yyyy-MM
     */
    public static String formatYYYY_MM(long millis) {
        return format(YYYY_MM, millis);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatYYYYMMddHHmmss(long millis) {
        return format(YYYY_MM_DD_HH_MM_SS, millis);
    }

    /**
     * 今天是星期几：日、一 … 六
     */
    public static String getDayOfWeekString() {
        return WEEK_DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 解析yyyy-MM-dd HH:mm:ss，失败返回0
     */
    public static long parseYYYYMMddHHmmss(String time) {
        try {
            // Null input or text that does not begin with the pattern returns 0. Text after a
            // valid match is ignored by parse.
            return new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 时长显示为 HH:mm:ss（计时器从 00:00:00 起）
     */
    public static String formatDurationHHmmss(long millis) {
        // Negative durations clamp to zero. For example, 3725000 ms is 3725 s, which gives
        // 01:02:05. Hours do not wrap, so 100 hours show as 100:00:00.
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 营业日历的数据：从最早一个月（本月或最早有营业日志的月）的1号到今天（或最晚的日志日），
     * 每天一条，有营业日志的为1，没有的为0。日志时间以yyyy-MM-dd开头。
     */
    public static List<TimeCheckBean> createPlaceData(List<String> businessLogList) {
        Set<String> logDays = new HashSet<>();
        String first = null;
        String last = null;
        if (businessLogList != null) {
            for (String log : businessLogList) {
                // Null entries and entries shorter than 10 characters are skipped; the first 10
                // characters are the yyyy-MM-dd day.
                if (log == null || log.length() < 10) continue;
                String day = log.substring(0, 10);
                logDays.add(day);
                // yyyy-MM-dd strings sort in date order, so plain string comparison finds the
                // earliest and the latest day.
                if (first == null || day.compareTo(first) < 0) first = day;
                if (last == null || day.compareTo(last) > 0) last = day;
            }
        }
        SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD, Locale.CHINA);
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // By default the range starts on the 1st of the current month and ends today.
        start.set(Calendar.DAY_OF_MONTH, 1);
        try {
            if (first != null) {
                Calendar firstLog = Calendar.getInstance();
                firstLog.setTime(format.parse(first));
                // An earlier log moves the start back to the 1st of that log's month. For example,
                // a log on the 20th two months ago starts the list on the 1st of that month.
                firstLog.set(Calendar.DAY_OF_MONTH, 1);
                if (firstLog.before(start)) start = firstLog;
            }
            if (last != null) {
                Calendar lastLog = Calendar.getInstance();
                lastLog.setTime(format.parse(last));
                // A log dated after today extends the end to that day.
                if (lastLog.after(end)) end = lastLog;
            }
        } catch (ParseException e) {
            Logger.e("TimeUtils", "bad business log date", e);
        }
        List<TimeCheckBean> list = new ArrayList<>();
        // Comparing formatted day strings ignores the time of day, so today is included even
        // though start and end carry the current clock time.
        String endDay = format.format(end.getTime());
        while (true) {
            String day = format.format(start.getTime());
            if (day.compareTo(endDay) > 0) break;
            // For example, on the 3rd with one log on the 2nd, the list holds the 1st as 0, the
            // 2nd as 1 and the 3rd as 0.
            list.add(new TimeCheckBean(day, logDays.contains(day) ? 1 : 0));
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
