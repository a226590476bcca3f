/*
 * Wraps one private preferences file, storing strings and ints by key and reading them back as ""
 * or 0 when a key is missing.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's preferences file, which AlarmReceiver also reads by the same name.
 */
public class SharedPrefs {

    /**
     * Changing this name starts from an empty file, so values stored earlier are no longer found.
     */
    public static final String PREFS_NAME = "Love_Counter_shared_prefs";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * commit writes synchronously on the calling thread.
     */
    public static void save(Context context, String key, String value) {
        get(context).edit().putString(key, value).commit();
    }

    public static void save(Context context, String key, int value) {
        get(context).edit().putInt(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return get(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return get(context).getInt(key, 0);
    }
}
