// Stand-in for ShareSDK (a sharing service that cannot be had here): the name of the Wechat platform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
