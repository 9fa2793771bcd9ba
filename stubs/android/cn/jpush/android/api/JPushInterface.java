// Stand-in for JPush's client API (a push service that cannot be had here): nothing is pushed;
// setting an alias succeeds at once (code 0) with the alias given, answered on the main looper;
// stopPush/resumePush only record whether push is stopped (isPushStopped).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    private static boolean stopped;

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
    }
}
