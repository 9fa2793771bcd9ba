// Stand-in for ShareSDK (a sharing service that cannot be had here): a share target. With no
// network here, share() answers the listener with onError on the main looper; the share
// parameters are therefore not kept.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE = 9;

    public static class ShareParams {
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }
    }

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, SHARE, new Exception("无网络，无法分享到" + name));
        });
    }
}
