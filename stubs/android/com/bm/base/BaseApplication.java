// Working replacement of the maker's base library com.bm.base (no registry serves it): the Application
// base class; it keeps the running application for HttpConnect's request queue.
package com.bm.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
