// Stand-in for JPush's client API (a push service that cannot be had here): the answer to setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
