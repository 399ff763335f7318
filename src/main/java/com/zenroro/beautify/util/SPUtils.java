/*
 * Wraps SharedPreferences by file name in MODE_PRIVATE. A key must be read with a default of the
 * same type it was written with; otherwise SharedPreferences throws ClassCastException. Writes use
 * apply, so they reach disk in the background, while reads in the same process see them at once.
 */
package com.zenroro.beautify.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences access by file name ("_User", "_Config"). The value's type picks the
 * store; get reads with the type of its default.
 */
public class SPUtils {

    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else, including Double or any other object, is stored as its toString text:
            // 1.5 is stored as "1.5", and null becomes "".
            editor.putString(key, value == null ? "" : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String file, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default reads an absent key as null; callers such as LogicUtils pass "" to get a
        // non-null String.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String file, String key) {
        // remove and clear also use apply, so they take effect in memory at once and reach disk
        // later.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void clear(Context context, String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
