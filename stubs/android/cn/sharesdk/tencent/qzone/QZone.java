// Stand-in for ShareSDK (a sharing service that cannot be had here): the name of the QZone platform.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
