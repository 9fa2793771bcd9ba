// Stand-in for ShareSDK (a sharing service that cannot be had here): the name of the SinaWeibo platform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
