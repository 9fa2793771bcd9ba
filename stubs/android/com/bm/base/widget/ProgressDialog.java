// Working replacement of the maker's base library com.bm.base (no registry serves it): a small
// untitled dialog with a spinner, shown while a request runs.
package com.bm.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
