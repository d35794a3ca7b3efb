package com.milavia.tv.viceo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of topics, planets, messages, orders and drafts. Server times are in seconds, draft save
 * times in milliseconds; both come as text or numbers.
 */
public class DateUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String PLANET_PATTERN = "yyyy.MM.dd HH:mm";

    /**
     * "yyyy-MM-dd" of a time in seconds; "" when the text is not a number.
     */
    public static String getDateFromSeconds(String seconds) {
        return format(seconds, 1000L, DAY_PATTERN);
    }

    /**
     * "yyyy.MM.dd HH:mm" of a time in seconds; "" when the text is not a number.
     */
    public static String getDateFromSecondsByPlanet(String seconds) {
        return format(seconds, 1000L, PLANET_PATTERN);
    }

    /**
     * "yyyy.MM.dd HH:mm" of a time in milliseconds; "" when the text is not a number.
     */
    public static String getDateFromMillisByPlanet(String millis) {
        return format(millis, 1L, PLANET_PATTERN);
    }

    /**
     * How long ago publishTime was, seen from currentTime (both in seconds): 刚刚 under a minute,
     * then minutes, hours and days, and the date itself from 30 days on. A publish time after the
     * current time counts as 刚刚.
     */
    public static String getPlanetPublishTime(long currentTime, long publishTime) {
        long diff = currentTime - publishTime;
        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        }
        if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        }
        if (diff < 30 * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(new Date(publishTime * 1000L));
    }

    private static String format(String time, long toMillis, String pattern) {
        try {
            long value = Long.parseLong(time.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(value * toMillis));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }
}
