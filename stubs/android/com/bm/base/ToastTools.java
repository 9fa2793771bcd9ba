// Working replacement of the maker's base library com.bm.base (no registry serves it): shows a short toast.
package com.bm.base;

import android.content.Context;
import android.widget.Toast;

public class ToastTools {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
