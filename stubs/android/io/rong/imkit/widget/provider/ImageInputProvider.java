// Working replacement of RongCloud's IM kit (its server cannot be had): the input bar's "picture" button.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class ImageInputProvider extends InputProvider.ExtendProvider {
    public ImageInputProvider(RongContext context) {
        super(context);
    }
}
