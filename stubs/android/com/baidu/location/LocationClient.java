// Stand-in for Baidu's location SDK (a device that cannot be had here): start() delivers one fix
// to the registered listeners on the main looper, unless stopped first. The fix comes from the
// system properties location.latitude, location.longitude and location.countryCode.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation fix = new BDLocation(Double.parseDouble(System.getProperty("location.latitude", "39.9")),
                    Double.parseDouble(System.getProperty("location.longitude", "116.4")),
                    System.getProperty("location.countryCode", "1"));
            for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }
}
