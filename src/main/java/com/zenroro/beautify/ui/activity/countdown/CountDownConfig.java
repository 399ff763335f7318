/*
 * Names the preferences file, keys and defaults shared by the countdown screen, service and
 * widget, plus the Message key for interval text.
 */
package com.zenroro.beautify.ui.activity.countdown;

public class CountDownConfig {

    public static final String SP_COUNT_DOWN = "sp_count_down";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_TIME = "time";
    public static final String KEY_INTERVAL = "interval";
    public static final String VALUE_CONTENT = "我们已经在一起";
    public static final String VALUE_TIME = "1990-01-01 00:00:00";
}
