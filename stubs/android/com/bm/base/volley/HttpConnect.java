// Working replacement of the maker's base library com.bm.base (no registry serves it): the app's one
// Volley RequestQueue, made from the running application (a new application, as each Robolectric test
// brings, gets a new queue; the old one's requests are cancelled and it is stopped).
package com.bm.base.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bm.base.BaseApplication;

public class HttpConnect {
    private static HttpConnect instance;
    private final BaseApplication app;
    private final RequestQueue queue;

    private HttpConnect(BaseApplication app) {
        this.app = app;
        queue = Volley.newRequestQueue(app);
    }

    public static synchronized HttpConnect getInstance() {
        if (instance == null || instance.app != BaseApplication.getInstance()) {
            if (instance != null) {
                instance.queue.cancelAll(new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> request) {
                        return true;
                    }
                });
                instance.queue.stop();
            }
            instance = new HttpConnect(BaseApplication.getInstance());
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
