// Working replacement of RongCloud's IM kit context (its server cannot be had): the application
// context that RongIM.init() wraps, handed to the input providers.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    static RongContext instance;

    RongContext(Context base) {
        super(base);
    }

    public static RongContext getInstance() {
        return instance;
    }
}
