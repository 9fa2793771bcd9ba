/*
 * Two helpers: a test for a blank string and a check for a connected active network.
 */
package com.obrelia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 推送相关的小工具
 */
public class ExampleUtil {
    public static boolean isEmpty(String s) {
        // Both null and whitespace-only strings count as empty.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, and the method returns false.
        return info != null && info.isConnected();
    }
}
