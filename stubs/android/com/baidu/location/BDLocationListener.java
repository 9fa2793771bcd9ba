// Stand-in for Baidu's location SDK (a device that cannot be had here): receives the fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
