/*
 * Stand-in for the timepicker library's DateUtil (not served): parses dates and writes the time
 * between two instants as days, hours, minutes and seconds.
 */
package me.zhangchaozhou.timepicker.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static Date parse(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
    }

    /** E.g. "12天3小时4分5秒". Callers pass the later instant first. */
    public static String getDateInterval(Date later, Date earlier) {
        long seconds = (later.getTime() - earlier.getTime()) / 1000;
        return (seconds / 86400) + "天" + (seconds / 3600 % 24) + "小时" + (seconds / 60 % 60) + "分"
                + (seconds % 60) + "秒";
    }
}
