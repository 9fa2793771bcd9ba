// Stand-in for ShareSDK (a sharing service that cannot be had here): the name of the WechatMoments platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
