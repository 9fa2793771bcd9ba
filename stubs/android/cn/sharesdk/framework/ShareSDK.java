// Stand-in for ShareSDK (a sharing service that cannot be had here): hands out the platforms by
// name; there is nothing to start or stop.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
