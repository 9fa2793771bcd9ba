/*
 * Formats the current moment with a pattern the caller gives, using the device's default locale
 * and time zone.
 */
package com.obrelia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {
    /**
     * 按 pattern 格式化当前时间，如 "yyyy"
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
