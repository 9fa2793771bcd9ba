// Working replacement of RongCloud's IM kit input providers (its server cannot be had): the
// extension buttons of a chat screen's input bar, as RongIM.resetInputExtensionProvider keeps them.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public abstract class InputProvider {

    public abstract static class ExtendProvider {
        protected final RongContext context;

        public ExtendProvider(RongContext context) {
            this.context = context;
        }
    }
}
