// Working replacement of RongCloud's IM kit (its server cannot be had): the input bar's "camera" button.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class CameraInputProvider extends InputProvider.ExtendProvider {
    public CameraInputProvider(RongContext context) {
        super(context);
    }
}
