// Stand-in for Baidu's location SDK (a device that cannot be had here): one location fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String countryCode;

    public BDLocation(double latitude, double longitude, String countryCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryCode = countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
