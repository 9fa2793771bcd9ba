// Stand-in for ShareSDK (a sharing service that cannot be had here): the name of the QQ platform.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
