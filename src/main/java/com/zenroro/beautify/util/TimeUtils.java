package com.zenroro.beautify.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Months as "yyyy-MM" (the point records' month query and group title) and unix times as dates.
 */
public class TimeUtils {
    private static final String MONTH = "yyyy-MM";

    public static String thisMonth() {
        return new SimpleDateFormat(MONTH, Locale.CHINA).format(new Date());
    }

    /** The month before the given "yyyy-MM" month, e.g. "2024-01" gives "2023-12". */
    public static String lastMonth(String month) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(MONTH, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(month));
        calendar.add(Calendar.MONTH, -1);
        return format.format(calendar.getTime());
    }

    /** Unix seconds as "yyyy-MM-dd HH:mm"; an empty or non-numeric value gives "". */
    public static String unix2String(String unix) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(unix) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
