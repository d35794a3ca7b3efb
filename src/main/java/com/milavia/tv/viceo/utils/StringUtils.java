package com.milavia.tv.viceo.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Text checks and formats used by the clipboard check, the order input and the music list.
 */
public class StringUtils {

    /**
     * True when the text is one or more ASCII digits and nothing else; false for null or empty.
     */
    public static boolean isNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Formats a duration in seconds as "mm:ss" (for example "95" gives "01:35"). A text that is
     * not a number gives "00:00".
     */
    public static String getPlayTime(String seconds) {
        long total;
        try {
            total = (long) Double.parseDouble(seconds);
        } catch (NumberFormatException | NullPointerException e) {
            total = 0;
        }
        if (total < 0) {
            total = 0;
        }
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }
}
