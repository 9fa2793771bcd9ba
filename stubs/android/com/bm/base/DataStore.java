// Working replacement of the maker's base library com.bm.base (no registry serves it): key/value store
// over SharedPreferences; getString gives "" and getBoolean false for a key never put.
package com.bm.base;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
