// Stand-in for Baidu's location SDK (a device that cannot be had here): the request options. The
// stand-in's single fix comes from a setting whatever the options say, so they are not kept.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int span) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
