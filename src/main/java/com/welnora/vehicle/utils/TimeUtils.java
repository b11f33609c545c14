/*
 * Moves between days, weeks and months on yyyy-MM-dd text: each helper parses the text into a
 * Calendar, shifts it and formats it back, and ranges come back as two-element arrays. Every call
 * builds a new SimpleDateFormat, so no formatter is shared between threads.
 */
package com.welnora.vehicle.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期文本均为 yyyy-MM-dd；时间段为 {开始, 结束} 两项数组
 */
public class TimeUtils {

    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 日期文本转 Calendar；无法解析时为今天
     */
    private static Calendar parse(String day) {
        Calendar calendar = Calendar.getInstance();
        if (StringUtils.isEmpty(day)) {
            // Empty text also means today.
            return calendar;
        }
        try {
            calendar.setTime(new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).parse(day));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static String formatTime(Date date) {
        // Unlike the day helpers, this one keeps hours and minutes.
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(date);
    }

    public static String getToday() {
        return format(Calendar.getInstance());
    }

    /**
     * 指定日期的前一天
     */
    public static String getSpecifiedDayBefore(String day) {
        Calendar calendar = parse(day);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    /**
     * 指定日期的后一天
     */
    public static String getSpecifiedDayAfter(String day) {
        Calendar calendar = parse(day);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    /**
     * 包含指定日期、从 firstDay 开始的一周
     */
    private static String[] getWeek(String day, int firstDay) {
        Calendar calendar = parse(day);
        // Days back to the first day of the week, kept in 0..6 by adding 7 before the modulo: a
        // Wednesday (4) with Monday (2) first goes back 2, a Sunday (1) goes back 6.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        String start = format(calendar);
        // Six more days give the last day, so the range spans seven days inclusive.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{start, format(calendar)};
    }

    /**
     * 昨天所在的周日至周六；调用方把两端各推后一天，得到本周一至周日
     */
    public static String[] getAWeek() {
        // On a Sunday, yesterday is Saturday, whose Sunday-to-Saturday week ends yesterday;
        // shifted by one day it becomes Monday to today.
        return getSpecifiedWeekAfter(getSpecifiedDayBefore(getToday()));
    }

    /**
     * 包含指定日期的周一至周日（上一周：传入当前周一的前一天）
     */
    public static String[] getSpecifiedWeekBefore(String day) {
        return getWeek(day, Calendar.MONDAY);
    }

    /**
     * 包含指定日期的周日至周六（下一周：传入当前周日的后一天，调用方再各推后一天）
     */
    public static String[] getSpecifiedWeekAfter(String day) {
        return getWeek(day, Calendar.SUNDAY);
    }

    /**
     * 指定日期所在月(移动 months 个月)的首日和末日
     */
    private static String[] getMonth(Calendar calendar, int months) {
        // Setting the 1st first makes the start the first day of the target month; the end is then
        // set to that month's actual length, 28 to 31.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        String start = format(calendar);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new String[]{start, format(calendar)};
    }

    /**
     * 本月首日至末日
     */
    public static String[] getAMonth() {
        return getMonth(Calendar.getInstance(), 0);
    }

    /**
     * 指定日期的上一个月
     */
    public static String[] getMonthBefore(String day) {
        return getMonth(parse(day), -1);
    }

    /**
     * 指定日期的下一个月
     */
    public static String[] getMonthAfter(String day) {
        return getMonth(parse(day), 1);
    }
}
